/*
 * Shows a form field that holds product names as removable chips in chipGroup2. Construction
 * inflates the layout and calls setUI. setUI labels the field, shows the mandatory marker when
 * required, rebuilds chips from the stored comma-separated value and wires the add button, which
 * reports "Product" to the interaction listener. addChipToProduct appends a chip for a product
 * given from outside. getFilledData reads the chip texts back in group order and writes the joined
 * string into the state and task fields.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewProductLayoutBinding
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.ProductListResult
import com.google.android.material.chip.Chip

class ProductField(context: Context, interactionListener: FieldInteractionListener, fieldData: FieldData, val type: String,  status: ActionType = ActionType.ASSIGNED) :
    BaseDynamicField<ViewProductLayoutBinding>(context, interactionListener, fieldData, status = status) {
    private var chipArray: MutableList<String> = mutableListOf()

    init {
        // The layout is inflated with no parent and not attached; the base class is given its root
        // as the field's view.
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_product_layout, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun registerListeners() {
        binding?.addProduct?.setOnClickListener {
            interactionListener.onClicked("Product", position, fieldData)
        }
    }

    override fun setUI() {
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName
        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding?.editTextCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.editTextCodeFocus?.visibility = View.GONE
        }
        // A null fieldValue adds no chips, so the group starts empty.
        fieldData.taskDetail.fieldValue?.let { value->
            addChipToGroup(value)
        }
        registerListeners()
    }

    private fun addChipToGroup(txt: String) {
        if (txt.isNotEmpty()) {
            // A stored value is split on commas. Empty pieces are dropped by addChip, so "a,,b"
            // gives two chips. Surrounding spaces, as after the ", " it is saved with, are trimmed.
            txt.split(",").forEach { chip ->
                addChip(chip.trim())
            }
        }
    }

    private fun addChip(chipValue: String?) {
        if (chipValue != "") {
            val chip = Chip(context)
            chip.text = chipValue
            chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)

            // Converts 10dp to pixels for the screen density, e.g. 20 px at density 2.0; only the
            // bottom padding uses it, while the other sides are 15 raw pixels.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics).toInt()
            chip.setPadding(15,15,15,padding)
            chip.isClickable = false
            chip.isCheckable = false
            chip.isCloseIconVisible = true

            binding?.chipGroup2?.addView(chip)
            // Removing a chip here also drops its text from the next getFilledData result.
            chip.setOnCloseIconClickListener {
                binding?.chipGroup2?.removeView(chip)
            }
            Log.d("Padding","-$padding")
        }
    }

    /**
     * Unlike addChip, there is no empty-name check, and adding the same product twice gives two
     * chips, both saved.
     */
    fun addChipToProduct(product: ProductListResult.Product) {
        val chip = Chip(context)
        chip.text = product.name
        chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics).toInt()
        chip.setPadding(15, 15, 15, padding)
        chip.isClickable = false
        chip.isCheckable = false
        chip.isCloseIconVisible = true
        chip.setOnCloseIconClickListener {
            binding?.chipGroup2?.removeView(chip)
        }

        binding?.chipGroup2?.addView(chip)
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        // With no binding the state and task values keep whatever they held before.
        binding?.chipGroup2?.let { chipGroup ->
            val data = chipGroup.children.map {
                    chip -> (chip as Chip).text.toString()
            }.joinToString {it}
            fieldData.stateData.Value = data
            fieldData.taskDetail.fieldValue = data
            fieldData.taskDetail.productID = data
        }
        return fieldData.stateData
    }

    /**
     * The empty string means this field never reports an error, even when marked mandatory.
     */
    override fun validate(): String {
        return ""
    }

}
