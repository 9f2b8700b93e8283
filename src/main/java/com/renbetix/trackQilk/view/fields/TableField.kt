/*
 * Shows a table entry of a dynamic form as a tappable header row inflated from view_table.
 * Construction inflates the binding and runs setUI, which sets the enabled flag and icon before
 * wiring the clicks. Taps on the header or the arrow reach the FieldInteractionListener only while
 * that flag is true. The field holds no typed value, so validation always passes, and the filled
 * data only links the state record to this table's field ID.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewTableBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class TableField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewTableBinding>(context, interactionListener, fieldData, 0, actionType) {
    /**
     * Both click handlers read this flag, and every run of enableFieldBaseOnStatus sets it.
     */
    private var isFieldEnabled = true

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_table, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        binding?.TablelabelField?.text = fieldData.taskDetail.fieldName
        registerListeners()
    }

    /**
     * With write permission, a field flagged editable-before-start opens only before start, and
     * any other field (flag false or null) opens only after start; without write permission it
     * stays locked. The arrow shows the lock icon whenever the field is closed.
     */
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    isFieldEnabled = true
                    binding?.tableNextArrow?.setImageResource(R.drawable.ic_arrow_right_black)
                } else {
                    isFieldEnabled = false
                    binding?.tableNextArrow?.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            }
            else{
                if (isStateBeforeStart()){
                    isFieldEnabled = false
                    binding?.tableNextArrow?.setImageResource(R.drawable.ic_lock_black_24dp)
                }
                else{
                    isFieldEnabled = true
                    binding?.tableNextArrow?.setImageResource(R.drawable.ic_arrow_right_black)
                }
            }

        } else {
            isFieldEnabled = false
            binding?.tableNextArrow?.setImageResource(R.drawable.ic_lock_black_24dp)
        }
    }

    override fun registerListeners() {
        binding?.tableHeaderView?.setOnClickListener {
            if (isFieldEnabled) {
                // A null field type is sent as an empty string.
                interactionListener.onClicked(
                    fieldData.taskDetail.fieldType ?: "",
                    position,
                    fieldData
                )
            }
        }
        binding?.tableNextArrow?.setOnClickListener {
            if (isFieldEnabled) {
                interactionListener.onClicked(
                    fieldData.taskDetail.fieldType ?: "",
                    position,
                    fieldData
                )
            }
        }
    }

    override fun validate(): String {
        return ""
    }

    override fun getFilledData(): DynamicForm {
        // ID is fixed to "0", so only parentFieldId, which holds this table's field ID, identifies
        // the record.
        fieldData.stateData.ID = "0"
        fieldData.stateData.parentFieldId = fieldData.taskDetail.fieldID.toString()
        return fieldData.stateData
    }

}
