/*
 * Shows a read-only section title in the inflated label layout, taken from taskDetail.fieldValue
 * rather than fieldName. It collects no input: validate always returns an empty string, meaning
 * valid, and getFilledData hands back stateData unchanged.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewSectionLabelBinding
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class SectionHeaderField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData
) :
    BaseDynamicField<ViewSectionLabelBinding>(context, interactionListener, fieldData) {

    init {
        binding = (
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_section_label,
                null,
                false
            )
        )
        view = binding?.root!!
        setUI()
    }


    override fun setUI() {
        binding?.tvTitle?.text = fieldData.taskDetail.fieldValue
        registerListeners()
    }

    /**
     * Returned as it is, without the task ID being copied in as the input fields do.
     */
    override fun getFilledData(): DynamicForm = fieldData.stateData

    override fun registerListeners() {

    }

    override fun validate(): String {
        return ""
    }

}
