package com.renbetix.trackQilk.view

import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LiveData
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.FileModelResponse
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.room.TaskStatusRecord
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.renbetix.trackQilk.view.fields.DocumentsField
import com.renbetix.trackQilk.view.fields.ImagesField
import com.renbetix.trackQilk.view.fields.SignatureField
import com.google.gson.Gson
import java.io.File

/**
 * Drives a task through its status stages (accept or acknowledge, pickup, start, arrive,
 * pause/resume, finish) and renders its dynamic form fields. The slider labels and pause button
 * follow the current stage.
 */
class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener, OnSelectDateListener,
    FaceAuthListener {
    /**
     * uploadFile indexes this list by field position, so positions must match the rendered field
     * order.
     */
    var dynamicFields: List<BaseDynamicField<*>> = ArrayList()
    private val progressBar = CustomProgressBar()

    var taskDetail: TaskDetailModelResponse.TaskDetail? = null
    private var taskID: Int = 0
    /**
     * Serialized to JSON and saved in the local database whenever an action update completes.
     */
    private var statusArray: List<TaskStatusUpdateRequest> = ArrayList()
    var FileData: List<FileData> = ArrayList()
    private var taskStatusRecord: TaskStatusRecord? = null
    private var isPickupTask: Boolean = false
    private var arrivedButton: Boolean = false
    private var isFaceAuth: Boolean = false
    private var isSelectedFaceAuthField: Boolean = false
    private var hideCancelButton: Boolean = false

    private fun onActionUpdateDone(
        actionType: String,
        status: String
    ) {
        binding.status.text = actionType
        // Reschedule is offered only when the agent settings enable it and the new action is not
        // one of the pre-start stages.
        binding.btnReschedule.visibility = if (taskDetail?.agentAppSettings?.isRescheduleTaskEnabled == true && !Utils.isBeforeStart(Utils.getActionType(actionType))) View.VISIBLE else View.GONE

        requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility =
            View.GONE

        // An empty statusArray persists nothing. The first save inserts a record and later saves
        // update that same record, so one fragment keeps a single row per task.
        if (statusArray.isNotEmpty()) {
            if (taskStatusRecord == null) {
                // The record holds the status list as JSON, keyed by task ID and the session
                // user's ID.
                taskStatusRecord = TaskStatusRecord(
                    taskID.toString(),
                    Gson().toJson(statusArray),
                    AppSession.geSessionInstance().userId.toString(),
                    null,
                    status
                )
                RoomDb.db.taskStatusDao().insert(taskStatusRecord!!)
            } else {
                taskStatusRecord?.statusID = status
                taskStatusRecord?.data = Gson().toJson(statusArray)
                RoomDb.db.taskStatusDao().updateTasks(taskStatusRecord!!)
            }
        }

        if (status == SubmitAction.SUBMIT_ACKNOWLEDGE.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
            updateFieldsStatus(actionType)

        } else if (status == SubmitAction.SUBMIT_START.value) {
            if (arrivedButton) {
                showArriveAction()
                taskDetail?.status = ActionType.STARTED.value
                taskDetail?.nextStatus = ActionType.ARRIVE.value
            } else {
                showSuccessfulAction()
                taskDetail?.status = ActionType.STARTED.value
                taskDetail?.nextStatus = ActionType.SUCCESSFUL.value
            }
            updateFieldsStatus(actionType)

        } else if (status == SubmitAction.SUBMIT_ACCEPT.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
            updateFieldsStatus(actionType)

        } else if (status == SubmitAction.SUBMIT_ARRIVED.value) {
            requireView().findViewById<AppCompatButton>(R.id.btnPause).visibility = View.VISIBLE
            showSuccessfulAction()
            updateFieldsStatus(actionType)
            taskDetail?.status = ActionType.ARRIVED.value
            taskDetail?.nextStatus = ActionType.SUCCESSFUL.value
        } else if (status == SubmitAction.SUBMIT_RESUME.value) {
            // Resume returns to the step that was pending before the pause, which is read from
            // nextStatus.
            if (taskDetail?.nextStatus == ActionType.ARRIVE.value) {
                showArriveAction()
                taskDetail?.status = ActionType.STARTED.value
                taskDetail?.nextStatus = ActionType.ARRIVE.value
            } else {
                // With the arrived step turned off, a resumed task never passes through ARRIVED,
                // so it goes back to STARTED.
                if(taskDetail?.agentAppSettings?.showArrivedButton == true) {
                    taskDetail?.status = ActionType.ARRIVED.value
                } else {
                    taskDetail?.status = ActionType.STARTED.value
                }
                taskDetail?.nextStatus = ActionType.SUCCESSFUL.value
                showSuccessfulAction()
            }

        } else if (status == SubmitAction.SUBMIT_PICKUP.value) {
            showStartAction()
            updateFieldsStatus(actionType)

        } else if (status == SubmitAction.SUBMIT_PAUSE.value) {
            val nextStatus = taskDetail?.nextStatus
            // A pending ARRIVE means the agent has not arrived yet, so the paused task counts as
            // STARTED. Otherwise it counts as ARRIVED.
            if (nextStatus == ActionType.ARRIVE.value) {
                taskDetail?.status = ActionType.STARTED.value
            } else {
                taskDetail?.status = ActionType.ARRIVED.value
            }
            showResumeAction()
            updateFieldsStatus(actionType)
        } else if (status == SubmitAction.SUBMIT_CANCEL.value) {
            Toast.makeText(requireContext(), "Canceled successfully", Toast.LENGTH_SHORT).show()
            // finish() does not end this method, so the status assignment at the end still runs.
            activity?.finish()
        } else if (status == SubmitAction.SUBMIT_DECLINE.value) {
            Toast.makeText(requireContext(), "Declined successfully", Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else if (status == SubmitAction.SUBMIT_FAIL.value) {
            Toast.makeText(requireContext(), "Failed successfully", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }

        // For every status except resume, the task's status ends up as actionType, replacing any
        // status set in the branches above. Resume keeps the status its branch chose.
        if (status != SubmitAction.SUBMIT_RESUME.value) {
            taskDetail?.status = actionType
        }
    }

    private fun checkCancelButtonVisibility() {
        if (hideCancelButton)
            binding.actionView.tvNegativeSlider.visibility = View.GONE
        else
            binding.actionView.tvNegativeSlider.visibility = View.VISIBLE
        binding.actionView.tvNegativeSlider.text = ActionType.CANCELED.value
    }

    private fun checkFailButtonVisibility() {
        if (hideCancelButton)
            binding.actionView.tvNegativeSlider.visibility = View.GONE
        else
            binding.actionView.tvNegativeSlider.visibility = View.VISIBLE
    }

    private fun updateFieldsStatus(actionType: String) {
        if (dynamicFields.isNotEmpty()) {
            // Fields are updated before the reload, so they carry the new stage when loadData
            // runs.
            dynamicFields.forEach { it.updateStatus(Utils.getActionType(actionType)) }
        }
        // The form is reloaded only for these in-progress stages. Terminal stages close the
        // activity instead.
        if (actionType == ActionType.ACKNOWLEDGE.value ||
            actionType == ActionType.ACKNOWLEDGE_STATUS.value ||
            actionType == ActionType.ACCEPTED.value ||
            actionType == ActionType.STARTED.value ||
            actionType == ActionType.ARRIVED.value ||
            actionType == ActionType.RESUMED.value ||
            actionType == ActionType.PICKED_UP.value
        ) {
            loadData(taskDetail)
            taskDetail?.status = actionType
        }
    }

    private fun showPickupAction() {
        binding.actionView.tvNegativeSlider.text = ""
        // INVISIBLE keeps the slider's space in the layout, while GONE would let the positive
        // slider shift.
        binding.actionView.tvNegativeSlider.visibility = View.INVISIBLE
        binding.actionView.tvPositiveSlider.text = ActionType.PICKUP.value
        // Pickup has no named next step, so nextStatus is cleared to an empty string.
        taskDetail?.nextStatus = ""
    }

    private fun showStartAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.Start.value
        checkCancelButtonVisibility()
        binding.actionView.tvNegativeSlider.text = ActionType.CANCELED.value
        taskDetail?.nextStatus = ActionType.Start.value
    }

    private fun showArriveAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.ARRIVED.value
        checkFailButtonVisibility()
        binding.actionView.tvNegativeSlider.text = ActionType.FAILED.value
        taskDetail?.nextStatus = ActionType.ARRIVE.value
        // Arrive is only offered after start, so this sets the started state itself and does not
        // depend on the caller.
        taskDetail?.status = ActionType.STARTED.value
        requireView().findViewById<AppCompatButton>(R.id.btnPause).visibility = View.VISIBLE
    }

    private fun showResumeAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.RESUMED.value
        binding.actionView.tvNegativeSlider.visibility = View.INVISIBLE
        requireView().findViewById<AppCompatButton>(R.id.btnPause).visibility = View.GONE
    }

    private fun showSuccessfulAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.SUCCESSFUL.value
        checkFailButtonVisibility()
        binding.actionView.tvNegativeSlider.text = ActionType.FAILED.value
        requireView().findViewById<AppCompatButton>(R.id.btnPause).visibility = View.VISIBLE
    }

    private fun showAcknowledgeAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.ACKNOWLEDGE_VALUE.value
        binding.actionView.tvNegativeSlider.visibility = View.GONE
    }

    private fun showAcceptAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.Accept.value
        binding.actionView.tvNegativeSlider.text = ActionType.Decline.value
    }

    private fun uploadFile(uri: Uri?, pos: Int, adapterpos: Int, file: File? = null) {
        // With no connection this returns silently: no upload, no progress bar and no message.
        if (NetworkConnection.isConnected(context)) {
            // Field types are matched as exact, case-sensitive strings, and "signature" is
            // lowercase. A field whose type matches none of them is uploaded but never refreshed.
            if (dynamicFields[pos].fieldData.taskDetail.fieldType == "Image") {
                (dynamicFields[pos] as ImagesField).notifyListItem(pos)
            } else if (dynamicFields[pos].fieldData.taskDetail.fieldType == "Document") {
                (dynamicFields[pos] as DocumentsField).notifyListItem(pos)
            } else if (dynamicFields[pos].fieldData.taskDetail.fieldType == "signature") {
                (dynamicFields[pos] as SignatureField).notifyListItem(pos)
            }
            // An adapterpos of -1 means there is no list entry to mark as uploading.
            val fileData =
                if (adapterpos != -1) dynamicFields[pos].fieldData.stateData.fileData?.get(adapterpos) else null
            fileData?.isUploading = true
            progressBar.show(requireContext(), "Please Wait...")

            var data: LiveData<FileModelResponse>? = null

            // A ready File takes priority. Otherwise uri must be non-null, or the !! throws.
            if (file != null) {
                data = viewModel?.uploadFile(file)
            } else {
                data = viewModel?.uploadFile(uri!!, requireContext())
            }

            // Face-auth uploads pass the first returned URL on; other uploads store it on the field's file entry.
            data?.observe(viewLifecycleOwner) {
                hideLoading()
                if (it.isSuccess == true) {
                    // The non-face-auth path reads fileData at adapterpos, so it needs a valid
                    // index into that field's file list.
                    if (isSelectedFaceAuthField || isFaceAuth) {
                        val fileUrls = it.resultSet?.fileUrls
                        if (fileUrls != null) {
                            if (fileUrls.isNotEmpty()) {
                                // Only the first returned URL is used. A null or empty URL list
                                // still reports face-auth success, just without a URL.
                                onFaceAuthSuccess(fileUrls[0])
                            } else {
                                onFaceAuthSuccess()
                            }
                        } else {
                            onFaceAuthSuccess()
                        }
                    } else {
                        var fileData: FileData? =
                            dynamicFields[pos].fieldData.stateData.fileData?.get(adapterpos)
                        fileData?.isUploading = true
                        val fileUrls = it.resultSet?.fileUrls
                        if (fileUrls != null) {
                            if (fileUrls.isNotEmpty()) {
                                fileData =
                                    dynamicFields[pos].fieldData.stateData.fileData?.get(adapterpos)
                                fileData?.url = fileUrls[0]
                            }
                        }
                        when (dynamicFields[pos].fieldData.taskDetail.fieldType) {
                            "Image" -> {
                                (dynamicFields[pos] as ImagesField).notifyListItem(pos)
                            }

                            "Document" -> {
                                (dynamicFields[pos] as DocumentsField).notifyListItem(pos)
                            }

                            "signature" -> {
                                (dynamicFields[pos] as SignatureField).notifyListItem(pos)
                            }
                        }
                    }
                } else {
                    // Failed uploads leave the file entry's url unset and show the server message.
                    hideLoading()
                    AlertUtils.showToast(requireContext(), it.message)
                }
            }
        }

    }

}
