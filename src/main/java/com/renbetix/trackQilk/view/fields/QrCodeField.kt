/*
 * Shows a tappable row that asks for a QR scan and marks itself verified once a scanned code
 * equals the task's qRCode. setUI labels the row, registers the click that reports "QR Code" to
 * the listener and runs loadData, which sets the enabled state and icons. onQrDetected stores
 * "true" in fieldValue on a match and calls notifyField, which refreshes the base state and reruns
 * loadData so the verified mark appears.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewQrFieldBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.quickhelper.AlertUtils

class QrCodeField(context: Context, interactionListener: FieldInteractionListener,fieldData: FieldData, actionType: ActionType) : BaseDynamicField<ViewQrFieldBinding>(context,interactionListener,fieldData,0,actionType) {

    init {
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.view_qr_field, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        binding?.labelField?.text = fieldData.taskDetail.fieldName
        registerListeners()
        loadData()
    }

    private fun loadData() {
        // Without write permission the row is locked and the early return skips the verified-mark
        // step below.
        if (fieldData.taskDetail.agentCan != AccessPermission.FIELD_WRITE.value) {
            binding?.rootView?.isEnabled = false
            binding?.imgForward?.setImageResource(R.drawable.ic_lock_black_24dp)
            return
        }
        // With the edit-before-start flag set the row is enabled only before start; without it,
        // only after start.
        if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
            if (isStateBeforeStart()) {
                binding?.rootView?.isEnabled = true
                binding?.imgForward?.setImageResource(R.drawable.ic_arrow_right_black)
            } else {
                binding?.rootView?.isEnabled = false
                binding!!.imgForward.setImageResource(R.drawable.ic_lock_black_24dp)
            }
        } else {
            if (isStateBeforeStart()) {
                binding?.rootView?.isEnabled = false
                binding?.imgForward?.setImageResource(R.drawable.ic_lock_black_24dp)
            } else {
                binding?.rootView?.isEnabled = true
                binding?.imgForward?.setImageResource(R.drawable.ic_arrow_right_black)
            }
        }
        // For a null value the icons keep their layout visibility; any value other than "true"
        // shows the arrow instead of the check.
        if (fieldData.taskDetail.fieldValue != null) {
            val value = fieldData.taskDetail.fieldValue
            binding?.imgVerified?.visibility = if (value == "true") View.VISIBLE else View.GONE
            binding?.imgForward?.visibility = if (value == "true") View.GONE else View.VISIBLE
        }
    }

    override fun registerListeners() {
        binding?.rootView?.setOnClickListener {
            interactionListener.onClicked("QR Code", position, fieldData)
        }
    }

    override fun validate(): String {
        // A mandatory field passes only after a match has set "true"; a non-mandatory field always
        // passes.
        if (fieldData.taskDetail?.isFieldMandatory == true && fieldData.taskDetail.fieldValue != "true") {
            return context.getString(R.string.please_verify_qr)
        }
        return ""
    }

    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        // Value stays null when no scan has matched.
        fieldData.stateData.Value = fieldData.taskDetail.fieldValue
        return fieldData.stateData
    }

    override fun notifyField(fieldData: FieldData) {
        super.notifyField(fieldData)
        loadData()
    }

    fun onQrDetected(qrCode: String?) {
        // A null scan matches only when qRCode is null too; a mismatch shows a toast and leaves an
        // earlier "true" in place.
        if (qrCode == fieldData.taskDetail.qRCode) {
            fieldData.taskDetail.fieldValue = "true"
            notifyField(fieldData)
        } else {
            AlertUtils.showToast(context, "QR code does not match, Please try again")
        }
    }

}
