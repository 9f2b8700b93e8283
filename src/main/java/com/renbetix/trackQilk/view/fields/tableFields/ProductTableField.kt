/*
 * Dropdown-styled cell whose tap opens the product chooser and writes the picked product's name
 * into the cell. It sets up its label, mandatory marker and edit or lock icon the same way as
 * DropDownTableField, running setUI from the constructor. Unlike ProductPriceTableField, it
 * applies the pick directly, notifies no listener, and keeps only the name, with no product id.
 * The shown name is copied back into the item only by getFieldData.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.ViewDropdownBinding
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTableValue
import com.renbetix.trackQilk.view.alerts.ProductSpinner
import com.renbetix.trackQilk.view.alerts.productClickListner

class ProductTableField(
    val context: Context,
    val item: LstTaskTemplateTableValue,
    val fieldEditable: Boolean,
    override var fieldPosition: Int
) : IDynamicTableField {

    lateinit var view: View
    lateinit var binding: ViewDropdownBinding
    var listData= arrayListOf<String>()

    init {
        val layoutInflater  =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_dropdown, null, false)
        view = binding.root
        setUI()
    }

    override val containerView: View get() = view
    override fun setUI() {
        binding.labelDropDown.text = item.tableFieldName
        binding.etDropdown.setText(item.tableFieldValue)
        registerListeners()
        if (item.isMandatory==true) {
            binding.dropdownCodeFocus.visibility = View.VISIBLE
        } else {
            binding.dropdownCodeFocus.visibility = View.GONE
        }
        // The cell is editable only when the item is actionable and the form is editable.
        // Disabling the edit box also keeps the chooser from opening.
        if (item.isFieldActionable && fieldEditable) {
            binding.dropdownlocked.setImageResource(R.drawable.editpen)
        } else {
            binding.etDropdown.isEnabled = false
            binding.dropdownlocked.setImageResource(R.drawable.ic_lock_black_24dp)
        }
        if(item.tableFieldValue?.split(",")!=null){
            val spList= item.tableFieldValue?.split(",")
            spList?.forEach {
                listData.add(it)
            }
        }
    }

    override fun registerListeners() {
        binding.etDropdown.setOnClickListener {
            showAlert()
        }
    }

    private fun showAlert() {

        ProductSpinner.showCustomAlert(
            context,
            "Product List",
            "OK",
            "Ok",
            null,
            object : productClickListner {
                override fun onItemSelect(product: ProductListResult.Product) {
                    // Only the product name is kept. The id is not recorded anywhere in this cell,
                    // and the check icon marks a fresh pick.
                    binding.etDropdown.setText(product.name)
                    binding.dropdownlocked.setImageResource(R.drawable.ic_check_black_24dp)
                }
            }
        )
    }

    /**
     * An empty string means valid. Otherwise it returns a message for a mandatory field whose text
     * is empty.
     */
    override fun validate(): String {
        var message = ""
        if (item.isMandatory==true) {
            binding.dropdownCodeFocus.visibility = View.VISIBLE
            if (binding.etDropdown.text.toString().isEmpty()) message = "Please Select ${item.tableFieldName}"
        }
        return message
    }

    override fun getFilledData(): DynamicForm {
        // A null ID is sent as "0".
        return DynamicForm(item.ID?.toString() ?: "0", binding.etDropdown.text.toString()).apply {
            this.fieldId = item.fieldId
        }
    }

    override fun getFieldData(): LstTaskTemplateTableValue?{
        // Saves the shown product name into the item so that the caller receives the current pick.
        item.tableFieldValue = binding.etDropdown.text.toString()
        return item
    }

    /**
     * Left empty because this cell updates itself from the chooser.
     */
    override fun onProductUpdated(product: ProductListResult.Product) {

    }
}
