/*
 * Renders one editable text field of a dynamic form and keeps the field model in sync with what
 * the user types. Construction inflates the layout and runs setUI, which sets whether the field
 * can be edited, the label, the input type, a text watcher, the mandatory marker and finally the
 * stored value. From then on the watcher writes each edit back into taskDetail.fieldValue.
 * validate checks the text according to taskDetail.fieldType, shows any error on the input and
 * returns it. getFilledData copies the ID and current text into stateData for submission.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewEdittextBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class EditField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    val type: String,
    status: ActionType = ActionType.ASSIGNED
) : BaseDynamicField<ViewEdittextBinding?>(
    context,
    interactionListener,
    fieldData,
    status = status
) {
    val MobilePattern = "[0-9]{10}"
    val EMAIL_REGEX = "^[A-Za-z](.*)([@]{1})(.{1,})(\\.)(.{1,})"

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with no parent and is not attached, so the caller must add view to
        // a container; binding has to be assigned before setUI because every later step reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_edittext, null, false)

        view = binding!!.root
        setUI()
    }

    /**
     * Without write permission the input is always locked. Otherwise isFieldEditBeforeStart picks
     * the editable phase: when true the field is editable only before start, and when false or
     * null it is editable only after start.
     */
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        val isFieldEnabled = fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value

        if (!isFieldEnabled) {
            binding?.editFieldText?.isEnabled = false
            binding?.actionicon?.setImageResource(R.drawable.ic_lock_black_24dp)
            return
        }
        // For example, with write permission and isFieldEditBeforeStart false, the field stays
        // locked while the state is before start and unlocks once it is past start.
        if (fieldData.taskDetail.isFieldEditBeforeStart == true) { // If User can edit this field in Start State.
            if (isStateBeforeStart()) {
                binding?.editFieldText?.isEnabled = true
                binding!!.actionicon.setImageResource(R.drawable.editpen)
            } else {
                binding?.editFieldText?.isEnabled = false
                binding!!.actionicon.setImageResource(R.drawable.ic_lock_black_24dp)
            }
        } else { // If Not
            if (isStateBeforeStart()) { // If State Before Start
                binding?.editFieldText?.isEnabled = false
                binding!!.actionicon.setImageResource(R.drawable.ic_lock_black_24dp)
            } else {
                binding?.editFieldText?.isEnabled = true
                binding!!.actionicon.setImageResource(R.drawable.editpen)
            }
        }
    }

    override fun setUI() {
        // Set Data
        enableFieldBaseOnStatus()
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName
        registerListeners()
        // editTextCodeFocus serves as the mandatory marker here; validate also writes "Invalid
        // Number" into it.
        if (fieldData.taskDetail.isFieldMandatory==true) {
            binding?.editTextCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.editTextCodeFocus?.visibility = View.GONE
        }

        // The watcher is already registered, so this setText runs it. When the field is enabled, a
        // non-empty stored value replaces the edit pen with the check icon and an empty or null
        // value shows the edit icon. The watcher also writes the value back into fieldValue.
        binding?.editFieldText?.setText(fieldData.taskDetail.fieldValue)
    }

    /**
     * Any fieldType other than these four keeps the input type set in the layout.
     */
    override fun registerListeners() {
        // Set Type
        when (fieldData.taskDetail.fieldType) {
            "Text" -> {
                binding!!.editFieldText.inputType = InputType.TYPE_CLASS_TEXT
            }
            "Number" -> {
                binding!!.editFieldText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "Email" -> {
                binding!!.editFieldText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            "Telephone" -> {
                binding!!.editFieldText.inputType = InputType.TYPE_CLASS_PHONE
            }

        }
        binding?.editFieldText?.addTextChangedListener(object : TextChangeListener() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                if (binding?.editFieldText?.isEnabled == true) { // if enabled input
                    // count is the number of characters just inserted, so any pure deletion shows
                    // the edit icon, not only clearing the whole text.
                    if (count == 0) { // After text clears
                        binding!!.actionicon.setImageResource(R.drawable.ic_edit_black_24dp)
                    } else {
                        binding!!.actionicon.setImageResource(R.drawable.ic_check_black_24dp)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The model therefore follows each keystroke, without waiting for getFilledData.
                fieldData.taskDetail.fieldValue=s.toString()
            }
        })

        // The returned message is ignored here; the tap only shows it on the input through
        // setError.
        binding!!.actionicon.setOnClickListener { validate() }
    }

    override fun updateValue(stringValue: String) {
        super.updateValue(stringValue)
        // setText runs the text watcher, which stores the same value in fieldValue again and
        // updates the icon.
        binding?.editFieldText?.setText(stringValue)
    }

    fun addEditText(text: String) {
        binding!!.editFieldText.setText(text)
    }

    override fun validate(): String {
        val enteredText=binding?.editFieldText?.text.toString()
        var errorMsg = ""
        // An optional field left empty skips every check and returns an empty message; typed text
        // in an optional field is still checked for format.
        if ((fieldData.taskDetail.isFieldMandatory==true) || (enteredText.isNotEmpty())){
            when (fieldData.taskDetail.fieldType) {
                "Telephone" -> {
                    binding!!.editFieldText.inputType = InputType.TYPE_CLASS_PHONE
                    if (fieldData.taskDetail.isFieldMandatory==true) {

                        if (!isPhoneValid(binding!!.editFieldText.text.toString())) {
                            errorMsg = "Please enter ${fieldData.taskDetail.fieldName}"

                        }
                    } else {
                        if (!isPhoneValid(binding!!.editFieldText.text.toString())) {
                            // An optional number that does not match the phone pattern shows its
                            // message in the mandatory-marker view as well as on the input.
                            binding!!.editTextCodeFocus.setText("Invalid Number")
                            errorMsg = "Invalid Number"

                        }

                    }
                }
                "Email" -> {
                    binding!!.editFieldText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    if (fieldData.taskDetail.isFieldMandatory==true) {
                        if (!isEmailValid(binding!!.editFieldText.text.toString())) {
                            errorMsg = "Please enter ${fieldData.taskDetail.fieldName}"
                        }
                    } else {
                        // In this branch the error is only shown on the input, and errorMsg stays
                        // empty, so the caller receives "".
                        if (!isEmailValidOnly(binding!!.editFieldText.text.toString())) {
                            binding?.editFieldText?.setError("Invalid Email")
                        }
                    }
                }
                "Text" -> {

                    if (fieldData.taskDetail.isFieldMandatory==true) {

                        if (TextUtils.isEmpty(binding!!.editFieldText.text.toString())) {
                            errorMsg = "Please enter ${fieldData.taskDetail.fieldName}"
                        }
                    }
                }
                "Number" -> {
                    binding!!.editFieldText.inputType = InputType.TYPE_CLASS_NUMBER

                    if (fieldData.taskDetail.isFieldMandatory==true) {
                        if (TextUtils.isEmpty(binding!!.editFieldText.text.toString())) {
                            errorMsg = "Please enter ${fieldData.taskDetail.fieldName}"
                        }
                    }
                }
            }

        }
        // An input error is set only when there is a message, so a valid field keeps any error
        // shown earlier.
        if(errorMsg.isNotEmpty()){
            binding?.editFieldText?.setError(errorMsg)
        }
        return errorMsg
    }

    private fun isEmailValid(email: String): Boolean {
        return if (TextUtils.isEmpty(email)) {
            false
        } else {
            val emailPattern = EMAIL_REGEX.toRegex()
            return email.matches(emailPattern)
        }
    }

    private fun isEmailValidOnly(email: String): Boolean {
        val emailPattern = EMAIL_REGEX.toRegex()
        return email.matches(emailPattern)
    }

    private fun isPhoneValid(phone: String): Boolean {
        return if (TextUtils.isEmpty(phone)) {
            false
        } else {
            // Android's built-in loose phone pattern is used, not a check for a fixed number of
            // digits.
            Patterns.PHONE.matcher(phone).matches()
        }
    }
    override fun getFilledData(): DynamicForm {
        // The ID and the text on screen are written into the shared stateData object, which is
        // then returned.
        fieldData.stateData.ID = fieldData.taskDetail?.ID.toString()
        fieldData.stateData.Value = binding?.editFieldText?.text.toString()
        return fieldData.stateData
    }
}
