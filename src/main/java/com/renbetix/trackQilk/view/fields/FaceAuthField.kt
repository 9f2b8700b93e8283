/*
 * Shows a face-authentication row in a dynamic form that opens verification elsewhere and then
 * shows whether it succeeded. setUI sets the label, registers the click handler and calls
 * loadData. loadData applies the same write and start-state rules as the text field, then shows
 * either a verified tick or a forward arrow. After the result comes back through notifyField,
 * loadData runs again, and validate and getFilledData read taskDetail.fieldValue, where "true"
 * means verified.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewFaceAuthBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class FaceAuthField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) : BaseDynamicField<ViewFaceAuthBinding>(context, interactionListener, fieldData, 0, actionType) {

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_face_auth, null, false)
        view = binding!!.root
        // binding must be assigned first, because setUI and loadData read it.
        setUI()
    }

    override fun setUI() {
        binding?.labelField?.text = fieldData.taskDetail.fieldName

        registerListeners()
        loadData()
    }

    private fun loadData() {
        val isFieldEnabled = fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value

        // The early return also skips the icon visibility step below, so a read-only row keeps the
        // layout's default icons.
        if (!isFieldEnabled) {
            binding?.rootView?.isEnabled = false
            binding?.imgForward?.setImageResource(R.drawable.ic_lock_black_24dp)
            return
        }
        if (fieldData.taskDetail.isFieldEditBeforeStart == true) { // If User can edit this field in Start State.
            if (isStateBeforeStart()) {
                binding?.rootView?.isEnabled = true
                binding?.imgForward?.setImageResource(R.drawable.ic_arrow_right_black)
            } else {
                binding?.rootView?.isEnabled = false
                binding!!.imgForward.setImageResource(R.drawable.ic_lock_black_24dp)
            }
        } else { // If Not
            if (isStateBeforeStart()) { // If State Before Start
                binding?.rootView?.isEnabled = false
                binding?.imgForward?.setImageResource(R.drawable.ic_lock_black_24dp)
            } else {
                binding?.rootView?.isEnabled = true
                binding?.imgForward?.setImageResource(R.drawable.ic_arrow_right_black)
            }
        }

        // Visible/GONE icons
        fieldData.taskDetail.fieldValue?.let {
            binding?.imgVerified?.visibility = if (it == "true") View.VISIBLE else View.GONE
            binding?.imgForward?.visibility = if (it == "true") View.GONE else View.VISIBLE
        }
    }

    override fun registerListeners() {
        binding?.rootView?.setOnClickListener {
            // The click only forwards the label text, the inherited position and the field data;
            // verification runs in the listener.
            interactionListener.onClicked(
                "Face Authentication",
                position,
                fieldData
            )
        }
    }

    override fun validate(): String {
        var error = ""
        // A mandatory row fails until fieldValue is exactly "true". An optional row always passes.
        if (fieldData.taskDetail?.isFieldMandatory==true && fieldData.taskDetail.fieldValue != "true") {
            error = context.getString(R.string.please_verify_face)
        }

        return error
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = "${fieldData.taskDetail.ID}"
        fieldData.stateData.Value = fieldData.taskDetail.fieldValue
        return fieldData.stateData
    }

    override fun notifyField(fieldData: FieldData) {
        super.notifyField(fieldData)
        // Re-running loadData after the base update refreshes the enabled state and the verified
        // icon from the new value.
        loadData()
    }
}
