/*
 * Shows a date form field as a label, a text box and a calendar icon; the date itself is chosen
 * elsewhere and delivered through addDate. Tapping either view sends the listener the "Date" tag
 * with this field's position and data. The access rules use the same permission, edit-before-start
 * and task-state checks as the other fields, and they also reload the text from the stored value.
 * addDate, validate and getFilledData keep the text box and taskDetail.fieldValue in step.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewDateBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class DateField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    status: ActionType
) : BaseDynamicField<ViewDateBinding>(context, interactionListener, fieldData, status = status) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_date, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        // With edit-before-start set, the field is editable only before the task starts;
        // otherwise, only after. The text box is toggled with the calendar.
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    binding?.calendar?.isEnabled = true
                    binding!!.editDate.setImageResource(R.drawable.editpen)
                    binding?.editFieldDate?.isEnabled = true
                } else {
                    binding?.calendar?.isEnabled = false
                    binding!!.editDate.setImageResource(R.drawable.ic_lock_black_24dp)
                    binding?.editFieldDate?.isEnabled = false
                }
            } else {
                if (isStateBeforeStart()) {
                    binding?.calendar?.isEnabled = false
                    binding!!.editDate.setImageResource(R.drawable.ic_lock_black_24dp)
                    binding?.editFieldDate?.isEnabled = false
                } else {
                    binding?.calendar?.isEnabled = true
                    binding!!.editDate.setImageResource(R.drawable.editpen)
                    binding?.editFieldDate?.isEnabled = true
                }
            }
            // The text is reset from fieldValue on each call for a writable field, so a date shown
            // in the box survives a later call only if it was also stored in fieldValue.
            binding!!.editFieldDate.setText(fieldData.taskDetail.fieldValue)
        } else {
            // A read-only field hides the mandatory marker and locks both the text box and the
            // calendar.
            binding?.dateCodeFocus?.visibility = View.GONE
            binding?.editFieldDate?.isEnabled = false
            binding?.calendar?.isEnabled = false
            binding?.editDate?.setImageResource(R.drawable.ic_lock_black_24dp)
        }
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        // The marker depends only on the mandatory flag here, and validate may show it again
        // later.
        if (fieldData.taskDetail.isFieldMandatory == true)
            binding!!.dateCodeFocus.visibility = View.VISIBLE
        else
            binding!!.dateCodeFocus.visibility = View.GONE
        registerListeners()
        enableFieldBaseOnStatus()
        binding?.labelDate?.text = fieldData.taskDetail.fieldName
    }

    override fun registerListeners() {
        binding?.calendar?.setOnClickListener {
            interactionListener.onClicked("Date", position, fieldData)
        }
        binding?.editFieldDate?.setOnClickListener {
            interactionListener.onClicked("Date", position, fieldData)
        }
    }

    fun addDate(date: String) {
        binding!!.apply {
            // The box is made non-focusable so that taps reach the click listener instead of
            // opening text entry.
            editFieldDate.isFocusable = false
            editFieldDate.setText(date)
            // Storing the date in fieldValue keeps it when enableFieldBaseOnStatus reloads the
            // text. The icon switches to a check mark to show that a value was picked.
            fieldData.taskDetail.fieldValue = date
            editDate.visibility = View.VISIBLE
            editDate.setImageResource(R.drawable.ic_check_black_24dp)
        }
    }

    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory == true) {
            // An empty text box on a mandatory field fails: the marker is shown and a message
            // naming the field is returned. Otherwise the result is an empty string.
            if (binding!!.editFieldDate.text.isEmpty()) {
                binding!!.dateCodeFocus.visibility = View.VISIBLE
                return "Please enter ${fieldData.taskDetail.fieldName}"
            }
        }
        return ""
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail?.ID.toString()
        fieldData.stateData.Value = binding?.editFieldDate?.text.toString()
        fieldData.taskDetail.fieldValue=binding?.editFieldDate?.text.toString()
        return fieldData.stateData
    }
}
