package com.renbetix.trackQilk.view

import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import java.util.HashMap

// This file shows part 3 of the DynamicFormFragment class. It covers loading the task's
// form fields into the view, creating each field, and requesting and handling task details.
// Members it uses that are declared in other parts:
// constructor()
// fun setArrivedButton(arrivedButton: Boolean)
// fun setAcknowledgementType(acknowledgementType: String)
// fun getBinding(): FragmentDynamicFormBinding
// fun setTaskIDSig(taskIDSig: Int)
// fun setTaskPD(taskPD: Int)
// fun setCaptionFlag(captionFlag: Boolean)
// fun setCaptionFlagMandatory(captionFlagMandatory: Boolean)
// fun setHideCancelButton(hideCancelButton: Boolean)
// fun setHideFailedButton(hideFailedButton: Boolean)
// fun setOtp(otp: String)
// fun setOtpTaskStatus(otpTaskStatus: String)
// fun setOtpActive(otpActive: Boolean)
// private fun hideLoading()
// private fun publishData(taskDetail: TaskDetailModelResponse.TaskDetail)
class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener,
    OnSelectDateListener, FaceAuthListener {
    /**
     * Shadowed by the taskID parameter of requestTaskDetails, which reads only its parameter.
     */
    private var taskID = 0

    /**
     * Assigned only when the task detail carries a non-null template, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var invoiceTemplate: String

    private lateinit var progressBar: CustomProgressBar
    lateinit var dynamicFields: MutableList<BaseDynamicField<*>>
    private lateinit var DynamicForm: MutableList<DynamicForm>

    var totalPriceFieldIndex = 0
    /**
     * Keyed by sectionId, so each section keeps one "Price Total" position; a later one in the
     * same section overwrites the earlier.
     */
    lateinit var totalPriceFieldIndexMap: HashMap<Double, Int>
    private lateinit var fileContainerFieldsMap: HashMap<Int, String>

    private lateinit var statusArray: MutableList<TaskStatusUpdateRequest>

    private var loadedDynamicFields: Boolean = false
    var taskDetail: TaskDetailModelResponse.TaskDetail? = null
        private set


    companion object {

        /**
         * Creates a new instance of the fragment
         */
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }
    }


    /**
     * Runs once per fragment: the flag is set before any field is built, so a second call, or one
     * after an exception partway through, adds nothing. dynamicFields, fileContainerFieldsMap and
     * totalPriceFieldIndexMap must be initialised first.
     */
    private fun loadData(taskDetail: TaskDetailModelResponse.TaskDetail?) {
        if (loadedDynamicFields) return
        loadedDynamicFields = true
        val factory = DynamicFieldFactory(requireContext(), this)
        taskDetail?.run {
            // set data in global objects which need in dynamic fields
            captionFlag = true
            // Each agentAppSettings!! throws if the task detail has no settings.
            captionFlagMandatory = agentAppSettings!!.addImageCaptionMandatory
            hideCancelButton = agentAppSettings!!.hideCancelButton
            hideFailedButton = agentAppSettings!!.hideFailedButton
            // Inside run, a bare otp resolves to the task detail's property, so the fragment's
            // setter needs the qualified receiver.
            this@DynamicFormFragment.otp = this.otp
            otpActive = this.OTPActivate
            otpTaskStatus = this.OTPTaskStatus
            taskIDSig = this.taskID!!
            taskPD = this.taskPdID!!
            if (this.invoiceTemplate != null) {
                this@DynamicFormFragment.invoiceTemplate = this.invoiceTemplate!!
            }
            // A missing settings object or flag hides the arrived button rather than failing.
            arrivedButton = this.agentAppSettings?.showArrivedButton ?: false
            // Throws if either the settings or the acknowledgement type is null.
            acknowledgementType = this.agentAppSettings?.acknowledgementType!!
            // Running position for the built-in fields; each one gets the value before the
            // increment, e.g. notes and images on gives positions 0 and 1.
            var position = 0

            val fieldsData = this.fieldsData

            // With no prepared field data, the form is built from the settings flags, then the
            // template fields or sections, then the grand total, in that order.
            if (fieldsData.isNullOrEmpty()) {


                //create separate fields for non-dynamic fields

                //create Notes Field

                if (agentAppSettings!!.addNotes) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "notes"
                    taskDetail.fieldMandatory = agentAppSettings?.addNotesMandatory
                    taskDetail.fieldName = "Add Notes"
                    taskDetail.setAgentCan("W")
                    taskDetail.setIsFieldEditBeforeStart(false)

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }


                //create Images field
                if (agentAppSettings!!.addImages) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "Image"
                    taskDetail.fieldMandatory = agentAppSettings?.addImagesMandatory
                    taskDetail.fieldName = "Add Images"
                    taskDetail.setAgentCan("W")
                    taskDetail.setIsFieldEditBeforeStart(false)
                    taskDetail.fieldTypeValue = "G"

                    // Stored before the increment, so the key equals the position given to this
                    // field.
                    fileContainerFieldsMap[position] = "Image"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }

                //create signature field
                if (agentAppSettings!!.addSignature) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "signature"
                    taskDetail.fieldMandatory = agentAppSettings?.addSignatureMandatory
                    taskDetail.fieldName = "Add Signature"
                    taskDetail.setAgentCan("W")
                    taskDetail.setIsFieldEditBeforeStart(false)

                    fileContainerFieldsMap[position] = "signature"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }

                //create barcode field
                if (agentAppSettings!!.addBarcode) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "Barcode"
                    taskDetail.fieldMandatory = agentAppSettings?.addBarcodeMandatory
                    taskDetail.fieldName = "Add Barcode"
                    taskDetail.setAgentCan("W")
                    taskDetail.setIsFieldEditBeforeStart(false)

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }

                // Reuses the agent signature's mandatory setting.
                if(showCustomerSignatureToAgent){
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "customer_signature"
                    taskDetail.fieldMandatory = agentAppSettings?.addSignatureMandatory
                    taskDetail.fieldName = "Customer Signature"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }

                // Sections, when present, replace the flat template list entirely.
                if (sections.isNullOrEmpty()) {
                    lstTaskTemplateDetail?.forEach { field ->
                        when (field.getFieldType()) {
                            "Image", "Document", "signature" -> {
                                fileContainerFieldsMap[position] = field.getFieldType()!!
                            }

                            "Price Total" -> {
                                // After the loop this holds the last "Price Total" position.
                                totalPriceFieldIndex = position
                                totalPriceFieldIndexMap[field.sectionId] = position
                                // A missing total starts at "0".
                                field.fieldValue = field.fieldValue ?: "0"
                            }
                        }

                        val dynamicField = factory.getField(
                            FieldData(field, DynamicForm()),
                            status ?: ActionType.ASSIGNED.value
                        )
                        dynamicField.setPosition(position++)
                        binding.containerView.addView(dynamicField.getView())
                        dynamicFields.add(dynamicField)
                    }
                } else {
                    // Adds at dynamicFields.size without advancing the local position counter.
                    loadSectionsData()
                }

                //create grand total field

                grandTotalField?.let { taskDetail ->
                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }


            } else {
                fieldsData.forEach { fieldData ->

                    if (fieldData.taskDetail.fieldType == "Price Total") {
                        totalPriceFieldIndex = position
                        fieldData.taskDetail.fieldValue =
                            fieldData.taskDetail.fieldValue ?: "0"
                        totalPriceFieldIndexMap[fieldData.taskDetail.sectionId] =
                            position
                    }

                    val dynamicField = factory.getField( fieldData, status ?: ActionType.ASSIGNED.value)
                    dynamicField.setPosition(position++)
                    binding.containerView.addView(dynamicField.getView())
                    dynamicFields.add(dynamicField)
                }
            }
        }
    }

    private fun loadSectionsData() {
        val factory = DynamicFieldFactory(requireContext(), this)
        // Reads the fragment's taskDetail property, not the argument given to loadData, and throws
        // if it or its sections are null.
        taskDetail?.sections!!.forEach { section ->
            val tempHeaderField = TaskDetailModelResponse.LstTaskTemplateDetail()
            tempHeaderField.fieldValue = section.title
            tempHeaderField.fieldName = "Header"
            tempHeaderField.fieldID = section.id.toInt()
            tempHeaderField.fieldType = "section_header"

            addNewField(tempHeaderField, factory)

            section.fields.forEach { field ->
                addNewField(field, factory)
            }
        }
    }

    /**
     * Adds a field at the end of the form and to the container view
     */
    private fun addNewField(
        field: TaskDetailModelResponse.LstTaskTemplateDetail,
        factory: DynamicFieldFactory
    ) {

        if (field.fieldType == "Price Total") {
            // Set before the add, so it equals the index the new field will have in dynamicFields.
            totalPriceFieldIndex = dynamicFields.size
            totalPriceFieldIndexMap[field.sectionId] = totalPriceFieldIndex
            field.fieldValue = field.fieldValue ?: "0"
        }

        val dynamicField = factory.getField(
            FieldData(field, DynamicForm()),
            this.taskDetail?.status ?: ActionType.ASSIGNED.value
        )
        // The position equals the field's index in dynamicFields.
        dynamicField.setPosition(dynamicFields.size)
        binding.containerView.addView(dynamicField.getView())
        dynamicFields.add(dynamicField)
    }


    /**
     * Request to Get TaskDetail from Api
     */
    private fun requestTaskDetails(taskID: Int, pickUpPoint: Boolean) {
        // Offline, only a toast is shown and the progress bar is never opened.
        if (NetworkConnection.isConnected(requireContext())) {
            progressBar.show(requireContext(), "Loading")
            // The observer is tied to the view lifecycle, so a result arriving after the view is
            // destroyed is dropped; each call registers a fresh observer.
            viewModel?.taskListDetailById(
                taskID,pickUpPoint
            )?.observe(viewLifecycleOwner) { response ->
                if (response.isSuccess!!) {
                    AppSession.geSessionInstance().taskDetailModel =
                        response.getResultSet()?.taskDetail

                    val taskDetail = response.getResultSet()?.taskDetail

                    taskDetail?.let {
                        // The latest locally recorded status overrides the server's status; with
                        // none recorded the server value stands.
                        if (statusArray.isNotEmpty()) {
                            it.status = statusArray[statusArray.size - 1].getStatus()
                            // A submitted pickup is shown as picked up.
                            if (it.status == SubmitAction.SUBMIT_PICKUP.value) {
                                it.status = ActionType.PICKED_UP.value
                            }
                        }

                        publishData(it)

                    }
                } else {
                    AlertUtils.showToast(
                        requireContext(),
                        response.errorMessage?.toString()
                    )
                }
                // Runs on both success and failure, closing the progress bar opened above.
                hideLoading()
            }
        } else {
            AlertUtils.showToast(
                TrackQlikApplication.context!!,
                getString(R.string.no_internet)
            )
        }
    }

}
