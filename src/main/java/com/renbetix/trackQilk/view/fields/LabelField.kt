/*
 * Shows a field name above the shared edit-text layout and disables the label. Unlike
 * GrandTotalField, it sets no initial text, so the edit box starts empty. getFilledData returns
 * the box's text as the field's value, and validate never reports an error.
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

class LabelField(context: Context, interactionListener: FieldInteractionListener, fieldData: FieldData) : BaseDynamicField<ViewEdittextBinding>(context, interactionListener, fieldData) {
    init {
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_edittext, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName
        registerListeners()
        // Only the label view is disabled; the edit box itself stays enabled.
        binding?.labelEditText?.isEnabled = false
    }

    override fun registerListeners() {
        binding?.editFieldText?.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID= fieldData.taskDetail.ID.toString()
        // Text is saved as it is, so an empty box gives an empty Value, not "0".
        fieldData.stateData.Value=binding?.editFieldText?.text.toString()
        return   fieldData.stateData
    }
    override fun validate(): String {
        return ""
    }


}
