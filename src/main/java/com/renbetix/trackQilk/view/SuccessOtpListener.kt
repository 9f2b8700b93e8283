/*
 * Handles the OTP dialog for completing a task successfully. A matching OTP leads to face
 * authentication or to submitting the form. A wrong one shows an "Invalid OTP" alert with only an
 * Ok button that resets the seek bar.
 */
package com.renbetix.trackQilk.view

import android.util.Log
import android.widget.SeekBar
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.otpAlertItemClickListener

internal class SuccessOtpListener(private val detail: TaskDetailModelResponse.TaskDetail, private val fragment: DynamicFormFragment, private val seekBar: SeekBar) : otpAlertItemClickListener {
    override fun onClickedPositive(otp: String) {
        Log.d("ResponseOTP", otp)
        if (otp == detail.otp) {
            // A null taskDetail or settings chain counts as false, so the form is submitted
            // without face authentication.
            if (fragment.taskDetail?.agentAppSettings?.identityVerificationForSuccessful == true) {
                fragment.requestFaceAuth(SubmitAction.SUBMIT_SUCCESS, ActionType.SUCCESSFUL)
            } else {
                fragment.submitFormData(SubmitAction.SUBMIT_SUCCESS, ActionType.SUCCESSFUL.value)
                // The seek bar is reset here only on the direct-submit path; the face-auth path
                // leaves it to requestFaceAuth.
                fragment.invalidateSeekBar(seekBar)
            }
        } else {
            AlertHelper.showCustomAlert(fragment.requireContext(), fragment.getString(R.string.app_name), "Invalid OTP", "Ok", null, InvalidOtpAlertNoNegativeListener(fragment, seekBar))
        }
    }

    override fun onClickedNegative() {
        fragment.invalidateSeekBar(seekBar)
    }
}
