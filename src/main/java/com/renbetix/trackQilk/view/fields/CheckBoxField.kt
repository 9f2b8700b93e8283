/*
 * Shows one yes/no form field as a labelled checkbox with a lock-or-edit icon and a mandatory
 * marker, built from the FieldData it is given. The init block inflates the layout and runs setUI,
 * which applies the access rules, restores the stored answer and sets the marker. The access rules
 * depend on the field's write permission, its edit-before-start flag and the task state, and
 * updateStatus applies them again when the state changes. validate and getFilledData read the
 * checkbox when the form is submitted.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewCheckboxBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class CheckBoxField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) : BaseDynamicField<ViewCheckboxBinding>(context, interactionListener, fieldData, 0, actionType) {

    init {
        // The binding is created here and its root is force-unwrapped, so every later binding!!
        // depends on this block having run first.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_checkbox, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        binding?.labelCheckBox?.text = fieldData.taskDetail.fieldName
        // A stored answer is shown again when the form is reopened.
        binding?.checkBox?.isChecked = fieldData.taskDetail.fieldValue == "true"
        registerListeners()
        if (fieldData.taskDetail.isFieldMandatory == true)
            binding!!.checkBoxCodeFocus.visibility=View.VISIBLE
        else
            binding!!.checkBoxCodeFocus.visibility=View.GONE
    }

    override fun registerListeners() {
        binding?.checkBox?.setOnCheckedChangeListener { buttonView, isChecked -> }
    }
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        // A writable field with edit-before-start set is editable only while the task is before
        // start; without that flag it is editable only afterwards. Each case pairs the enabled
        // state with the edit pen or the lock icon.
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if(isStateBeforeStart()) {
                    binding?.checkBox?.isEnabled = true
                    binding!!.checkBoxLock.setImageResource(R.drawable.editpen)
                }else {
                    binding?.checkBox?.isEnabled = false
                    binding!!.checkBoxLock.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            } else {
                if(isStateBeforeStart()) {
                    binding?.checkBox?.isEnabled = false
                    binding!!.checkBoxLock.setImageResource(R.drawable.ic_lock_black_24dp)
                }else {
                    binding?.checkBox?.isEnabled = true
                    binding!!.checkBoxLock.setImageResource(R.drawable.editpen)
                }
            }
        } else {
            // Without write permission the checkbox is disabled and locked, and the mandatory
            // marker is hidden.
            binding?.checkBoxCodeFocus?.visibility=View.GONE
            binding?.checkBox?.isEnabled = false
            binding!!.checkBoxLock.setImageResource(R.drawable.ic_lock_black_24dp)
        }
    }
    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory == true) {
            // An unchecked mandatory box fails: the marker is shown and a message naming the field
            // is returned. Every other case returns an empty string.
            if (binding!!.checkBox.isChecked==false) {
                binding!!.checkBoxCodeFocus.visibility=View.VISIBLE
                return "Please enter ${fieldData.taskDetail.fieldName}"
            }
        }
        return ""
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        // isChecked becomes the text "true" or "false", which is the same form setUI compares
        // against.
        fieldData.stateData.Value = binding?.checkBox?.isChecked.toString()
        // Copied back so that a rebuilt field shows the last answer.
        fieldData.taskDetail.fieldValue = fieldData.stateData.Value
        return fieldData.stateData
    }
    override fun updateStatus(newStatus: ActionType) {
        super.updateStatus(newStatus)
        enableFieldBaseOnStatus()
    }
}
