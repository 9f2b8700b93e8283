/*
 * Handles the OTP dialog shown before starting a task. A matching OTP leads to face authentication
 * or a direct status update. A mismatch opens an "Invalid OTP" alert whose buttons reset the seek
 * bar. Cancelling resets the seek bar at once.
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

internal class StartOtpListener(private val detail: TaskDetailModelResponse.TaskDetail, private val fragment: DynamicFormFragment, private val seekBar: SeekBar) : otpAlertItemClickListener {
    override fun onClickedPositive(otp: String) {
        Log.d("ResponseOTP", otp)
        // Exact string comparison, so leading or trailing spaces in the entry count as a mismatch.
        if (otp == detail.otp) {
            // The == true check treats missing taskDetail or settings as verification off, so the
            // status update runs directly.
            if (fragment.taskDetail?.agentAppSettings?.identityVerificationForStart == true) {
                fragment.requestFaceAuth(SubmitAction.SUBMIT_START, ActionType.STARTED)
            } else {
                fragment.updateStatus(SubmitAction.SUBMIT_START.value, ActionType.STARTED.value)
            }
        } else {
            AlertHelper.showCustomAlert(fragment.requireContext(), fragment.getString(R.string.app_name), "Invalid OTP", "Ok", null, InvalidOtpAlertListener(fragment, seekBar))
        }
    }

    override fun onClickedNegative() {
        fragment.invalidateSeekBar(seekBar)
    }
}
