/*
 * Collects a web address in a dynamic form, built from the view_url layout at construction. setUI
 * runs in a fixed order: first the enabled state, icon and stored text, then the label, then the
 * text watcher and icon click, and last the mandatory marker. The watcher copies every edit into
 * taskDetail.fieldValue and swaps the icon. validate checks the text against Android's WEB_URL
 * pattern and returns an empty string when it passes.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.text.Editable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewUrlBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class UriField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    status: ActionType
) : BaseDynamicField<ViewUrlBinding>(
    context,
    interactionListener,
    fieldData,
    status = status
) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_url, null, false)
        view = binding?.root!!
        setUI()
    }

    /**
     * The field is editable only before start when isFieldEditBeforeStart is true, only after
     * start otherwise (null included), and never without write permission. setUI sets urlCodeFocus
     * visibility after this call, so the GONE set here lasts only for non-mandatory fields.
     */
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    binding!!.editUrl.setImageResource(R.drawable.editpen)
                    binding?.editFieldUrl?.isEnabled = true
                } else {
                    binding!!.editUrl.setImageResource(R.drawable.ic_lock_black_24dp)
                    binding?.editFieldUrl?.isEnabled = false
                }
            } else {
                if (isStateBeforeStart()) {
                    binding!!.editUrl.setImageResource(R.drawable.ic_lock_black_24dp)
                    binding?.editFieldUrl?.isEnabled = false
                } else {
                    // After start, an empty box shows the check icon and a filled one shows the
                    // pen.
                    binding!!.editUrl.setImageResource(
                        if (binding?.editFieldUrl?.text?.length == 0)
                            R.drawable.ic_check_black_24dp else R.drawable.editpen
                    )
                    binding?.editFieldUrl?.isEnabled = true
                }
            }
        } else {
            binding?.urlCodeFocus?.visibility = View.GONE
            binding?.editFieldUrl?.isEnabled = false
            binding!!.editUrl.setImageResource(R.drawable.ic_lock_black_24dp)
        }
        // This runs before registerListeners in setUI, so filling the box from the stored value
        // here does not fire the watcher during construction.
        binding!!.editFieldUrl.setText(fieldData.taskDetail.fieldValue)
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        binding?.labelUrl?.text = fieldData.taskDetail.fieldName
        registerListeners()
        if (fieldData.taskDetail.isFieldMandatory == true)
            binding?.urlCodeFocus?.visibility = View.VISIBLE
        else
            binding?.urlCodeFocus?.visibility = View.GONE
    }

    override fun registerListeners() {
        binding?.editFieldUrl?.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(s: Editable?) {
                fieldData.taskDetail.fieldValue = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // count is the number of characters this change inserted. Typing "a" gives 1 and
                // the check icon, while a backspace gives 0 and the edit icon even if text
                // remains.
                if (count > 0) {
                    binding!!.editUrl.setImageResource(R.drawable.ic_check_black_24dp)
                } else {
                    binding!!.editUrl.setImageResource(R.drawable.ic_edit_black_24dp)
                }
            }
        })

        // The validation result is discarded here; the only visible effect is the error set on an
        // invalid optional entry.
        binding!!.editUrl.setOnClickListener {
            validate()
        }
    }

    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory == true) {
            // An empty box fails the pattern, so a mandatory field cannot be left blank.
            if (!URLValidation(binding!!.editFieldUrl.text.toString())) {
                return "Please enter ${fieldData.taskDetail.fieldName}"
            }
        } else {
            // An optional field is only checked when something was typed in
            if (binding!!.editFieldUrl.text.toString().isNotEmpty() && !URLValidation(
                    binding!!.editFieldUrl.text.toString()
                )
            ) {
                binding!!.editFieldUrl.error = "Please enter Correct Url"
                return "Please enter Correct Url"
            }
        }

        return ""
    }

    fun URLValidation(url: String): Boolean {
        // matches() needs the whole text to fit the pattern, so an address with other words around
        // it fails.
        return Patterns.WEB_URL.matcher(url).matches()
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        // If binding is null, Kotlin's toString on the null text stores the string "null".
        fieldData.stateData.Value = binding?.editFieldUrl?.text.toString()
        return fieldData.stateData
    }

}
