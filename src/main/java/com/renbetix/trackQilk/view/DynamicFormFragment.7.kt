package com.renbetix.trackQilk.view

import android.location.Address
import android.location.Geocoder
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.room.TaskStatusRecord
import com.renbetix.trackQilk.tracker.ApiUtils
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.renbetix.trackQilk.view.alerts.SignatureAlertHelper
import com.renbetix.trackQilk.view.alerts.signatureAlertClickListener
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.renbetix.trackQilk.view.fields.DateField
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DynamicFormFragment : MvvmBaseFragment<FormViewModel?>(), FieldInteractionListener,
    OnSelectDateListener, FaceAuthListener {
    private var faceAuthFileUrl: String? = null
    private var isFaceAuth: Boolean = false
    private var selectedFieldPosition = 0
    private var taskDetail: TaskDetailModelResponse.TaskDetail? = null
    private var dynamicFields: List<BaseDynamicField<*>> = ArrayList()


    private var isPickupTask: Boolean = false
    private var taskID = 0
    private var statusArray: MutableList<TaskStatusUpdateRequest> = ArrayList()
    private var customerSignature: List<String>? = null
    private var taskStatusRecord: TaskStatusRecord? = null


    /**
     * Runs validate() on every field and joins the non-empty messages one per line. Any message
     * shows an alert and yields false.
     */
    val isValidated: Boolean
        get() {
            val stringBuilder = StringBuilder()
            for (field in dynamicFields) {
                val error = field.validate()
                if (error.length > 0) {
                    // A separator goes only between messages, so the text never starts with a
                    // newline.
                    if (stringBuilder.length > 0) stringBuilder.append("\n")
                }
                stringBuilder.append(error)
            }
            if (stringBuilder.length > 0) {
                AlertHelper.showCustomAlert(
                    requireContext(), null,
                    stringBuilder.toString(), "Ok", null,
                    object : AlertItemClickListener {
                        override fun onClickedPositive() {
                        }

                        override fun onClickedNegative() {
                        }
                    })
                return false
            }
            return true
        }


    fun isValidatedEditBeforeFields(): Boolean {
        var i = 0
        val errorBuilder = StringBuilder()
        while (i < dynamicFields.size) {
            val field: BaseDynamicField<*> = dynamicFields[i]
            // Only fields whose flag is exactly TRUE are checked. A null flag is skipped.
            if (java.lang.Boolean.TRUE == field.fieldData.taskDetail.isFieldEditBeforeStart) {
                var error: String = field.validate()
                // Every non-empty message is put on its own line
                if (error.length > 0) {
                    error = "\n" + error
                }
                errorBuilder.append(error)
            }
            ++i
        }
        if (errorBuilder.isNotEmpty()) {
            AlertHelper.showCustomAlert(
                requireContext(), null,
                errorBuilder.toString(), "Ok", null,
                object : AlertItemClickListener {
                    override fun onClickedPositive() {
                    }

                    override fun onClickedNegative() {
                    }
                })
        }
        // Unlike isValidated, messages here each start with a newline, including the first.
        return errorBuilder.length == 0
    }

    fun validate() {
        val stringBuilder = StringBuilder()
        for (field in dynamicFields) {
            val error = field.validate()
            if (error.length > 0) {
                if (stringBuilder.length > 0) stringBuilder.append("\n")
            }
            stringBuilder.append(error)
        }
        if (stringBuilder.length > 0) {
            AlertHelper.showCustomAlert(
                requireContext(), null,
                stringBuilder.toString(), "Ok", null,
                object : AlertItemClickListener {
                    override fun onClickedPositive() {
                    }

                    override fun onClickedNegative() {
                    }
                })
        } else {
            val fieldDataList: MutableList<Any?> = ArrayList()
            for (field in dynamicFields) {
                if (field.fieldData.taskDetail.id == null) {
                    fieldDataList.add(field.filledData)
                } else {
                    fieldDataList.add(field.filledData)
                }
            }
        }
    }

    private fun getCustomerSignature(taskId: Int, taskPdID: Int) {
        val signatureData =
            viewModel?.getCustomerSignature(
                taskId,
                taskPdID
            )
        if (signatureData != null) {
            // Observed on the view lifecycle. Every emission opens a new signature alert, and the
            // URL may be null.
            signatureData.observe(
                viewLifecycleOwner
            ) { customerSignature ->
                val resultSet = customerSignature.resultSet
                customerSignatureURL = resultSet?.customerSignatureUrl
                SignatureAlertHelper.showCustomAlert(
                    requireContext(), "Customer Signature", customerSignatureURL, "OK",
                    null,
                    object : signatureAlertClickListener {
                        override fun onClickedPositive() {}
                        override fun onClickedNegative() {}
                    })
            }
        }
    }

    fun prepareStatus(status: String, actionType: String): TaskStatusUpdateRequest {
        // Recorded first as the caller's action type. The resume branch below may overwrite it.
        Singleton.setActionAppliedOnSelectedTask(actionType)

        // On pause, a next status of ARRIVE or SUCCESSFUL is kept in Singleton. Any other next
        // status leaves the stored value untouched.
        if(status== SubmitAction.SUBMIT_PAUSE.value){
            if(taskDetail?.nextStatus==ActionType.ARRIVE.value){
                Singleton.setActionNextStatus(ActionType.ARRIVE.value)
            }
            else if(taskDetail?.nextStatus==ActionType.SUCCESSFUL.value){
                Singleton.setActionNextStatus(ActionType.SUCCESSFUL.value)
            }
        }
        else if(status== SubmitAction.SUBMIT_RESUME.value){
            // On resume, the applied action is rewound to the step before the next one. ARRIVE
            // next means STARTED. SUCCESSFUL next means ARRIVED when the arrived button is shown,
            // otherwise STARTED.
            if(taskDetail?.nextStatus==ActionType.ARRIVE.value){
                Singleton.setActionNextStatus(ActionType.ARRIVE.value)
                Singleton.setActionAppliedOnSelectedTask(ActionType.STARTED.value)
            }
            else if(taskDetail?.nextStatus==ActionType.SUCCESSFUL.value){
                if (taskDetail?.agentAppSettings?.showArrivedButton==true){
                    Singleton.setActionAppliedOnSelectedTask(ActionType.ARRIVED.value)
                }
                else{
                    Singleton.setActionAppliedOnSelectedTask(ActionType.STARTED.value)
                }
                Singleton.setActionNextStatus(ActionType.SUCCESSFUL.value)
            }
        }


        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        val taskStatusUpdateRequest = TaskStatusUpdateRequest()


        // For a pickup task, the task ID comes from the session's task detail (0 when absent) and
        // this fragment's ID goes in the Pd slot. Otherwise the Pd ID is always 0.
        if (isPickupTask()) {
            taskStatusUpdateRequest.setTaskID(
                AppSession.geSessionInstance().taskDetailModel?.taskID ?: 0
            )
            taskStatusUpdateRequest.setTaskPdID(getTaskID())
        } else {
            taskStatusUpdateRequest.setTaskID(getTaskID())
            taskStatusUpdateRequest.setTaskPdID(0)
        }
        taskStatusUpdateRequest.setStatus(status)
        // Throws when the session has no user data or result set.
        taskStatusUpdateRequest.setAgentID(
            AppSession.geSessionInstance().userData!!.resultSet!!.loginID
        )
        taskStatusUpdateRequest.setLongitude(longitude)
        taskStatusUpdateRequest.setLatitude(latitude)
        taskStatusUpdateRequest.setActionDateTime(
            ApiUtils.StCurrentDateTime(
                Calendar.getInstance().time
            )
        )
        // The file URL and flag are attached only while face auth is set. updateStatus clears it
        // after each attempt.
        if (isFaceAuth) {
            taskStatusUpdateRequest.setFileUrl(faceAuthFileUrl)
            taskStatusUpdateRequest.setFaceAuthenticated(isFaceAuth)
        }
        val addresses: List<Address>
        // Reverse geocoding runs only when connected. Offline requests carry no agent GPS location
        // at all, not even an empty one.
        if (NetworkConnection.isConnected(requireContext())) {
            addresses = geocoder.getFromLocation(
                latitude,
                longitude, 1
            )
            // At most one result is requested, and only its first address line is sent.
            if (addresses.isNotEmpty()) {
                taskStatusUpdateRequest.setAgentGPSLocation(addresses[0].getAddressLine(0))
            } else {
                taskStatusUpdateRequest.setAgentGPSLocation("")
            }
        }
        return taskStatusUpdateRequest
    }
    fun updateStatus(status: String, actionType: String) {
        requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility = View.VISIBLE
        val taskStatus = prepareStatus(status, actionType)
        if (NetworkConnection.isConnected(requireContext())) {
            // Queued offline statuses are sent together with the new one
            val finalList: MutableList<TaskStatusUpdateRequest> = ArrayList()
            // Queued offline statuses go first, oldest first, so the server receives them in the
            // order they happened.
            finalList.addAll(statusArray)
            finalList.add(taskStatus)
            val statusData = viewModel?.taskupdateMultipleStatuses(finalList)
            if (statusData != null) {
                statusData.observe(
                    viewLifecycleOwner
                ) { taskDetailModelResponse ->
                    if (taskDetailModelResponse.isSuccess!!) {
                        onActionUpdateDone(
                            actionType,
                            status
                        )
                        statusArray.clear()
                        // Stored offline statuses for this task are deleted only when a record was
                        // loaded. The in-memory queue is cleared either way.
                        if (taskStatusRecord != null) {

                            viewModel?.deleteStatusesById(getTaskID().toString())


                        }


                    } else {
                       // On failure the Singleton action fields are reset. The queue is kept, so
                       // the next online attempt resends it.
                       Singleton.setActionNextStatus("")
                       Singleton.setActionAppliedOnSelectedTask("")
                        AlertUtils.showToast(requireContext(), "Failed to update status")
                    }
                    hideLoading()
                    invalidateFaceAuth()
                    requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility = View.GONE
                }
            }
        } else {
            // Offline, the status is queued and the screen advances as if the update succeeded.
            statusArray.add(taskStatus)
            onActionUpdateDone(actionType, status)
            invalidateFaceAuth()
        }
    }

    companion object
    {
        // The field at selectedFieldPosition must be a DateField, or the cast throws.
        private fun onDateSelected(fragment: DynamicFormFragment,calendar: Calendar)
        {
            val inputFormat = SimpleDateFormat("MMM-dd", Locale.US)
            // Dates are stored as yyyy-MM-dd with a zero-padded month and day.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.d("Response", "" + outputFormat.format(calendar.time))
            val dateField = fragment.getDynamicFields()[fragment.selectedFieldPosition] as DateField
            dateField.addDate(outputFormat.format(calendar.time))
        }
    }
}
