/*
 * Renders one dropdown cell of a template table, with its label, current value, mandatory marker
 * and an edit or lock icon. The constructor inflates the layout and runs setUI at once, so
 * containerView and the option list are ready as soon as the object exists. Tapping the cell opens
 * a selection dialog over the comma-separated options from tableFieldTypeValue, and the picked
 * string replaces the shown text. validate, getFilledData and getFieldData all read that shown
 * text, and only getFieldData writes it back into the item.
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
import com.renbetix.trackQilk.utility.DialogUtils
import com.renbetix.trackQilk.view.alerts.ItemClickListner
import com.renbetix.trackQilk.view.alerts.MultiSelectionAlert

class DropDownTableField(
    val context: Context,
    val item: LstTaskTemplateTableValue,
    private val isFieldEditable: Boolean,
    override var fieldPosition: Int
) : IDynamicTableField {

    lateinit var view: View
    lateinit var binding: ViewDropdownBinding
    /**
     * Options for the dialog, split on commas without trimming, so "Red, Green" gives "Red" and "
     * Green". Each call to setUI appends to this list again.
     */
    var listData= arrayListOf<String>()

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and not attached, so the caller must add containerView to its
        // own layout.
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
        // The cell stays editable only when the item is actionable and the form is editable. A
        // disabled edit box also stops the click listener, so the dialog cannot open.
        if (item.isFieldActionable && isFieldEditable) {
            binding.dropdownlocked.setImageResource(R.drawable.editpen)
        } else {
            binding.etDropdown.isEnabled = false
            binding.dropdownlocked.setImageResource(R.drawable.ic_lock_black_24dp)
        }

        if(item.tableFieldTypeValue.isNullOrEmpty().not()){
           listData.addAll(item.tableFieldTypeValue?.split(",") ?: arrayListOf())
        }
    }

    override fun registerListeners() {
        binding.etDropdown.setOnClickListener {
            showAlert()
        }
    }

    private fun showAlert() {
        // With no options, a toast is shown instead of an empty dialog.
        if(listData.isEmpty()){
            DialogUtils.showToast(context,"No dropdown data available")
        }else{
            MultiSelectionAlert().showCustomAlert(
                context,
                item.tableFieldName,
                listData,
                object : ItemClickListner {
                    // Only the shown text and icon change here. The item keeps its old value until
                    // getFieldData copies the text into it.
                    override fun onItemSelect(item: String) {
                        binding.etDropdown.setText(item)
                        binding.dropdownlocked.setImageResource(R.drawable.ic_check_black_24dp)
                    }
                }
            )
        }

    }

    /**
     * An empty string means valid. A mandatory field with no text returns a message naming the
     * field, and the marker is shown again either way.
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
        item.tableFieldValue = binding.etDropdown.text.toString()
        return item
    }

    /**
     * Left empty because this cell takes its value from its own options, not from product updates.
     */
    override fun onProductUpdated(product: ProductListResult.Product) {

    }
}
