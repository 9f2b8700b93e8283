package com.renbetix.trackQilk.view

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.view.alerts.OtpAlertHelper

/**
 * Task form screen that also receives field interactions, calendar date selections and face
 * authentication results.
 */
class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(),
        FieldInteractionListener, OnSelectDateListener,FaceAuthListener {

    /**
     * Geofence and identity settings are read from this property, while OTP settings come from the
     * detail passed to bottomActionBlock. The two are separate references.
     */
    var taskDetail: TaskDetailModelResponse.TaskDetail? = null

    // Wires the status slider: checks geofence and identity rules before it sends a status change
    private fun bottomActionBlock(detail: TaskDetailModelResponse.TaskDetail){
        // Buttons and labels are set before the listener is attached, because the release handler
        // reads those labels to decide which status to send.
        setActionButtons(detail)
        //SeekBar Progress Change Listener
        val seekbar = requireView().findViewById<AppCompatSeekBar>(R.id.slider)
        seekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seek: SeekBar,
                progress: Int, fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
                Log.d("Response","SeekBar Start "+seek.progress)
                // invalidateSeekBar runs both when a drag starts and after each handled release.
                invalidateSeekBar(seek)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                Log.d("Response","SeekBar Start "+seek.progress)
                // Progress 2 is the positive end of the slider and 0 the negative end. A release
                // anywhere else sends nothing and leaves the slider where it stopped.
                when (seek.progress) {
                    2  -> {
                        // The action is picked by the label text on the positive side. Each
                        // comparison matches only when that label equals the ActionType value
                        // exactly, so the labels and these values must stay in step.
                        if (requireView().findViewById<TextView>(R.id.tvPositiveSlider).text ==
                            ActionType.Accept.value) {

                                updateStatus(SubmitAction.SUBMIT_ACCEPT.value,
                                    ActionType.ACCEPTED.value)

                        } else if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                .text ==
                            ActionType.PICKUP.value) {

                            val taskLocation = Utils.getLocation(taskDetail?.getGPSCoordinate())
                            val currentLocation = Utils.getLocation(latitude, longitude)
                            // Distance is null when the task has no usable GPS coordinate. The
                            // geofence check is then skipped entirely instead of blocking the
                            // action.
                            val distance = taskLocation?.let {
                                Utils.calculateDistance(it, currentLocation)
                            }
                            if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForPickup == true){
                                // A null radius also skips the check, even when the restriction is
                                // switched on.
                                taskDetail?.agentAppSettings?.geoFenceForPickupRadius?.let {
                                    val radius = it.toDouble()
                                    Log.d("DFF","radius = $radius, distance= $distance")
                                    // Standing exactly on the radius still passes. With a radius
                                    // of 100 and a distance of 130, the toast reports 30 meters
                                    // and the pickup is refused.
                                    if(radius < distance){
                                        requireContext().let {
                                                it1 ->
                                            AlertUtils.showToast(it1,"You are ${distance - radius} meters away " +
                                                    "to pickup the task. You should be within $radius meters " +
                                                    "of Client location to pickup the Task")
                                        }
                                        // The slider is reset here because the return below skips
                                        // the reset at the end of the positive branch.
                                        invalidateSeekBar(seek)
                                        return
                                    }

                                }
                            }



                            if(taskDetail?.agentAppSettings?.identityVerificationForPickup==true){
                                // The submit action and status are handed to requestFaceAuth
                                // instead of being sent here. The return also skips the slider
                                // reset at the end of this branch.
                                requestFaceAuth(SubmitAction.SUBMIT_PICKUP,ActionType.PICKED_UP)
                                return
                            }
                            updateStatus(SubmitAction.SUBMIT_PICKUP.value,
                                ActionType.PICKED_UP.value)

                        } else if ((requireView()
                                .findViewById<TextView>(R.id.tvPositiveSlider)
                                .text == ActionType.Start.value)) {

                                val taskLocation = Utils.getLocation(taskDetail?.getGPSCoordinate())
                                val currentLocation = Utils.getLocation(latitude, longitude)
                                val distance = taskLocation?.let {
                                    Utils.calculateDistance(it, currentLocation)
                                }
                                if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForStart == true){
                                    taskDetail?.agentAppSettings?.geoFenceForStartRadius?.let {
                                        val radius = it.toDouble()
                                        Log.d("DFF","radius = $radius, distance= $distance")
                                        if(radius < distance){
                                            requireContext().let {
                                                    it1 ->
                                                AlertUtils.showToast(it1,"You are ${distance - radius} Meters Away " +
                                                        "to start the task. You should be within $radius Meters " +
                                                        "of Client location to Start the Task")
                                            }
                                            invalidateSeekBar(seek)
                                            return
                                        }

                                    }
                                }

                                // When the edit-before fields fail validation, nothing is sent and
                                // the slider is simply reset at the end of the branch.
                                if (isValidatedEditBeforeFields()) {
                                    // OTP is asked for only when the task has OTP switched on and
                                    // its OTP status is STARTED. Otherwise the face check or the
                                    // direct update follows.
                                    if (detail.getOTPActivate() && detail.getOTPTaskStatus() ==
                                        ActionType.STARTED.value) {
                                        OtpAlertHelper.showCustomAlert(
                                            context = requireContext(),
                                            title = "Enter OTP",
                                            message ="message",
                                            positiveButtonText = "Verify",
                                            negativeButtonText = null,
                                            onOtpVerificationListener = OtpVerifyListener(detail,
                                                this@DynamicFormFragment, seek)
                                        )
                                    } else {
                                        if(taskDetail?.agentAppSettings?.identityVerificationForStart==true){
                                            requestFaceAuth(SubmitAction.SUBMIT_START,ActionType.STARTED)
                                            return
                                        }
                                        updateStatus(
                                            SubmitAction.SUBMIT_START.value,
                                            ActionType.STARTED.value
                                        )
                                    }
                                }

                            } else
                            if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.ARRIVED.value) {

                                val taskLocation = Utils.getLocation(taskDetail?.getGPSCoordinate())
                                val currentLocation = Utils.getLocation(latitude, longitude)
                                val distance = taskLocation?.let {
                                    Utils.calculateDistance(it, currentLocation)
                                }
                                if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForArrive == true){
                                    taskDetail?.agentAppSettings?.geoFenceForArriveRadius?.let {
                                        val radius = it.toDouble()
                                        Log.d("DFF","radius = $radius, distance= $distance")
                                        if(radius < distance){
                                            requireContext().let {
                                                    it1 ->
                                                AlertUtils.showToast(it1,"You are ${distance - radius} Meters Away " +
                                                        "to mark arrived the task. You should be within $radius Meters " +
                                                        "of Client location to mark it arrived")
                                            }
                                            invalidateSeekBar(seek)
                                            return
                                        }

                                    }
                                }

                                if(taskDetail?.agentAppSettings?.identityVerificationForStart==true){
                                    requestFaceAuth(SubmitAction.SUBMIT_ARRIVED,ActionType.ARRIVED)
                                    return
                                }

                                updateStatus(SubmitAction.SUBMIT_ARRIVED.value,
                                    ActionType.ARRIVED.value)

                            }else
                            if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.ACKNOWLEDGE_VALUE.value) {
                                    // Acknowledge has no geofence, network or identity check and
                                    // is sent directly.
                                    updateStatus(
                                        SubmitAction.SUBMIT_ACKNOWLEDGE.value,
                                        ActionType.ACKNOWLEDGE_STATUS.value
                                    )
                            }
                            else if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.SUCCESSFUL.value) {

                                val taskLocation = Utils.getLocation(taskDetail?.getGPSCoordinate())
                                val currentLocation = Utils.getLocation(latitude, longitude)
                                val distance = taskLocation?.let {
                                    Utils.calculateDistance(it, currentLocation)
                                }
                                if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForSuccessful == true){
                                    taskDetail?.agentAppSettings?.geoFenceForSuccessfulRadius?.let {
                                        val radius = it.toDouble()
                                        Log.d("DFF","radius = $radius, distance= $distance")
                                        if(radius < distance){
                                            requireContext().let {
                                                    it1 ->
                                                AlertUtils.showToast(it1,"You are ${distance - radius} Meters Away " +
                                                        "to mark successful. You should be within $radius Meters " +
                                                        "of Client location to mark it successful")
                                            }
                                            invalidateSeekBar(seek)
                                            return
                                        }

                                    }
                                }

                                // Success needs a connection before validation runs. When offline,
                                // only the network error is shown and the slider is reset.
                                if (NetworkConnection.isConnected(requireContext())) {
                                    if (isValidated()) {
                                        if (detail.getOTPActivate()&&detail.getOTPTaskStatus() ==
                                            ActionType.SUCCESSFUL.value) {
                                            OtpAlertHelper.showCustomAlert(
                                                context = requireContext(),
                                                title = "Enter OTP",
                                                message ="message",
                                                positiveButtonText = "Verify",
                                                negativeButtonText = "Cancel",
                                                onOtpVerificationListener = OtpCancelListener(detail,
                                                    this@DynamicFormFragment, seek)
                                            )
                                            // The return skips the slider reset, so the slider
                                            // stays in place while the OTP dialog, which receives
                                            // the seek bar, is open.
                                            return
                                        } else {
                                            if(taskDetail?.agentAppSettings?.identityVerificationForStart==true){
                                                requestFaceAuth(SubmitAction.SUBMIT_SUCCESS,ActionType.SUCCESSFUL)
                                                return
                                            }
                                            // Success submits the form data together with the
                                            // status, while the other positive actions send only a
                                            // status change.
                                            submitFormData(
                                                SubmitAction.SUBMIT_SUCCESS,
                                                ActionType.SUCCESSFUL.value
                                            )
                                        }

                                    }
                                } else {
                                    showNetworkError()
                                }
                            }
                        else if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.RESUMED.value) {


                                val taskLocation = Utils.getLocation(taskDetail?.getGPSCoordinate())
                                val currentLocation = Utils.getLocation(latitude, longitude)
                                val distance = taskLocation?.let {
                                    Utils.calculateDistance(it, currentLocation)
                                }
                                if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForResume == true){
                                    taskDetail?.agentAppSettings?.geoFenceForResumeRadius?.let {
                                        val radius = it.toDouble()
                                        Log.d("DFF","radius = $radius, distance= $distance")
                                        if(radius < distance){
                                            requireContext().let {
                                                    it1 ->
                                                AlertUtils.showToast(it1,"You are ${distance - radius} meters away " +
                                                        "to resume the task. You should be within $radius meters " +
                                                        "of Client location to resume the Task")
                                            }
                                            invalidateSeekBar(seek)
                                            return
                                        }

                                    }
                                }

                                if(taskDetail?.agentAppSettings?.identityVerificationForStart==true){
                                    requestFaceAuth(SubmitAction.SUBMIT_RESUME,ActionType.RESUMED)
                                    return
                                }


                                updateStatus(SubmitAction.SUBMIT_RESUME.value,
                                    ActionType.RESUMED.value)

                            }
                        // Reached after every positive action that did not return early, including
                        // those whose validation failed or whose label matched nothing.
                        invalidateSeekBar(seek)

                    }

                    0 -> {
                        // when a negative status is called then , check Internet
                        if (requireView().findViewById<TextView>(R.id.tvNegativeSlider)?.visibility == View.GONE){
                            return
                        }
                        if (requireView().findViewById<TextView>(R.id.tvNegativeSlider).text
                            == ActionType.CANCELED.value
                        ) {

                            // Each negative action requires a connection. When offline, it shows
                            // the network error and sends nothing.
                            if (NetworkConnection.isConnected(requireContext())) {

                            // Cancel and fail tint the bottom layout before sending the status,
                            // while decline leaves the color as it is.
                            requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout)
                                .setBackgroundColor(ContextCompat.getColor(
                                requireContext(), R.color.negative_btn))

                                updateStatus(SubmitAction.SUBMIT_CANCEL.value,
                                    ActionType.CANCELED.value)

                            } else {
                                showNetworkError()
                            }

                        } else if (requireView().findViewById<TextView>(R.id.tvNegativeSlider)
                                .text == ActionType.FAILED.value) {

                            if (NetworkConnection.isConnected(requireContext())) {

                            requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout)
                                .setBackgroundColor(ContextCompat.getColor(
                                requireContext(), R.color.negative_btn))

                                updateStatus(SubmitAction.SUBMIT_FAIL.value,
                                    ActionType.FAILED.value)

                            } else {
                                showNetworkError()
                            }
                        } else if (requireView().findViewById<TextView>(R.id.tvNegativeSlider)
                                .text == ActionType.DECLINED.value) {
                            if (NetworkConnection.isConnected(requireContext())) {
                                updateStatus(SubmitAction.SUBMIT_DECLINE.value,
                                    ActionType.DECLINED.value)
                            } else {
                                showNetworkError()
                            }

                        }
                        // Reached after every negative action, whether it was sent, blocked by the
                        // network check, or matched no label.
                        invalidateSeekBar(seek)
                    }

                    else -> {

                    }

                }
            }
        })

    }
}
