/*
 * Shows a single-choice field whose options come from the comma-separated fieldTypeValue and whose
 * text starts from fieldValue. Tapping the text opens a selection dialog, and the choice is
 * written only into the view. getFilledData later copies it into both the state data and the task
 * detail. Whether the text can be tapped, and which icon sits beside it, depend on write
 * permission, the edit-before-start flag and isStateBeforeStart.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewDropdownBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.DialogUtils
import com.renbetix.trackQilk.view.alerts.ItemClickListner
import com.renbetix.trackQilk.view.alerts.MultiSelectionAlert

/*
* Dropdown single selection field
*/
class DropDownField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewDropdownBinding>(context, interactionListener, fieldData, status = actionType) {
    lateinit var listData: ArrayList<String>
    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_dropdown, null, false)
        view = binding!!.root
        setUI()
    }
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                // When edit-before-start is set and the field is editable, the icon is left
                // unchanged here; the other enabled case shows the pen icon.
                if (isStateBeforeStart()) {
                    binding?.etDropdown?.isEnabled = true
                } else {
                    binding?.etDropdown?.isEnabled = false
                    binding!!.dropdownlocked.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            } else {
                if(isStateBeforeStart()) {
                    binding?.dropdownlocked?.setImageResource(R.drawable.ic_lock_black_24dp)
                    binding?.etDropdown?.isEnabled = false
                } else {
                    binding?.dropdownlocked?.setImageResource(R.drawable.editpen)
                    binding?.etDropdown?.isEnabled = true
                }
            }
        } else {
            // setUI runs this method first, so for a mandatory field the marker is made visible
            // again right after.
            binding?.dropdownCodeFocus?.visibility = View.GONE
            binding?.etDropdown?.isEnabled = false
            binding!!.dropdownlocked.setImageResource(R.drawable.ic_lock_black_24dp)
        }
    }

    override fun registerListeners() {
        binding?.etDropdown?.setOnClickListener {
            showAlert()
        }
    }

    private fun showAlert() {
        // split on a non-null string returns at least one entry, so this branch is reached when
        // fieldTypeValue was null.
        if (listData.isEmpty()) {
            DialogUtils.showToast(context, "No dropdown data available")
            return
        }
        MultiSelectionAlert().showCustomAlert(context,fieldData.taskDetail.fieldName,listData,object :ItemClickListner{
            override fun onItemSelect(item: String) {
                // The selection is kept only in the view text here; fieldData is not changed until
                // getFilledData.
                binding?.etDropdown?.setText(item)
                binding?.dropdownlocked?.setImageResource(R.drawable.ic_check_black_24dp)
            }
        })
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        binding?.labelDropDown?.text = fieldData.taskDetail.fieldName
        // Registering before listData is assigned works because the listener reads listData only
        // when clicked, after setUI has finished.
        registerListeners()
        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding?.dropdownCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.dropdownCodeFocus?.visibility = View.GONE
        }
        // For example "Low,High" gives the entries Low and High; spaces around commas stay in the
        // entries.
        listData = (fieldData.taskDetail.fieldTypeValue?.split(",")
            ?: arrayListOf<String>()) as ArrayList<String>
        if (fieldData.taskDetail.fieldValue != null) {
            binding?.etDropdown?.setText(fieldData.taskDetail.fieldValue)
        }
    }


    override fun validate(): String {
        var message = ""
        if (fieldData.taskDetail.isFieldMandatory == true) {
            // A mandatory field shows its marker on every validation, whether or not it passes.
            binding?.dropdownCodeFocus?.visibility = View.VISIBLE

            // Empty text, meaning nothing was selected and there was no fieldValue, fails.
            if (binding?.etDropdown?.text.toString().isEmpty()) {
                message = "Please Select ${fieldData.taskDetail.fieldName}"
            }
        }
        return message
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        fieldData.stateData.Value = binding?.etDropdown?.text?.toString()
        // Copying back to fieldValue lets a field built again from this taskDetail show the chosen
        // text, since setUI reads it.
        fieldData.taskDetail.fieldValue = fieldData.stateData.Value
        return fieldData.stateData
    }

}
