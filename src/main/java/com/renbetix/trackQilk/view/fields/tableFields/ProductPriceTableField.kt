/*
 * Shows, in a text cell that takes no typing, the name or the code of a product picked from the
 * product chooser. A tap opens ProductSpinner, and the pick goes to listener.onProductChanged. The
 * cell's text and tag change only when onProductUpdated is later called on it. The product id
 * travels in the edit text's tag. getFieldData copies the tag into item.productID, while
 * getFilledData reads item.productID. Call getFieldData before getFilledData so that a newly
 * picked product's id is included.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.ViewEdittextBinding
import com.renbetix.trackQilk.enums.PriceTableFields
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTableValue
import com.renbetix.trackQilk.view.alerts.ProductSpinner
import com.renbetix.trackQilk.view.alerts.productClickListner

class ProductPriceTableField (
    val context: Context,
    val item: LstTaskTemplateTableValue,
    val fieldEditable: Boolean,
    val listener: FieldValueChangeListener,
    override var fieldPosition: Int
    ) : IDynamicTableField {

    private lateinit var view: View
    /**
     * True when this column shows the product name; otherwise onProductUpdated shows the product
     * code.
     */
    var isTypeNameField = false
    private var selectedProduct: ProductListResult.Product? = null
    private lateinit var binding: ViewEdittextBinding
    var ignoreIemSelection = false
    override val containerView: View get() = view
    var productList = mutableListOf<ProductListResult.Product>()
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_edittext, null, false)
        view = binding.root
        setUI()
        ignoreIemSelection = true
    }


    override fun setUI() {
        // TYPE_NULL keeps the soft keyboard from opening, so the value can only arrive through the
        // chooser.
        binding.editFieldText.inputType = InputType.TYPE_NULL
        binding.editFieldText.setTextIsSelectable(false)
        isTypeNameField = item.tableFieldType == PriceTableFields.FILED_NAME.value

        // Copies the template product list from Singleton once, at setup time.
        productList.addAll(Singleton.getTemplateProductList())
        binding.labelEditText.text = item.tableFieldName
        binding.editFieldText.setText(item.tableFieldValue ?: "")
        // Disabled in a form that is not editable, so a tap cannot open the chooser.
        binding.editFieldText.isEnabled = fieldEditable
        // The tag holds the product id next to the shown text, so getFieldData can store both.
        binding.editFieldText.tag=item.productID
        registerListeners()
    }

    override fun registerListeners() {
        binding.editFieldText.setOnClickListener {
            ProductSpinner.showCustomAlert(
                context,
                "Product List",
                "OK",
                "Ok",
                null,
                object : productClickListner {
                    override fun onItemSelect(product: ProductListResult.Product) {
                       // The text is not set here. The pick is only passed to the owner, which may
                       // then call onProductUpdated on this cell.
                       listener.onProductChanged(product)
                    }
                }
            )

        }

    }


    override fun getFilledData(): DynamicForm {
        return DynamicForm(item.ID.toString(), binding.editFieldText.text.toString()).apply {
            this.fieldId = item.fieldId
            // This is the item's stored productID, not the tag. A pick made since the last
            // getFieldData call is not reflected here.
            this.productID = item.productID
        }
    }

    override fun getFieldData(): LstTaskTemplateTableValue? {
        item.tableFieldValue = binding.editFieldText.text.toString()
        // A missing tag stores a null productID.
        item.productID = binding.editFieldText.tag?.toString()
        return item
    }

    private fun getFieldValue(position: Int): String {
        return  if (item.tableFieldType == PriceTableFields.FILED_NAME.value) {
            productList[position].name!!
        } else {
            productList[position].code!!
        }
    }

    /**
     * Both branches store the same product id in the tag. For example, a product named "Widget"
     * with code "W-01" shows "Widget" in a name column and "W-01" in any other column.
     */
    override fun onProductUpdated(product: ProductListResult.Product) {
        if(isTypeNameField){
            binding.editFieldText.setText(product.name)
            binding.editFieldText.tag=product.id
        }else{
            binding.editFieldText.setText(product.code)
            binding.editFieldText.tag=product.id
        }
    }

    /**
     * This cell never reports a validation message.
     */
    override fun validate(): String {
        return ""
    }

}
