/*
 * Wraps one editable note line whose text is mirrored into the task's field value as it changes
 * and is reported through getFilledData. setUI sets the label, hides the header and attaches the
 * text watcher, and only then loads the initial text. The watcher swaps the action icon on each
 * edit.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewEdittextBinding
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class NoteEditField(
    context: Context, interactionListener: FieldInteractionListener,
    fieldData: FieldData, val value: String
) :
    BaseDynamicField<ViewEdittextBinding>(context, interactionListener, fieldData) {
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_edittext, null, false)
        view = binding!!.root
        setUI()
    }

    override fun setUI() {

        binding?.labelEditText?.text= fieldData.taskDetail.fieldName
        binding?.headerView?.visibility = View.GONE
        binding!!.actionicon.setImageResource(R.drawable.ic_priority_high_black_24dp)
        registerListeners()

        // This runs after registerListeners so that, when setText fires the watcher, fieldValue
        // and the action icon both reflect the initial text.
        binding?.editFieldText?.setText(value)
    }

    override fun registerListeners() {

        binding?.editFieldText?.addTextChangedListener(object : TextChangeListener() {
            override fun afterTextChanged(editable: Editable?) {
                fieldData.taskDetail.fieldValue = editable.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // count is the number of characters inserted by this change, so a deletion shows
                // the edit icon and any insertion shows the check icon, whatever the total length.
                if (count == 0) binding!!.actionicon.setImageResource(R.drawable.ic_edit_black_24dp)
                else binding!!.actionicon.setImageResource(R.drawable.ic_check_black_24dp)
            }
        })
    }


    override fun validate(): String {

        // Only zero-length text fails, so whitespace-only notes pass; an empty return means valid.
        return if (TextUtils.isEmpty(binding!!.editFieldText.text.toString()))



            "Please enter notes"
        else ""
    }

    fun setError(errorMessage: String) {
        binding!!.editFieldText.error = errorMessage
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID=fieldData.taskDetail.ID.toString()
        // This writes into the stateData held by fieldData, which other fields built on the same
        // fieldData also read and overwrite.
        fieldData.stateData.Value = binding?.editFieldText?.text.toString()
        return fieldData.stateData

    }
}
