package com.renbetix.trackQilk.view

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.DynamicFormRequest
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener, OnSelectDateListener,
    FaceAuthListener {
    /**
     * These start at 0.0, so a field stamped before they are set sends "0.0" as its coordinates.
     */
    var latitude : Double = 0.0
    var longitude : Double = 0.0

    private var dynamicFields: MutableList<BaseDynamicField<*>> = mutableListOf()
    private var taskDetail : TaskDetailModelResponse.TaskDetail? = null
    private var barcodeList = mutableListOf<String>()
    private var customerSignature = mutableListOf<String>()
    private var FileData = mutableListOf<FileData>()
    private var DynamicForm = mutableListOf<DynamicForm>()
    private var notes = mutableListOf<String>()
    var invoiceTemplate: String?= null

    // Builds the request body from the filled fields; answered fields get the current
    // location and time if they have none yet.
    private fun getPreparedData(): DynamicFormRequest {
        val dynamic = mutableListOf<DynamicForm>()
        customerSignature.clear()
        barcodeList.clear()
        DynamicForm.clear()
        FileData.clear()
        notes.clear()
        val body = DynamicFormRequest()
        // A missing task detail sends 0 for both IDs.
        body.taskId =  taskDetail?.taskID?: 0
        body.templateId =  taskDetail?.templateId?: 0
        dynamicFields.forEach { field ->
            if (field.fieldData.taskDetail.fieldType == "section_header") {
                return@forEach
            }

            // Fields with an ID are collected into dynamicFormData. Fields without one fill
            // dedicated request properties according to their type.
            if (field.fieldData.taskDetail.ID != null) {
                val data = field.filledData

                // Table fields are stamped only when they have table rows. They are stamped again
                // below if they also carry a value or files.
                if (field.fieldData.taskDetail.fieldType == "Price Table" || field.fieldData.taskDetail.fieldType == "Table") {
                    if (data.tableData.isNullOrEmpty().not()) {
                        val longitude = data.longitude
                        val latitude = data.latitude
                        val actionDate = data.actionDateTime
                        if (longitude == null || latitude == null){
                            // Location and time are stamped only where missing, and filledData is
                            // changed in place, so a second call keeps the first stamp.
                            data.latitude = this.latitude.toString()
                            data.longitude = this.longitude.toString()
                        }
                        if (actionDate == null){
                            data.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }
                }

                 // Text-like fields count as answered by their value, all others by their files
                 if (field.fieldData.taskDetail.fieldType != "signature" && field.fieldData.taskDetail.fieldType != "Image" && field.fieldData.taskDetail.fieldType != "customer_signature"
                     && !data.value.isNullOrEmpty() && data.value!!.length > 0){
                         val longitude = data.longitude
                         val latitude = data.latitude
                         val actionDate = data.actionDateTime
                         if (longitude == null || latitude == null){
                             data.latitude = this.latitude.toString()
                             data.longitude = this.longitude.toString()
                         }
                         if (actionDate == null){
                             data.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                         }
                 } else if (data.fileData.isNullOrEmpty().not()) {
                         val longitude = data.longitude
                         val latitude = data.latitude
                         val actionDate = data.actionDateTime
                         if (longitude == null || latitude == null){
                             data.latitude = this.latitude.toString()
                             data.longitude = this.longitude.toString()
                         }
                         if (actionDate == null){
                             data.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                         }
                 }
                // Every field with an ID is sent, even an unanswered one; only answered fields are
                // stamped with location and time.
                dynamic.add(data)

            } else {
                if (field.fieldData.taskDetail.fieldType == "notes") {
                    val theString = field.filledData.value
                    if (theString != null) {
                        // The notes value is parsed as a JSON array of strings, for example
                        // "[\"a\",\"b\"]" becomes ["a", "b"]; Gson throws on text that is not such
                        // an array.
                        body.notes = Gson().fromJson(theString, object : TypeToken<List<String>>() {}.type)
                    }
                    if (field.filledData.value.isNullOrEmpty().not()) {
                        val longitude = field.filledData!!.longitude
                        val latitude = field.filledData!!.latitude
                        val actionDate = field.filledData!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.filledData!!.latitude = this.latitude.toString()
                            field.filledData!!.longitude = this.longitude.toString()                        }
                        if (actionDate == null){
                            field.filledData!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }
                } else if (field.fieldData.taskDetail.fieldType == "Barcode") {
                    val barcode = field.filledData.value!!
                    // Only one barcode is sent, and a later Barcode field replaces an earlier one.
                    // The Image, signature and notes branches overwrite their request property the
                    // same way.
                    body.barcode = listOf(barcode)
                    if (field.filledData.value.isNullOrEmpty().not()) {
                        val longitude = field.filledData!!.longitude
                        val latitude = field.filledData!!.latitude
                        val actionDate = field.filledData!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.filledData!!.latitude = this.latitude.toString()
                            field.filledData!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.filledData!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }

                } else if (field.fieldData.taskDetail.fieldType == "Image") {
                    body.imageUrlsAndCaptions = field.filledData.fileData
                    if (field.filledData!!.fileData.isNullOrEmpty().not()) {
                        val longitude = field.filledData!!.longitude
                        val latitude = field.filledData!!.latitude
                        val actionDate = field.filledData!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.filledData!!.latitude = this.latitude.toString()
                            field.filledData!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.filledData!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }

                } else if (field.fieldData.taskDetail.fieldType == "signature") {
                    val signatures = mutableListOf<String>()
                    field.filledData!!.fileData?.forEach { sign ->
                        val url = sign.url ?:  return@forEach
                        signatures.add(url)
                    }
                    body.agentSignatures = signatures
                    if (field.filledData!!.fileData.isNullOrEmpty().not()) {
                        val longitude = field.filledData!!.longitude
                        val latitude = field.filledData!!.latitude
                        val actionDate = field.filledData!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.filledData!!.latitude = this.latitude.toString()
                            field.filledData!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.filledData!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }
                }
            }
            Log.d("Response Note", "" + Gson().toJson(body))
        }
        body.dynamicFormData = dynamic
        Log.d("body", "body - " + Gson().toJson(body))
        return body
    }

    fun submitFormData(action: SubmitAction, actionType: String) {
        // Throws if the fragment has no view, so this may only be called while the view exists.
        val submitBtnStatus = view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!
        submitBtnStatus.visibility = View.VISIBLE
        val body = getPreparedData()
        // Each call adds another observer, tied to the view lifecycle so it stops when the view is
        // destroyed.
        getViewModel()?.dynamicForm(body)?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess == true) {
                // A reschedule does not record the action on the selected task or update its
                // status.
                if (action != SubmitAction.SUBMIT_RESCHEDULE) {
                    Singleton.setActionAppliedOnSelectedTask(action.value)
                    updateStatus(action.value, actionType)
                    // Only SUBMIT_SUCCESS closes the activity; the toast is skipped when an
                    // invoice template is set.
                    if (action == SubmitAction.SUBMIT_SUCCESS) {
                        if (invoiceTemplate.isNullOrBlank().not()) {
                            activity?.finish()
                        } else {
                            Toast.makeText(requireContext(), "Submitted successfully", Toast.LENGTH_SHORT).show()
                            activity?.finish()
                        }
                    }
                } else {
                    onRescheduleDone()
                }
            } else if (action == SubmitAction.SUBMIT_RESCHEDULE){
                onRescheduleDone()
            }else {
                // The status layout is hidden again only on this failure path; on success it stays
                // visible.
                view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!.visibility = View.GONE
                AlertUtils.showToast(requireContext(),result.errorMessage)
            }
        }
    }

}
