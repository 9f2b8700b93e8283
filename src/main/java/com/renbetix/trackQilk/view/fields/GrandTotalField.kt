/*
 * Shows a form field's name with its stored value in a disabled text box, so the user cannot type
 * into it and the value changes only through updateValue. The init block inflates the shared
 * edit-text layout and runs setUI. getFilledData later copies the displayed text into the field's
 * state and uses "0" when the box is empty.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.text.Editable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewEdittextBinding
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class GrandTotalField(context: Context, interactionListener: FieldInteractionListener, fieldData: FieldData) : BaseDynamicField<ViewEdittextBinding>(context, interactionListener, fieldData) {
    init {
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_edittext, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName
        registerListeners()
        // Disabling the box makes the total read-only for the user; setText below and in
        // updateValue can still change it.
        binding?.editFieldText?.isEnabled = false
        binding?.editFieldText?.setText(fieldData.taskDetail.fieldValue)
        binding?.editFieldText?.hint = ""

    }

    override fun registerListeners() {
        binding?.editFieldText?.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun validate(): String {
        return ""
    }
    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        fieldData.stateData.Value = binding?.editFieldText?.text.toString()
        // An empty box is stored as "0" rather than an empty string, so blank text gives Value
        // "0", and the next line writes the same value back into taskDetail.
        if(fieldData.stateData.Value?.isEmpty()==true) {
            fieldData.stateData.Value="0"
        }
        fieldData.taskDetail.fieldValue =fieldData.stateData.Value
        return fieldData.stateData
    }



    override fun updateValue(stringValue: String) {
        super.updateValue(stringValue)
        // Keeps taskDetail in step before redisplaying, so a later getFilledData reads the same
        // text back.
        fieldData.taskDetail.fieldValue = stringValue
        binding?.editFieldText?.setText(fieldData.taskDetail.fieldValue)
    }

}
