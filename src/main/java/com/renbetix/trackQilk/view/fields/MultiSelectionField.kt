/*
 * Shows a multi-value form field as a group of removable chips. The chips are seeded from the
 * comma-separated stored value and extended by picks from a selection alert. The constructor
 * inflates the layout and runs setUI, which fills the label, the required marker and the initial
 * chips, and then registers the add button listener. Adding or removing a chip changes the chip
 * group directly. validate and getFilledData read back from that group, so its children are the
 * field's only live state.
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
import com.renbetix.trackQilk.databinding.ViewMultiselectionLayoutBinding
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.view.alerts.ItemClickListner
import com.renbetix.trackQilk.view.alerts.MultiSelectionAlert
import com.google.android.material.chip.Chip

class MultiSelectionField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    status: ActionType = ActionType.ASSIGNED
) :
    BaseDynamicField<ViewMultiselectionLayoutBinding>(context, interactionListener, fieldData, status = status) {
    private var chipArray: List<String> = ArrayList()

 init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with no parent, and its root is exposed as view for the caller to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_multiselection_layout, null, false)
        view = binding!!.root
        setUI()
    }

    override fun registerListeners() {

        binding?.addValue?.setOnClickListener {
            showAlert()
        }
    }


    override fun setUI() {
        val name = fieldData.taskDetail.fieldName
        if (name != null) {
            binding?.labelSectionText?.text = name
        }
            if (fieldData.taskDetail.isFieldMandatory==true) binding?.requiredTv?.visibility =
                View.VISIBLE
            else binding?.requiredTv?.visibility = View.GONE

        if (fieldData.taskDetail.fieldValue!= null) {
            // Pieces are trimmed, since the value is saved as "a, b". addChip drops empty pieces
            // such as the middle of "a,,b".
            for (s in fieldData.taskDetail.fieldValue!!.split(",")) {
                addChip(s.trim())
            }
        }
        registerListeners()
    }

    private fun showAlert() {
        // Options come from fieldTypeValue split on commas without trimming, and a null value
        // yields an empty option list.
        val items: List<String>? = fieldData.taskDetail.fieldTypeValue?.split(",")
        val alert = MultiSelectionAlert()
        alert.showCustomAlert(context, fieldData.taskDetail.fieldName, ArrayList<String>().apply { if (items != null) addAll(items) },
            object : ItemClickListner {
                override fun onItemSelect(item: String) {
                    // Each selected item becomes a new chip with no check against existing chips,
                    // so picking the same option twice shows it twice.
                    addChip(item)
                }

            })
    }

    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory==true) {
            val count = binding?.chipGroup2?.childCount
            // A null binding gives a null count, which is not 0, so only an inflated, empty chip
            // group fails here; an empty return means valid.
            if (count == 0) {

                return "Add min. one value"
            }
        }

        return ""
    }

    fun addChipToGroup(txt: String) {
        // Pieces are passed on as split, so in "a, b" the second chip's text keeps its leading
        // space.
        for (s in txt.split(",")) {
            addChip(s)
        }
    }

    private fun addChip(chipValue: String?) {
        val chip = Chip(context)
        if (chipValue != "") {
            chip.text = chipValue

            chip.chipIcon = ContextCompat.getDrawable(context, R.drawable.ic_check)
            // Only the bottom padding is density-scaled: 10dp becomes 20px at density 2.0, while
            // the other three sides stay at 15 raw pixels.
            val paddingDp: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources
                    .displayMetrics
            ).toInt()
            chip.setPadding(15, 15, 15, paddingDp)
            chip.isClickable = false
            chip.isCheckable = false
            chip.isCloseIconVisible = true


            binding?.chipGroup2?.addView(chip)
            // Removing the chip from the group is enough to drop its value, since getFilledData
            // reads only the group's current children.
            chip.setOnCloseIconClickListener {
                binding?.chipGroup2?.removeView(chip)
            }

            Log.d("Padding", "-$paddingDp")
        }
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        binding?.chipGroup2?.let {
            val chipValues = it.children.toList().map {
                (it as Chip).text.toString()
            }
            // joinToString defaults to a ", " separator, so chips x and y give "x, y", which is
            // the form setUI splits and trims on reload.
            var formatString = chipValues.joinToString { it }
            fieldData.stateData.Value = formatString
            // Writing fieldValue as well keeps the field's source value in step with the value
            // just returned.
            fieldData.taskDetail.fieldValue = formatString
        }
        return fieldData.stateData
    }


}
