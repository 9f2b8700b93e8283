/*
 * Shows one task, its dynamic form and its status slider, and moves the task through its stages.
 * Task detail comes from the Room cache when one exists, otherwise from the API; publishData fills
 * the header and loadData builds the fields once into dynamicFields. Field callbacks record
 * selectedFieldPosition before opening a picker, scanner, dialog or screen, so the matching result
 * in onActivityResult or a dialog listener lands on that field. Each status change passes any
 * geofence, OTP or face-verification rule from the task's agent settings, then goes through
 * prepareStatus and updateStatus, which queue requests in statusArray and Room while offline and
 * send the queue with the next online change. onPause calls saveDataState, which writes the filled
 * form back to Room.
 */
package com.renbetix.trackQilk.view

import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.FragmentDynamicFormBinding
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.room.TaskItemDetail
import com.renbetix.trackQilk.room.TaskStatusRecord
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import android.widget.RelativeLayout
import android.widget.Toast
import com.renbetix.trackQilk.model.DynamicFormRequest
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.NetworkConnection
import java.util.HashMap
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.LinearLayout
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import android.Manifest
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.renbetix.trackQilk.Services.FloatingViewService
import com.renbetix.trackQilk.drawer.DigitalSignatureActivity
import com.renbetix.trackQilk.room.DbRecordStatus
import com.renbetix.trackQilk.utility.FileProviderUtils
import com.renbetix.trackQilk.view.fields.MainProductFieldRow
import com.facebook.shimmer.ShimmerFrameLayout
import droidninja.filepicker.FilePickerBuilder
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import com.annimon.stream.Stream
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.view.alerts.ProductSpinner
import com.renbetix.trackQilk.view.alerts.productClickListner
import com.renbetix.trackQilk.view.fields.BarCodeField
import com.renbetix.trackQilk.view.fields.DocumentsField
import com.renbetix.trackQilk.view.fields.ImagesField
import com.renbetix.trackQilk.view.fields.ProductField
import com.renbetix.trackQilk.view.fields.QrCodeField
import com.renbetix.trackQilk.view.fields.SignatureField
import java.util.Calendar
import android.location.Address
import android.location.Geocoder
import com.renbetix.trackQilk.tracker.ApiUtils
import com.renbetix.trackQilk.view.alerts.SignatureAlertHelper
import com.renbetix.trackQilk.view.alerts.signatureAlertClickListener
import com.renbetix.trackQilk.view.fields.DateField
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LiveData
import com.renbetix.trackQilk.model.FileModelResponse
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import com.renbetix.trackQilk.view.alerts.OtpAlertHelper
import android.app.DatePickerDialog
import android.os.Handler
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.utility.SingleButtonAlert
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.formatDate

/**
 * Hosts the dynamic form fields and routes every picker, scanner, signature, caption and table
 * result back to the field at selectedFieldPosition.
 *
 * Drives a task through its status stages (accept or acknowledge, pickup, start, arrive,
 * pause/resume, finish) and renders its dynamic form fields. The slider labels and pause button
 * follow the current stage.
 *
 * Task form screen that also receives field interactions, calendar date selections and face
 * authentication results.
 */
class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener, OnSelectDateListener,
    FaceAuthListener {

    companion object {
        /**
         * Creates a new instance of the fragment
         */
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }

        /**
         * Formats the picked day as yyyy-MM-dd, which is four-digit year, two-digit month and
         * two-digit day, and hands it to the date field the user tapped. The output pattern
         * matches the one openDatePicker uses, so both paths store the same format.
         */
        private fun onDateSelected(fragment: DynamicFormFragment,calendar: Calendar)
        {
            val inputFormat = SimpleDateFormat("MMM-dd", Locale.US)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.d("Response", "" + outputFormat.format(calendar.time))
            // The entry at selectedFieldPosition must be a DateField, or the cast throws
            // ClassCastException; onClicked sets that position for "Date" fields before any picker
            // opens.
            val dateField = fragment.dynamicFields[fragment.selectedFieldPosition] as DateField
            dateField.addDate(outputFormat.format(calendar.time))
        }
    }

    /**
     * Result and permission request codes share handlers, so each value must stay distinct. This
     * includes ViewUtils.RQ_SIGNATURE_ACTIVITY, used for the signature screen.
     */
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    /**
     * Assigned in onCreateView; as a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException, so nothing may touch the views before the view exists.
     */
    lateinit var binding: FragmentDynamicFormBinding
    /**
     * True while a "Face Authentication" form field started verification. uploadFile then passes
     * the preview URL to onFaceAuthSuccess, which marks that field instead of sending a status
     * change.
     */
    private var isSelectedFaceAuthField = false
    /**
     * True while face verification gates a status change. prepareStatus reads it to attach
     * faceAuthFileUrl and the flag to the request; invalidateFaceAuth clears it, and so does every
     * onActivityResult call.
     */
    private var isFaceAuth = false
    /**
     * Set by publishData from the cache or the API. Status changes rewrite its status and
     * nextStatus, and saveDataState serializes the whole object, including those values, back to
     * Room.
     */
    var taskDetail: TaskDetailModelResponse.TaskDetail? = null
    /**
     * Read from the "id" argument with default -1, so only a real id above zero makes
     * onViewCreated load anything. For a pickup task prepareStatus sends it as TaskPdID rather
     * than TaskID.
     */
    var taskID: Int = 0
    /**
     * Action waiting on face verification; requestFaceAuth stores it with selectedActionType and
     * onFaceAuthSuccess sends it once verification succeeds.
     */
    private var selectedSubmitAction: SubmitAction? = null
    private var selectedActionType: ActionType? = null
    /**
     * Chooses where an RQ_BARCODE_ACTIVITY result goes: true sends the text to a QrCodeField,
     * false to a BarCodeField. onClicked sets it for each scan.
     */
    private var isSelectedQRField = false
    /**
     * From the "pickUpPoint" argument. It shows the pickup address and times in the header, makes
     * accept or acknowledge lead to the Pickup slider label, and swaps TaskID and TaskPdID in
     * prepareStatus.
     */
    var isPickupTask: Boolean = false
    /**
     * Decides what the DatePickerDialog result does: true writes the date into a DateField, false
     * reschedules the task.
     */
    private var isSelectedDateField: Boolean = false
    /**
     * Index into dynamicFields of the field that opened the current picker or screen; every result
     * handler casts the entry at this index to the type it expects.
     */
    private var selectedFieldPosition: Int = 0
    val APP_TAG = "TrackQlik"
    /**
     * Shown while task detail loads and while a file uploads; hideLoading dismisses it.
     */
    private val progressBar: CustomProgressBar = CustomProgressBar()

    /**
     * Permission request code for the photo camera; when granted, onRequestPermissionsResult goes
     * straight to pickImageFromCamera.
     */
    private val CAMERA_REQUEST_CODE = 123
    /**
     * Permission request code for the barcode camera; when granted, onRequestPermissionsResult
     * resumes with goBarCode(barCodePosition).
     */
    private val CAMERA_REQUEST_BARCODE = 789
    /**
     * Permission request code for storage; when granted, onRequestPermissionsResult opens the
     * gallery picker.
     */
    private val READ_WRITE_EXTERNAL_STORAGE = 456
    /**
     * Result code of the gallery pick; the returned image is compressed before it is shown or
     * captioned.
     */
    private val IMAGE_PICK_CODE = 1000
    private val IMAGE_PICK_CODE_Custom = 3000
    /**
     * Result code of the document picker; the handler reads the picker's "SELECTED_DOCS" list.
     */
    val PICKFILE_RESULT_CODE = 5000
    /**
     * Result code of the camera capture that writes into photoFile.
     */
    private val IMAGE_CAPTURE_CODE = 2000
    /**
     * Read when the overlay permission screen returns: true navigates to the task's pickup
     * coordinates, false to destinationLat and destinationLng.
     */
    private var clickedPickupNav = false
    /**
     * Uri of the captioned image file returned by the caption screen, which is then uploaded.
     */
    private var file: Uri? = null
    /**
     * Field positions passed by the listeners index into this list.
     *
     * uploadFile indexes this list by field position, so positions must match the rendered field
     * order.
     */
    var dynamicFields: MutableList<BaseDynamicField<*>> = mutableListOf()
    /**
     * Room row for this task. Null means the task has no saved state yet, and saveDataState then
     * creates a pending row.
     */
    private var roomItemDetail: TaskItemDetail? = null
    /**
     * Task destination, parsed from gPSCoordinate in publishData; both map buttons and the overlay
     * permission result navigate here.
     */
    var destinationLat: Double? = 0.0
    var destinationLng: Double? = destinationLat
    /**
     * Field position kept across the camera permission request, so a grant can reopen goBarCode
     * for the same field.
     */
    private var barCodePosition: Int = 0
    /**
     * Copied from agentAppSettings.showArrivedButton in loadData. After a Start it decides whether
     * the slider offers Arrived next or goes straight to Successful.
     */
    var arrivedButton = false
    var otpActive = false;

    /**
     * Last known device position from Singleton.locationUpdate, 0.0 until the first update.
     * Geofence checks, status requests and the stamping in getPreparedData all read it.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Split "lat,lng" coordinate text; parseArguments fills it from the arguments and publishData
     * replaces it from the task detail.
     */
    var stringArray: Array<String>? = null
    var customerSignatureURL: String? = null
    /**
     * URL of the uploaded face preview image; prepareStatus puts it on the status request while
     * isFaceAuth is true.
     */
    private var faceAuthFileUrl: String? = null
    /**
     * Task id handed to getCustomerSignature, set from the task detail in loadData.
     */
    var taskIDSig: Int = 0
    var barcodeList: MutableList<String> = mutableListOf()
    var customerSignature: MutableList<String> = mutableListOf()
    var fileDataList: MutableList<FileData> = mutableListOf()
    var dynamicFormList: MutableList<DynamicForm> = mutableListOf()
    /**
     * File that the camera writes into. pickImageFromCamera creates it and the IMAGE_CAPTURE_CODE
     * handler reads it back, so it must stay set between the two.
     */
    var photoFile: File? = null
    /**
     * File holding a scaled photo or a decoded signature image before it is uploaded.
     */
    private var file_uri: File? = null
    var notes: MutableList<String> = mutableListOf()
    private lateinit var voiceItHelp: VoiceItHelper

    /**
     * From agentAppSettings.hideCancelButton; checkCancelButtonVisibility hides the negative
     * slider label while it is true.
     */
    var hideCancelButton: Boolean = false
    /**
     * From agentAppSettings.hideFailedButton; checkFailButtonVisibility hides the negative slider
     * label while it is true.
     */
    var hideFailedButton: Boolean = false
    var otp: String? = null
    /**
     * Assigned only when the task detail carries a non-null template, so reading it before then
     * gives null.
     */
    var invoiceTemplate: String? = null
    /**
     * Acknowledgement mode from agentAppSettings, read with !! in loadData, so settings without
     * one fail there.
     */
    var acknowledgementType: String? = null
    var otpTaskStatus: String? = null
    /**
     * Task pd id handed to getCustomerSignature together with taskIDSig.
     */
    var taskPD: Int = 0
    /**
     * Set to true by loadData. While true, captured and picked images go through the caption
     * screen and are uploaded only after it returns.
     */
    var captionFlag: Boolean = false
    /**
     * From agentAppSettings.addImageCaptionMandatory; passed to the caption screen through
     * startCaptionActivity.
     */
    var captionFlagMandatory: Boolean = false

    /**
     * Room row holding the queued statuses as JSON. A non-null value means a stored row exists, so
     * onActionUpdateDone updates it rather than inserting and updateStatus deletes the stored
     * statuses after a successful send.
     */
    private var taskStatusRecord: TaskStatusRecord? = null
    /**
     * Guard that makes loadData build the fields only once, because both publishData and
     * updateFieldsStatus call it.
     */
    private var loadedDynamicFields: Boolean = false

    /**
     * Position of the Price Total field being updated, -1 when there is none; updateTotalCostField
     * looks it up again from totalPriceFieldIndexMap for each table result.
     */
    var totalPriceFieldIndex: Int = -1
    /**
     * Keyed by sectionId, so each section keeps one "Price Total" position; a later one in the
     * same section overwrites the earlier.
     *
     * Keyed by section id, with each value being the index of that section's total price field.
     */
    var totalPriceFieldIndexMap: HashMap<Double, Int> = HashMap()
    /**
     * Position-to-type entries for the image, document and signature fields that loadData builds
     * from settings or the template.
     */
    private var fileContainerFieldsMap: HashMap<Int, String> = HashMap()
    /**
     * Status requests the server has not yet accepted. onViewCreated restores them from Room,
     * offline changes append to them, and the next online updateStatus sends them first and clears
     * them when the send succeeds.
     */
    private var statusArray: MutableList<TaskStatusUpdateRequest> = ArrayList()
    private var initialTaskStatus: String = ""

    /**
     * Inflates the data-binding layout without attaching it, because the fragment manager adds the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dynamic_form,
            container,
            false
        )
        return binding.root
    }

    /**
     * Parses the arguments before any view exists, so taskID and isPickupTask are ready when
     * onViewCreated decides how to load the task.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
    }

    /**
     * Order matters here: registerVM must run first, because the status lookup and the task
     * request both use viewModel, and voiceItHelp must exist before any field or slider can start
     * face verification.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerVM()
        voiceItHelp = VoiceItHelper(requireActivity() as BaseActivity, this)
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // A missing id (-1) or zero skips all loading and leaves the form empty, although the
        // location observer and the reschedule button are still set up.
        if (taskID > 0) {
            // A cached row means this task was opened before and saveDataState stored its detail,
            // fields and status.
            roomItemDetail = RoomDb.db.taskDetailDao().getItemById(taskID.toString())
            if (roomItemDetail == null) {
                // No cached detail, so fetch from the API. statusArray is filled right after the
                // request starts, and requestTaskDetails' observer reads its last entry to
                // override the server's status.
                requestTaskDetails(taskID, isPickupTask)
                // Gson needs a TypeToken to keep the element type of a generic list; the queued
                // statuses are stored as a JSON array of TaskStatusUpdateRequest.
                val type = object : TypeToken<List<TaskStatusUpdateRequest?>?>() {}.type
                taskStatusRecord = viewModel?.getLocalTaskStatuses(taskID.toString())
                taskStatusRecord?.data?. let {
                    var taskGson:  MutableList<TaskStatusUpdateRequest>? = Gson().fromJson(it, type)
                    taskGson?. let { it1 ->
                        statusArray.addAll(it1)  }
                }
            }else  {
                // Cached path: the stored JSON already carries the fields and the status last
                // written by saveDataState, so publishData runs immediately without a network
                // call.
                taskDetail = Gson().fromJson(
                    roomItemDetail!!.data,
                    TaskDetailModelResponse.TaskDetail::class.java
                )
                // No stored statuses on the cached item: fall back to the locally recorded ones
                if (roomItemDetail?.statuses.isNullOrEmpty()){
                    val type = object : TypeToken<List<TaskStatusUpdateRequest?>?>() {}.type
                    taskStatusRecord = viewModel?.getLocalTaskStatuses(taskID.toString())
                    taskStatusRecord?.data?. let {
                        var taskGson:  MutableList<TaskStatusUpdateRequest>? = Gson().fromJson(it, type)
                        taskGson?. let { it1 ->
                            statusArray.addAll(it1)  }
                    }
                }else{
                    val type = object : TypeToken<List<TaskStatusUpdateRequest?>?>() {}.type
                    // The cached row keeps its own statuses JSON; when it has one it takes
                    // precedence over the separate TaskStatusRecord.
                    var taskGson:  MutableList<TaskStatusUpdateRequest>? = Gson().fromJson(roomItemDetail?.statuses!!, type)
                    taskGson?. let { it1 -> statusArray.addAll(it1)
                }
                }
                // Shared through AppSession because prepareStatus reads taskDetailModel.taskID for
                // a pickup task's main task id.
                AppSession.geSessionInstance().taskDetailModel = taskDetail
                publishData(taskDetail!!)
            }
        }
        // Location and UI listeners are attached on both paths, whether or not the detail is
        // available yet.
        observeLocationChange()
        registerUIEventListeners()
        // Cleared on every open, so only a reschedule made on this screen sets it, in
        // rescheduleTask.
        Singleton.rescheduledDate = null
    }

    /**
     * Reads "id" (default -1), "pickUpPoint" (default false) and "GPSCoordinate"; the coordinate
     * text "1.5,2.25" becomes ["1.5","2.25"].
     */
    private fun parseArguments() {
        arguments?.let {
            taskID = it.getInt("id", -1)
            isPickupTask = it.getBoolean("pickUpPoint", false)
            stringArray = it.getString("GPSCoordinate")?.split(",")?.toTypedArray()
        }
    }

    override fun registerUIEventListeners() {
        super.registerUIEventListeners()

        binding.btnReschedule.setOnClickListener {
            // False here routes the picked date to rescheduleTask rather than to a DateField.
            isSelectedDateField = false
            openDatePicker()
        }
    }

    /**
     * Hides the action view holding the status slider while the soft keyboard is visible, and
     * shows it again when the keyboard closes.
     */
    override fun keyBoardIsOpen(isVisible: Boolean) {
        super.keyBoardIsOpen(isVisible)
        view?.findViewById<View>(R.id.action_view)?.visibility = if(isVisible) View.GONE else View.VISIBLE
    }

    /**
     * The ViewModel is scoped to this fragment; its error stream is observed for the view's
     * lifetime and ends any progress before a toast.
     */
    override fun registerVM() {
        viewModel =
            ViewModelProvider(this).get(FormViewModel::class.java)
        viewModel!!.error.observe(viewLifecycleOwner, {
            hideLoading()
            AlertUtils.showToast(
                TrackQlikApplication.getContext()!!,
                it
            )
        })
    }

    /**
     * Dismisses both the base class progress and the custom progress bar; errors thrown while
     * dismissing are ignored, so it can be called whether or not anything is showing.
     */
    private fun hideLoading() {
        try {
            dismissProgress()
            progressBar.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Each update is "lat,lng" text; "1.5,2.25" sets latitude 1.5 and longitude 2.25, which
     * geofences, status requests and form stamping use next.
     */
    private fun observeLocationChange() {
        Singleton.locationUpdate.observe(viewLifecycleOwner, {
            Log.d("DynFrag", "location update $it")
            val splitted = it?.split(",")
            splitted?.let { parts ->
                if(parts.isNotEmpty()) {
                    latitude = parts[0].toDouble()
                    longitude = parts[1].toDouble()
                }
            }

        })
    }


    // Builds the request body from the filled fields; answered fields get the current
    // location and time if they have none yet.
    private fun getPreparedData(): DynamicFormRequest {
        // Template fields with an ID go to dynamicFormData; preset fields without an ID are mapped
        // by type onto body.notes, barcode, imageUrlsAndCaptions and agentSignatures.
        val dynamic = mutableListOf<DynamicForm>()
        customerSignature.clear()
        barcodeList.clear()
        dynamicFormList.clear()
        fileDataList.clear()
        notes.clear()
        val body = DynamicFormRequest()
        body.taskId =  taskDetail?.taskID?: 0
        body.templateId =  taskDetail?.templateId?: 0
        dynamicFields.forEach { field ->
            if (field.fieldData.taskDetail.fieldType == "section_header") {
                return@forEach
            }

            if (field.fieldData.taskDetail.ID != null) {
                val data = field.getFilledData()

                // Tables count as answered when tableData has rows; only then do they get the
                // location and time stamps.
                if (field.fieldData.taskDetail.fieldType == "Price Table" || field.fieldData.taskDetail.fieldType == "Table") {
                    if (data.tableData.isNullOrEmpty().not()) {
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
                }

                 // Text-like fields count as answered by their value, all others by their files
                 if (field.fieldData.taskDetail.fieldType != "signature" && field.fieldData.taskDetail.fieldType != "Image" && field.fieldData.taskDetail.fieldType != "customer_signature"
                     && !data.Value.isNullOrEmpty() && data.Value!!.length > 0){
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
                // Every template field with an ID is sent, answered or not; only the answered ones
                // are stamped.
                dynamic.add(data)

            } else {
                // The notes field's Value is a JSON array of strings, so ["first","second"]
                // becomes a two-item body.notes.
                if (field.fieldData.taskDetail.fieldType == "notes") {
                    val notesJson = field.getFilledData().Value
                    if (notesJson != null) {
                        body.notes = Gson().fromJson(notesJson, object : TypeToken<List<String>>() {}.type)
                    }
                    if (field.getFilledData().Value.isNullOrEmpty().not()) {
                        val longitude = field.getFilledData()!!.longitude
                        val latitude = field.getFilledData()!!.latitude
                        val actionDate = field.getFilledData()!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.getFilledData()!!.latitude = this.latitude.toString()
                            field.getFilledData()!!.longitude = this.longitude.toString()                        }
                        if (actionDate == null){
                            field.getFilledData()!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }
                } else if (field.fieldData.taskDetail.fieldType == "Barcode") {
                    // The barcode field's Value is sent as a single-item list; the !! means a
                    // barcode field must hold a value when the form is prepared.
                    val barcode = field.getFilledData().Value!!
                    body.barcode = listOf(barcode)
                    if (field.getFilledData().Value.isNullOrEmpty().not()) {
                        val longitude = field.getFilledData()!!.longitude
                        val latitude = field.getFilledData()!!.latitude
                        val actionDate = field.getFilledData()!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.getFilledData()!!.latitude = this.latitude.toString()
                            field.getFilledData()!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.getFilledData()!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }

                } else if (field.fieldData.taskDetail.fieldType == "Image") {
                    // The image field's file list, each entry with its url and caption, becomes
                    // body.imageUrlsAndCaptions as is.
                    body.imageUrlsAndCaptions = field.getFilledData().fileData
                    if (field.getFilledData()!!.fileData.isNullOrEmpty().not()) {
                        val longitude = field.getFilledData()!!.longitude
                        val latitude = field.getFilledData()!!.latitude
                        val actionDate = field.getFilledData()!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.getFilledData()!!.latitude = this.latitude.toString()
                            field.getFilledData()!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.getFilledData()!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }

                } else if (field.fieldData.taskDetail.fieldType == "signature") {
                    // Only entries with a url are kept, so a signature still uploading, with no
                    // url yet, is not sent.
                    val signatures = mutableListOf<String>()
                    field.getFilledData()!!.fileData?.forEach { sign ->
                        val url = sign.url ?:  return@forEach
                        signatures.add(url)
                    }
                    body.agentSignatures = signatures
                    if (field.getFilledData()!!.fileData.isNullOrEmpty().not()) {
                        val longitude = field.getFilledData()!!.longitude
                        val latitude = field.getFilledData()!!.latitude
                        val actionDate = field.getFilledData()!!.actionDateTime
                        if (longitude == null || latitude == null){
                            field.getFilledData()!!.latitude = this.latitude.toString()
                            field.getFilledData()!!.longitude = this.longitude.toString()                         }
                        if (actionDate == null){
                            field.getFilledData()!!.actionDateTime = Utils.getCurrentDate("yyyy-MM-dd'T'HH:mm:ss.Sss")
                        }
                    }
                }
            }
            Log.d("Response Note", "" + Gson().toJson(body))
        }
        // Template answers are attached last, after the loop has stamped each of them.
        body.dynamicFormData = dynamic
        Log.d("body", "body - " + Gson().toJson(body))
        return body
    }

    /**
     * Posts the form, then on success sends the status through updateStatus. SUBMIT_RESCHEDULE
     * ends in onRescheduleDone whether the form post succeeds or fails; other failures hide the
     * status bar and show the server's message.
     */
    fun submitFormData(action: SubmitAction, actionType: String) {
        // The status bar stays visible until the form result arrives; updateStatus and its
        // callbacks hide it again.
        val submitBtnStatus = view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!
        submitBtnStatus.visibility = View.VISIBLE
        val body = getPreparedData()
        viewModel?.dynamicForm(body)?.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess == true) {
                if (action != SubmitAction.SUBMIT_RESCHEDULE) {
                    // Published first, and then prepareStatus replaces it with actionType as soon
                    // as updateStatus runs.
                    Singleton.actionAppliedOnSelectedTask = action.value
                    updateStatus(action.value, actionType)
                    // Only SUBMIT_SUCCESS closes the activity; the toast is skipped when an
                    // invoice template is set, and the invoice opens instead.
                    if (action == SubmitAction.SUBMIT_SUCCESS) {
                        if (invoiceTemplate.isNullOrBlank().not()) {
                            startActivity(Intent(requireContext(), InvoiceTemplateActivity::class.java).putExtra("invoiceTemplate", invoiceTemplate))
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
                view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!.visibility = View.GONE
                AlertUtils.showToast(requireContext(),result.errorMessage)
            }
        }
    }


    /**
     * Builds the form once. With no saved fieldsData it creates preset fields from agent settings,
     * then template fields, then the grand total; with saved fieldsData it rebuilds the fields
     * from those saved values so that earlier input reappears.
     */
    private fun loadData(taskDetail: TaskDetailModelResponse.TaskDetail?) {
        // Called from publishData and again from updateFieldsStatus after accept or acknowledge;
        // the flag makes every later call return at once.
        if (loadedDynamicFields) return
        loadedDynamicFields = true
        val factory = DynamicFieldFactory(requireContext(), this)
        taskDetail?.run {
            // set data in global objects which need in dynamic fields
            captionFlag = true
            // The !! reads mean a task detail without agentAppSettings fails here before any field
            // is built.
            captionFlagMandatory = agentAppSettings!!.addImageCaptionMandatory
            hideCancelButton = agentAppSettings!!.hideCancelButton
            hideFailedButton = agentAppSettings!!.hideFailedButton
            this@DynamicFormFragment.otp = this.otp
            otpActive = this.OTPActivate
            otpTaskStatus = this.OTPTaskStatus
            taskIDSig = this.taskID!!
            taskPD = this.taskPdID!!
            if (this.invoiceTemplate != null) {
                this@DynamicFormFragment.invoiceTemplate = this.invoiceTemplate!!
            }
            arrivedButton = this.agentAppSettings?.showArrivedButton ?: false
            acknowledgementType = this.agentAppSettings?.acknowledgementType!!
            // Running index that becomes each field's position; it must equal the field's index in
            // dynamicFields, because result handlers index the list with it.
            var position = 0

            val fieldsData = this.fieldsData

            // Preset fields come first in the order notes, images, signature, barcode, customer
            // signature. With addNotes and addSignature set, notes gets 0, signature 1 and the
            // first template field 2.
            if (fieldsData.isNullOrEmpty()) {


                //create separate fields for non-dynamic fields

                //create Notes Field

                if (agentAppSettings!!.addNotes) {
                    // A template detail built here has no ID, so getPreparedData maps it by
                    // fieldType rather than sending it as a template answer.
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "notes"
                    taskDetail.isFieldMandatory = agentAppSettings?.addNotesMandatory
                    taskDetail.fieldName = "Add Notes"
                    taskDetail.agentCan = AccessPermission.FIELD_WRITE.value
                    taskDetail.isFieldEditBeforeStart = false

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }


                //create Images field
                if (agentAppSettings!!.addImages) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "Image"
                    taskDetail.isFieldMandatory = agentAppSettings?.addImagesMandatory
                    taskDetail.fieldName = "Add Images"
                    taskDetail.agentCan = AccessPermission.FIELD_WRITE.value
                    taskDetail.isFieldEditBeforeStart = false
                    // "G" makes selectImage offer both camera and gallery for this field.
                    taskDetail.fieldTypeValue = "G"

                    // Recorded before position++ so the map key equals the position this field is
                    // about to get.
                    fileContainerFieldsMap[position] = "Image"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }

                //create signature field
                if (agentAppSettings!!.addSignature) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "signature"
                    taskDetail.isFieldMandatory = agentAppSettings?.addSignatureMandatory
                    taskDetail.fieldName = "Add Signature"
                    taskDetail.agentCan = AccessPermission.FIELD_WRITE.value
                    taskDetail.isFieldEditBeforeStart = false

                    fileContainerFieldsMap[position] = "signature"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }

                //create barcode field
                if (agentAppSettings!!.addBarcode) {
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "Barcode"
                    taskDetail.isFieldMandatory = agentAppSettings?.addBarcodeMandatory
                    taskDetail.fieldName = "Add Barcode"
                    taskDetail.agentCan = AccessPermission.FIELD_WRITE.value
                    taskDetail.isFieldEditBeforeStart = false

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }

                if(showCustomerSignatureToAgent){
                    val taskDetail = TaskDetailModelResponse.LstTaskTemplateDetail()
                    taskDetail.fieldType = "customer_signature"
                    taskDetail.isFieldMandatory = agentAppSettings?.addSignatureMandatory
                    taskDetail.fieldName = "Customer Signature"

                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }

                // Without sections the template's flat field list is used; with sections,
                // loadSectionsData adds a header followed by the fields for each section.
                if (sections.isNullOrEmpty()) {
                    lstTaskTemplateDetail?.forEach { field ->
                        when (field.fieldType) {
                            "Image", "Document", "signature" -> {
                                fileContainerFieldsMap[position] = field.fieldType!!
                            }

                            "Price Total" -> {
                                totalPriceFieldIndex = position
                                totalPriceFieldIndexMap[field.sectionId] = position
                                field.fieldValue = field.fieldValue ?: "0"
                            }
                        }

                        val dynamicField = factory.getField(
                            FieldData(field, DynamicForm()),
                            status ?: ActionType.ASSIGNED.value
                        )
                        dynamicField.position = position++
                        binding.containerView.addView(dynamicField.view)
                        dynamicFields.add(dynamicField)
                    }
                } else {
                    loadSectionsData()
                }

                //create grand total field

                grandTotalField?.let { taskDetail ->
                    val dynamicField =
                        factory.getField( FieldData(taskDetail, DynamicForm()), status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }


            } else {
                // Restored fields reuse their saved FieldData, so earlier answers and files come
                // back; their positions are assigned again in list order and the Price Total map
                // is rebuilt.
                fieldsData.forEach { fieldData ->

                    if (fieldData.taskDetail.fieldType == "Price Total") {
                        totalPriceFieldIndex = position
                        fieldData.taskDetail.fieldValue =
                            fieldData.taskDetail.fieldValue ?: "0"
                        totalPriceFieldIndexMap[fieldData.taskDetail.sectionId] =
                            position
                    }

                    val dynamicField = factory.getField( fieldData, status ?: ActionType.ASSIGNED.value)
                    dynamicField.position = position++
                    binding.containerView.addView(dynamicField.view)
                    dynamicFields.add(dynamicField)
                }
            }
        }
    }

    /**
     * Adds a header and then the fields of each section, in order. The header carries the section
     * title as its value and the section id as fieldID.
     */
    private fun loadSectionsData() {
        val factory = DynamicFieldFactory(requireContext(), this)
        // The !! requires sections to be present; loadData calls this only after finding them
        // non-empty.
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

        // Position equals the current list size, so when three fields already exist a Price Total
        // added here is stored at index 3 under its sectionId.
        if (field.fieldType == "Price Total") {
            totalPriceFieldIndex = dynamicFields.size
            totalPriceFieldIndexMap[field.sectionId] = totalPriceFieldIndex
            field.fieldValue = field.fieldValue ?: "0"
        }

        val dynamicField = factory.getField(
            FieldData(field, DynamicForm()),
            this.taskDetail?.status ?: ActionType.ASSIGNED.value
        )
        // Derived from dynamicFields.size just before the add, which keeps position and list index
        // equal.
        dynamicField.position = dynamicFields.size
        binding.containerView.addView(dynamicField.view)
        dynamicFields.add(dynamicField)
    }


    /**
     * Request to Get TaskDetail from Api
     */
    private fun requestTaskDetails(taskID: Int, pickUpPoint: Boolean) {
        if (NetworkConnection.isConnected(requireContext())) {
            progressBar.show(requireContext(), "Loading")
            viewModel?.taskListDetailById(
                taskID,pickUpPoint
            )?.observe(viewLifecycleOwner) { response ->
                if (response.isSuccess!!) {
                    AppSession.geSessionInstance().taskDetailModel =
                        response.resultSet?.taskDetail

                    val taskDetail = response.resultSet?.taskDetail

                    taskDetail?.let {
                        // The newest queued status replaces the server's status, so offline
                        // progress is shown instead of stale server state. A queued pickup value
                        // is turned into the picked-up status.
                        if (statusArray.isNotEmpty()) {
                            it.status = statusArray[statusArray.size - 1].Status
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
                hideLoading()
            }
        } else {
            AlertUtils.showToast(
                TrackQlikApplication.getContext()!!,
                getString(R.string.no_internet)
            )
        }
    }


    // Fills the form from the task details and wires up the call, SMS, navigation and pause buttons.
    private fun publishData(taskDetail: TaskDetailModelResponse.TaskDetail) {

        this.taskDetail = taskDetail
        // Shared through Singleton for code elsewhere to read the product ids of the template.
        Singleton.templateProductIds = taskDetail.templateProductIds
        if (isPickupTask) {
            binding.pickupAddressView.visibility = View.VISIBLE
            binding.pickupTimeView.visibility = View.VISIBLE
            binding.tvPickupAddress.text = taskDetail.pickupAddress
            binding.dateTimePickup.text = taskDetail.pickupBefore
            binding.dateTime.text = taskDetail.deliveryBefore
            binding.orderIdTitle.visibility = View.VISIBLE

        } else {
            binding.pickupAddressView.visibility = View.GONE
            binding.pickupTimeView.visibility = View.GONE
            binding.dateTime.text = taskDetail.startBefore + " - " + taskDetail.completeBefore
            binding.orderIdTitle.visibility = View.VISIBLE
        }

        val customerName = taskDetail.customerName
        binding.customerName.text = (taskDetail.customerName)
        binding.customerAddress.text = (taskDetail.customerAddress)
        // Without an order id only the task id line is filled and the order id line is hidden.
        if (taskDetail.orderID.isNullOrEmpty()) {
            binding.orderIdTitle.visibility = View.GONE
            binding.taskIdTitle.text = (getString(R.string.text_task_id, "${taskDetail.ID}"))

        } else {
            binding.orderIdTitle.visibility = View.VISIBLE
            binding.orderIdTitle.text = (getString(R.string.text_order_id, "${taskDetail.orderID}"))
            binding.taskIdTitle.text = (getString(R.string.text_task_id, "${taskDetail.ID}"))
        }
        binding.tvCreatedDate.text = "Created Date: " + (taskDetail.createdDateTime ?: "")
        binding.tvAssignedDate.text = "Assigned Date: " + (taskDetail.assignedDateTime ?: "")

        // The description block is hidden when empty, but the text is still set below, as an empty
        // string.
        if (taskDetail.description.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.descriptionView).visibility = View.GONE
        }

        // From API 24 on, Html.fromHtml needs a mode flag; compact mode puts block elements on
        // single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            binding.desc.text = Html.fromHtml(
                taskDetail.description ?: "",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            binding.desc.text = Html.fromHtml(taskDetail.description ?: "")
        }

        binding.status.text = (taskDetail.status)
        // "1.5,2.25" gives destinationLat 1.5 and destinationLng 2.25; a missing coordinate leaves
        // the previous values in place.
        stringArray = taskDetail.gPSCoordinate?.split(",")?.toTypedArray()
        if (stringArray?.isNotEmpty() == true) {

            destinationLat = stringArray!![0].toDouble()
            destinationLng = stringArray!![1].toDouble()
        }
        AppSession.geSessionInstance().taskPdid = taskDetail.taskPdID;
        val customerContact = taskDetail.customerContact
        // Rescheduling is offered only when enabled in settings and the current status counts as
        // before start according to Utils.isBeforeStart.
        binding.btnReschedule.visibility =
            if (taskDetail.agentAppSettings?.isRescheduleTaskEnabled == true && Utils.isBeforeStart(
                    Utils.getActionType(taskDetail.status ?: "")
                )
            ) View.VISIBLE else View.GONE


        // The !! on customerContact requires a contact number when the button is tapped.
        binding.phoneDailer.setOnClickListener {
            ViewUtils.dialNumber(
                requireContext(), customerContact!!
            )
        }

        binding.sms.setOnClickListener {
            ViewUtils.sendSms(
                requireContext(), customerContact!!, customerName!!
            )
        }

        // Overlay state 1 starts the floating view and navigation, 2 opens navigation alone, and
        // any other value asks first through OverlayPermissionListener.
        binding.goToMap.setOnClickListener {

            clickedPickupNav = false;

            if (PrefrenceUtils.getOverlayState(requireContext()) == 1) {
                initializeView(destinationLat!!, destinationLng!!)

            } else if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 2
            ) {

                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + destinationLat + "," + destinationLng + "&mode=d")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)

            } else {
                AlertHelper.showCustomAlert(
                    requireContext(),
                    getString(R.string.app_name),
                    "Do You Want to Overlay " + getString(R.string.app_name) + " App on Map",
                    "Yes",
                    "No",
                    OverlayPermissionListener(this@DynamicFormFragment))
            }


        }

        binding.goToMapPickupAddress.setOnClickListener {

            clickedPickupNav = false
            // Pickup navigation uses the pickup coordinates and does nothing when the task has
            // none.
            val stringArray: Array<String> =
                taskDetail.pickupGPSCoordinate?.split(",")?.toTypedArray() ?: emptyArray()
            if (stringArray.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 1
            ) {

                initializeView(
                    stringArray[0].toDouble(), stringArray[1].toDouble()
                )
            } else if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 2
            ) {

                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + stringArray[0] + "," + stringArray[1] + "&mode=d")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)

            } else {
                AlertHelper.showCustomAlert(
                    requireContext(),
                    getString(R.string.app_name),
                    "Do You Want to Overlay " + getString(R.string.app_name) + " App on Map",
                    "Yes",
                    "No",
                    OverlayCoordinatesListener(this@DynamicFormFragment, stringArray.toList())
                )
            }

        }

        // Pausing may be restricted by distance from the task location, then by identity
        // verification; offline, the pause is only queued through updateStatus.
        binding.btnPause.setOnClickListener {
            selectedSubmitAction = SubmitAction.SUBMIT_PAUSE
            // Utils.getLocation returns null when the task has no usable coordinates, and then the
            // distance check is skipped entirely.
            val currentLocation = Utils.getLocation(taskDetail.gPSCoordinate)
            if (currentLocation != null) {
                val distancenBetwn = Utils.calculateDistance(
                    currentLocation, Utils.getLocation(
                        latitude, longitude
                    )
                )
                // The geofence applies only when the pause geofence is on and a radius is
                // configured. Otherwise pausing is allowed from any distance.
                if (taskDetail.agentAppSettings?.geoFenceRestrictionForPause == true
                    && taskDetail.agentAppSettings?.geoFenceForPauseRadius != null
                ) {
                    val radius =
                        taskDetail.agentAppSettings?.geoFenceForPauseRadius!!.toDouble()

                    Log.d("DFF", "radius = " + radius + ", distance= " + distancenBetwn)
                    // With a radius of 100 and a distance of 250, the toast reads "You are 150.0
                    // Meters Away" and the pause is refused.
                    if (radius < distancenBetwn) {
                        AlertUtils.showToast(
                            requireContext(),
                            "You are " + ((distancenBetwn - radius).toString()) + " Meters Away to pause the task. You should be within " + (radius.toString()) + " Meters of Client location to pause the Task"
                        );

                        return@setOnClickListener
                    }
                }
            }
            // Verification stores the pause as the pending action; onFaceAuthSuccess submits it
            // after success.
            if (taskDetail.agentAppSettings?.identityVerificationForPause ?: false) {
                requestFaceAuth(SubmitAction.SUBMIT_PAUSE, ActionType.PAUSED)

            } else {
                if (NetworkConnection.isConnected(requireContext())) submitFormData(
                    SubmitAction.SUBMIT_PAUSE, ActionType.PAUSED.value
                )
                else updateStatus(SubmitAction.SUBMIT_PAUSE.value, ActionType.PAUSED.value)
            }
        }


        // A task that is still assigned or acknowledged, with an acknowledgement type other than
        // NONE, shows no fields yet; updateFieldsStatus builds them after the agent accepts or
        // acknowledges.
        if (taskDetail.status == ActionType.ASSIGNED.value || taskDetail.status == ActionType.ACKNOWLEDGE.value) {
            if (taskDetail.agentAppSettings?.acknowledgementType == ActionType.NONE.value) {
                loadData(taskDetail)
            }

        } else {
            loadData(taskDetail)
        }


        // Sets the slider labels for the current status and attaches the slider listener.
        bottomActionBlock(taskDetail)

        loadProductsData();


    }


    /**
     * Fills the product table header, its rows and the grand total line from the task detail.
     */
    private fun loadProductsData() {
        taskDetail?.productTableHeader?.let {
            // Up to three header labels; a header of ["Item","Qty"] leaves the price label empty.
            binding.tvProductName.text = if (it.isNotEmpty()) it[0] else ""
            binding.tvQuantity.text = if (it.size > 1) it[1] else ""
            binding.tvPrice.text = if (it.size > 2) it[2] else ""
        }
        if (taskDetail?.productTable?.isNotEmpty() == true) {
            binding.viewProducts.visibility = View.VISIBLE
            binding.tvProductTableName.visibility = View.VISIBLE
            binding.grandTotalView.visibility = View.VISIBLE
            taskDetail?.productTable?.forEachIndexed { index, productTable ->

                binding.viewProducts.addView(
                    MainProductFieldRow(
                        requireContext(),
                        productTable,
                        index
                    ).view
                )
            }
        } else {
            binding.viewProducts.visibility = View.GONE
            binding.tvProductTableName.visibility = View.GONE
            binding.grandTotalView.visibility = View.GONE
        }
        // The task-level flag hides the table even when rows exist.
        if (taskDetail?.isShowProductTableOnMainTask == false) {
            binding.viewProducts.visibility = View.GONE
            binding.tvProductTableName.visibility = View.GONE
            binding.grandTotalView.visibility = View.GONE
        }
        binding.tvProductTableName.text = taskDetail?.productTableName ?: "-"
        binding.grandTitleLabel.text = (taskDetail?.productTableTotalName ?: "-") + ": "
        binding.grandTitleTv.text = taskDetail?.productTableGrandTotal ?: "-"
    }

    /**
     * Maps the current status to slider labels. For example STARTED with showArrivedButton shows
     * Arrived next, and PAUSED shows Resume; statuses not listed leave the labels unchanged.
     */
    private fun setActionButtons(detail: TaskDetailModelResponse.TaskDetail) {
        binding.status.text = detail.status
        if (detail.status == ActionType.ASSIGNED.value) {
            if (detail.agentAppSettings?.acknowledgementType == ActionType.NONE.value) {
                if (isPickupTask) {
                    showPickupAction()
                } else {
                    showStartAction()
                }
            } else if (detail.agentAppSettings?.acknowledgementType == ActionType.Accept.value || detail.agentAppSettings?.acknowledgementType == ActionType.ACCEPTED.value) {
                showAcceptAction()
            } else if (detail.agentAppSettings?.acknowledgementType == ActionType.ACKNOWLEDGE.value) {
                showAcknowledgeAction()
            }
        } else if (detail.status == ActionType.STARTED.value) {
            if (detail.agentAppSettings?.showArrivedButton == true) {
                showArriveAction()
            } else {
                showSuccessfulAction()
            }
        } else if (detail.status == ActionType.ACCEPTED.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
        } else if (detail.status == ActionType.ACKNOWLEDGE_STATUS.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
        } else if (detail.status == ActionType.ARRIVED.value) {
            showSuccessfulAction()
        } else if (detail.status == ActionType.RESUMED.value) {
            // A resumed task continues where it paused: Arrived when nextStatus still points at
            // arrive, otherwise Successful.
            if (taskDetail?.nextStatus == ActionType.ARRIVED.value) {
                showArriveAction()
            } else {
                showSuccessfulAction()
            }
        } else if (detail.status == ActionType.PICKED_UP.value) {
            showStartAction()
        } else if (detail.status == ActionType.PAUSED.value) {
            showResumeAction()
        } else if (detail.status == ActionType.RESCHEDULED.value) {
            showStartAction()
        }
    }


    /**
     * Opens the system screen where the user grants drawing over other apps for this package;
     * onActivityResult handles the return under CODE_DRAW_OVER_OTHER_APP_PERMISSION.
     */
    internal fun askPermission() {
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            ), CODE_DRAW_OVER_OTHER_APP_PERMISSION
        )
    }

    /**
     * Starts FloatingViewService first so its view shows over the map, then opens turn-by-turn
     * navigation in Google Maps; mode=d asks for driving directions.
     */
    internal fun initializeView(lat: Double, lng: Double) {
        requireContext().startService(
            Intent(
                requireContext(),
                FloatingViewService::class.java
            )
        )
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lng" + "&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")

        startActivity(mapIntent)
    }

    /**
     * Camera-only capture; it requires a connection because the photo is uploaded right after
     * capture.
     */
    private fun captureCameraDialog() {
        if (NetworkConnection.isConnected(requireContext())) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                makeRequestForCamera()
            } else {
                pickImageFromCamera()
            }
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    /**
     * Offers camera or gallery, with a permission request first when needed; a grant from that
     * request reopens the chosen picker through onRequestPermissionsResult.
     */
    private fun captureDialog() {// Options to be shown in the Alert Dialog
        val options = arrayOf<CharSequence>("Take a Photo", "Pick from Gallery")
        // Creating the Alert Dialog Box
        val builder = AlertDialog.Builder(requireContext())
        builder.setIcon(R.mipmap.ic_launcher) // Will set the launcher icon
        builder.setTitle("Open Photo") // Will set the title of dialog

        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {// Call the methos to take a Photo with camera
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        makeRequestForCamera()
                    } else {
                        pickImageFromCamera()
                    }
                }
                1 -> {// Will Pick a File From Storage
                    // If the user has not given permission to access their storage then we will ask for permission
                    val result =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    val result1 =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    if (result == PackageManager.PERMISSION_GRANTED
                        && result1 == PackageManager.PERMISSION_GRANTED
                    ) {
                        pickImageFromGallery()
                    } else {
                        makeRequestForExernalStorage()
                    }

                }
            }
        }

        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    // Method to request for the permission to use the camera
    private fun makeRequestForCamera() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE
        )
    }

    // Method to request for the permission to use the camera
    private fun makeRequestForBarCode() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_REQUEST_BARCODE
        )
    }

    // Method to request for the permission to use the external storage
    private fun makeRequestForExernalStorage() {
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), READ_WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * The picked image comes back as IMAGE_PICK_CODE; offline nothing opens and a toast explains
     * why.
     */
    private fun pickImageFromGallery() {// Opening Gallery to chose a File
        if (NetworkConnection.isConnected(requireContext())) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, IMAGE_PICK_CODE)
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    /**
     * photoFile is created before launch so that the camera writes into it; nothing starts when no
     * app can handle the capture intent.
     */
    private fun pickImageFromCamera() {
        if (NetworkConnection.isConnected(requireContext())) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile = FileProviderUtils.createImageFileInImageFolder(
                FileProviderUtils.generateImageFileName()
            )
            // FileProvider.getUriForFile needs a provider registered under this authority for the
            // app, or it throws IllegalArgumentException.
            val fileprovider = FileProvider.getUriForFile(
                requireContext(),
                "com.orient.trackQilk.provider",
                photoFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileprovider)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivityForResult(intent, IMAGE_CAPTURE_CODE)
            }
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    /**
     * Allows a single document; the result comes back as PICKFILE_RESULT_CODE.
     */
    private fun pickupFilePicker() {
        if (NetworkConnection.isConnected(requireContext())) {
            FilePickerBuilder.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.LibAppTheme)
                .pickFile(this, PICKFILE_RESULT_CODE)
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload files"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.startShimmerAnimation()
    }

    /**
     * The form is saved before super.onPause, while the views and fields still hold the user's
     * input.
     */
    override fun onPause() {
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.stopShimmerAnimation()
        saveDataState()
        super.onPause()
    }

    /**
     * Writes the task detail, with every field's current FieldData as fieldsData, into Room, so
     * that reopening the task takes loadData's restore branch.
     */
    private fun saveDataState() {
        if (taskDetail == null)
            return
        // getter is called for its effect; the result is not used
        getPreparedData()
        // fieldsData is refilled in form order, which keeps field positions the same when the form
        // is rebuilt.
        if (taskDetail?.fieldsData == null) {
            taskDetail?.fieldsData = ArrayList()
        } else {
            taskDetail?.fieldsData?.clear()
        }
        dynamicFields.forEach { item ->
            taskDetail?.fieldsData?.add(item.fieldData)
        }

        // An existing row only gets new JSON; a new row starts as pending for the current user.
        roomItemDetail = roomItemDetail?.apply {
            data = Gson().toJson(taskDetail)
        } ?: TaskItemDetail(
            taskID.toString(),
            Gson().toJson(taskDetail),
            DbRecordStatus.STATUS_PENDING.value,
            AppSession.geSessionInstance().userId.toString(),
            0,
            ""
        )
        RoomDb.db.taskDetailDao().insertDetails(roomItemDetail!!)
    }

    /**
     * Only the first grant result is checked; an empty array means the request was cancelled and
     * counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickImageFromCamera()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            READ_WRITE_EXTERNAL_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickImageFromGallery()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            CAMERA_REQUEST_BARCODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    goBarCode(barCodePosition)
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The signature screen returns its image as RQ_SIGNATURE_ACTIVITY, which is added to the
     * SignatureField at selectedFieldPosition.
     */
    private fun goDigitalSignature() {
        if (NetworkConnection.isConnected(requireContext())) {
            startActivityForResult(
                Intent(context, DigitalSignatureActivity::class.java),
                ViewUtils.RQ_SIGNATURE_ACTIVITY
            )
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload signature"
            )
        }
    }

    /**
     * Lets the user type the barcode ("Manual" focuses the field) or scan it ("Scanned" opens the
     * scanner); the field at position must be a BarCodeField.
     */
    fun goBarCode(position: Int) {
        AlertHelper.showCustomAlert(requireContext(),
            null,
            "Add Barcode",
            "Manual",
            "Scanned",
            object : AlertItemClickListener {
                override fun onClickedPositive() {
                    (dynamicFields[position] as BarCodeField).requestFocus()
                }

                override fun onClickedNegative() {
                    // The scanner result comes back as RQ_BARCODE_ACTIVITY and is applied to this
                    // position.
                    selectedFieldPosition = position
                    val intent = Intent(context, BarcodeScanningActivity::class.java)
                    startActivityForResult(intent, ViewUtils.RQ_BARCODE_ACTIVITY)
                    (dynamicFields[position] as BarCodeField).removeFocus()
                }
            })
    }

    /**
     * Routes each result by request code to the field at selectedFieldPosition; only RESULT_OK
     * results are handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning screen clears the face-auth flag, so a later status change is not sent as
        // face-authenticated.
        isFaceAuth = false;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_CAPTURE_CODE) {            //capture image
                if (captionFlag) {
                    val capturedBitmap: Bitmap? =
                        FileProviderUtils.getBitmapFromPath(photoFile?.path)
                    // The capture is scaled and saved as a new file, and that copy, not photoFile,
                    // goes to the caption screen.
                    val bitmap = FileProviderUtils.scaleBitmap(capturedBitmap!!)
                    if (bitmap != null) {
                        //save image to app directory
                        file_uri = FileProviderUtils.createImageFileInImageFolder(
                            FileProviderUtils.generateImageFileName()
                        )
                        FileProviderUtils.saveBitmap(
                            bitmap,
                            file_uri!!.absolutePath
                        )

                        // With captions on, the scaled copy is uploaded only after the caption
                        // screen returns with RQ_CAPTION_ACTIVITY.
                        startCaptionActivity(file_uri!!.absolutePath.toString())

                    }
                } else {
                    //directly uploading file
                    //get image uri
                    val image_uri = photoFile!!.absolutePath.toString()
                    // addFile returns the entry's index in the field's file list; uploadFile uses
                    // it to mark that entry and to store its url.
                    var fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                        FileData(
                            null,
                            "",
                            image_uri,
                            "image",
                            false,
                            false
                        )

                    )


                    uploadFile(
                        Uri.fromFile(photoFile),
                        selectedFieldPosition,
                        fileData
                    )

                }
            } else if (requestCode == IMAGE_PICK_CODE) { //pick image from gallery

                //get image uri
                if (data != null) {
                    // The compressed copy is what is shown or captioned.
                    var image_uri: Any? = data.data
                    image_uri?.let { image_uri = FileProviderUtils.getCompressedUri(requireContext(), it as Uri) };
                    //if caption check box is checked
                    if (captionFlag) {
                        startCaptionActivity(image_uri.toString())

                    } else {
                        //directly uploading file
                        val fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                            FileData(
                                null,
                                "",
                                image_uri.toString(),
                                "image",
                                false,
                                false
                            )

                        )

                        // Without a caption the original picked uri is uploaded while the
                        // compressed uri is displayed.
                        uploadFile(
                            data.data!!,
                            selectedFieldPosition,
                            fileData
                        )

                    }

                }
            } else if (requestCode == ViewUtils.RQ_CAPTION_ACTIVITY) {
                // The caption screen returns the caption and the file path under "caption" and
                // "myData".
                var resultCaption = data!!.getStringExtra("caption");
                var resulttImageData = data!!.getStringExtra("myData");
                var myDatauri = data!!.getStringExtra("myDatauri");
                file = Uri.fromFile(File(resulttImageData))
                Log.d(
                    "Response",
                    "message" + resultCaption.toString() + "\n" + "uri = " + resulttImageData.toString()
                )


                var fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                    FileData(
                        null,
                        resultCaption,
                        resulttImageData,
                        "image",
                        false,
                        false

                    )
                )


                uploadFile(
                    file!!,
                    selectedFieldPosition,
                    fileData
                )


            } else if (requestCode == ViewUtils.RQ_BARCODE_ACTIVITY) { //getting result from barcode scanner
                if (data != null) {
                    var scannedText = data.getStringExtra("MESSAGE")

                    // Barcode and QR scans share RQ_BARCODE_ACTIVITY, and isSelectedQRField decides
                    // which field type receives the text. A missing "MESSAGE" is passed on as an
                    // empty string.
                    if (isSelectedQRField) {

                        (dynamicFields[selectedFieldPosition] as QrCodeField).onQrDetected(
                            scannedText ?: ""
                        )


                    } else {
                        (dynamicFields[selectedFieldPosition] as BarCodeField).addBarCode(
                            scannedText ?: ""
                        )
                    }
                }
            } else if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                // Runs after the overlay settings screen returns OK and opens navigation to the
                // pickup or the destination point.
                if (clickedPickupNav) {
                    if (taskDetail != null && taskDetail!!.pickupGPSCoordinate != null) {
                        var marker = taskDetail!!.pickupGPSCoordinate?.split(",")
                        initializeView(marker!![0].toDouble(), marker[1].toDouble())
                    }
                } else {
                    initializeView(destinationLat!!, destinationLng!!)
                }
            } else if (requestCode == ViewUtils.RQ_SIGNATURE_ACTIVITY) { //capture a signature



                if (data != null) {
                    val extras = data!!.extras
                    // The signature screen returns JPEG image bytes under "picture". They are
                    // decoded and saved as a new image file before upload.
                    val byteArray = extras!!.getByteArray("picture")
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray!!.size)
                    //save image to app directory
                    file_uri = FileProviderUtils.createImageFileInImageFolder(
                        FileProviderUtils.generateImageFileName()
                    )
                    FileProviderUtils.saveBitmap(
                        bitmap,
                        file_uri!!.absolutePath
                    )
                    // addSignature returns the new entry's index, which uploadFile uses to attach
                    // the url.
                    val fileData = (dynamicFields.get(selectedFieldPosition) as SignatureField).addSignature(
                        file_uri!!)
                    uploadFile(
                        Uri.fromFile(file_uri),
                        selectedFieldPosition,
                        fileData
                    )

                }
            } else if (requestCode == PICKFILE_RESULT_CODE) {
                if (data != null) {
                    Log.d("Response", "" + data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS"));

                    // The displayed path is the text form of the whole "SELECTED_DOCS" list, while
                    // only the first selected item is uploaded.
                    var fileData = (dynamicFields[selectedFieldPosition] as DocumentsField).addFile(
                        FileData(
                            null,
                            null,
                            data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS").toString(),
                            "file",
                            false,
                            false
                        )

                    )


                    uploadFile(
                        data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")!!.get(0) as Uri,
                        selectedFieldPosition,
                        fileData
                    )


                }
            } else if (requestCode == DynamicTableActivity.REQ_CODE_DYNAMIC_TABLE) {
                // The table screen returns the edited FieldData under "data", and it replaces the
                // field's data outright.
                var position = selectedFieldPosition


                dynamicFields[position].fieldData =
                    data?.getSerializableExtra("data") as FieldData


                // Only Price Tables feed totals; a plain Table result changes nothing else.
                if (dynamicFields.get(position).fieldData?.taskDetail?.fieldType == "Price Table") {
                    updateTotalCostField(position)
                }


            }
        }
    }

    /**
     * Passes whether a caption is mandatory; the result returns as RQ_CAPTION_ACTIVITY.
     */
    private fun startCaptionActivity(uriPath: String) {
        ViewUtils.startCaptionActivity(this, uriPath, captionFlagMandatory)
    }

    /**
     * Sums every "Item Total" cell of the table at fieldPosition into its section's Price Total,
     * then refreshes the grand total. Cells "10.5" and "4" give "14.5"; a null cell counts as 0.
     */
    private fun updateTotalCostField(fieldPosition: Int) {
        totalPriceFieldIndex = totalPriceFieldIndexMap[dynamicFields.get(fieldPosition).fieldData?.taskDetail?.sectionId] ?: -1
        // A section without a Price Total field stops here and the grand total is left as it was.
        if (totalPriceFieldIndex == -1) return
        val td = dynamicFields[fieldPosition].fieldData?.taskDetail ?: return
        var totalPrice = 0.0
        val tables = td.lstTaskTemplateTable ?: return
        // An empty table list leaves the Price Total as it was, but the grand total is still
        // recomputed.
        if (tables.isNotEmpty()) {
            for (table in tables) {
                val tableValues = table.lstTaskTemplateTableValues
                if (tableValues != null) {
                    for (value in tableValues) {
                        if (value.tableFieldType == "Item Total") {
                            totalPrice +=
                                if (value.tableFieldValue == null) 0.0 else value.tableFieldValue!!.toDouble()
                        }
                    }
                }
            }
            dynamicFields[totalPriceFieldIndex].updateValue(
                totalPrice.toString()
            )
        }

        updateGrandTotal()
    }

    /**
     * Sums the current Value of each section's Price Total into the last field when that field is
     * a Grand Total. For totals "14.5" and "20" it writes "34.5"; empty values are skipped. There
     * must be at least one field.
     */
    private fun updateGrandTotal() {
        var lastFieldPosition = dynamicFields.size - 1
        val lastField = dynamicFields[lastFieldPosition]
        when (lastField.fieldData.taskDetail.fieldType) {
            "Grand Total" -> {
                var total = 0.0
                totalPriceFieldIndexMap.forEach { (_, priceFieldPosition) ->
                    val value = dynamicFields[priceFieldPosition].getFilledData().Value
                    if (!value.isNullOrEmpty()) {
                        total += value.toDouble()
                    }
                }
                dynamicFields[lastFieldPosition].updateValue(
                    total.toString()
                )
            }
            else -> {
            }
        }
    }

    /**
     * Stores the position first, so any picker or screen opened below returns to this field.
     */
    override fun onClicked(filedType: String, position: Int, item: FieldData) {
        selectedFieldPosition = position
        when (filedType) {
            "Date" -> {
                isSelectedDateField = true
                openDatePicker()
            }
            "Table", "Price Table" -> {
                DynamicTableActivity.launchActivityForResult(this, item)
            }
            "customer_signature" -> {
                getCustomerSignature(
                    taskIDSig,
                    taskPD
                )
            }
            "Product" -> {
                getPopupForProduct()
            }
            "Face Authentication" -> {
                // Without stored user details or a faceID the tap does nothing.
                val user = SharedPreferencesHelper.getInstance().userDetails ?: return
                val userDetail = user.resultSet ?: return
                val faceID = userDetail.faceID ?: return
                isSelectedFaceAuthField = true
                voiceItHelp.encapsulatedFaceVerification(faceID)
            }
            "Barcode" -> {
                // A scan result goes to the QR field while this is set, so a barcode clears it.
                isSelectedQRField = false
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Kept so that a permission grant can resume with goBarCode for the same
                    // field.
                    barCodePosition = position
                    makeRequestForBarCode()
                    return
                }

                goBarCode(position)
            }
            "QR Code" -> {
                // The scan result returns as RQ_BARCODE_ACTIVITY and is routed to the QrCodeField
                // because of this flag.
                isSelectedQRField = true
                val intent = Intent(context, BarcodeScanningActivity::class.java)
                startActivityForResult(intent, ViewUtils.RQ_BARCODE_ACTIVITY)
            }
            "signature" -> {
                goDigitalSignature()
            }
            "Document" -> {
                // With storage permission the document picker opens; otherwise permission is
                // requested.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    pickupFilePicker()


                } else {
                    makeRequestForExernalStorage()
                }
            }
            else -> {

            }
        }
    }

    fun getPopupForProduct() {


        showDialog()
    }

    /**
     * Lists the products saved in shared preferences; the chosen one is added as a chip to the
     * ProductField at selectedFieldPosition.
     */
    private fun showDialog() {
        val productList = SharedPreferencesHelper.getInstance().productList
        ProductSpinner.showCustomAlert(
            requireContext(),
            "Product List",
            productList,
            "OK",
            null,
            object : productClickListner {
                override fun onItemSelect(productValue: ProductListResult.Product) {
                    (dynamicFields[selectedFieldPosition] as ProductField).addChipToProduct(
                        productValue
                    )
                }
            })
    }


    /**
     * fieldTypeValue "C" allows only the camera and "G" offers camera or gallery; any other value
     * opens nothing.
     */
    override fun selectImage(filedType: String, position: Int, item: FieldData, i: Int) {
        selectedFieldPosition = position
        if (item.taskDetail.fieldTypeValue == "C") {
            captureCameraDialog()
        } else if (item.taskDetail.fieldTypeValue == "G") {
            captureDialog()
        }
    }


    /**
     * Opens a single-day calendar picker whose choice comes back through onSelect.
     */
    private fun openRangePicker() {
        val firstDate = Calendar.getInstance()
        firstDate.add(Calendar.DATE, -5)
        val secondDate = Calendar.getInstance()
        secondDate.add(Calendar.DATE, 3)
        val selectedDates: MutableList<Calendar> = ArrayList()
        selectedDates.add(firstDate)
        selectedDates.add(secondDate)
        DatePickerBuilder(requireContext(), this)
            .pickerType(CalendarView.ONE_DAY_PICKER)
            .headerColor(R.color.colorPrimaryDark)
            .headerLabelColor(R.color.white)
            .abbreviationsBarColor(R.color.white)
            .abbreviationsLabelsColor(R.color.black)
            .pagesColor(R.color.white)
            .selectionColor(R.color.colorPrimaryDark)
            .selectionLabelColor(R.color.white)
            .todayLabelColor(R.color.primary)
            .dialogButtonsColor(R.color.black)
            .daysLabelsColor(R.color.black)
            .anotherMonthsDaysLabelsColor(R.color.colorPrimaryDark)
            .maximumDaysRange(10)
            .build()
            .show()
    }

    /**
     * Checks each returned day: a past day, a span under one day between first and last, or a
     * message from DateUtil.isAfterFromNow each show a snackbar. With n days, up to n snackbars
     * can appear.
     */
    override fun onSelect(calendars: List<Calendar>) {
        Stream.of(calendars).forEach { calendar ->
            if (calendar.timeInMillis < System.currentTimeMillis()) {
                ValidationSnackbar.getInstance().show(
                    requireContext(),
                    getString(R.string.start_date_greater_than_now)
                )
            } else if ((calendars.last()
                    .timeInMillis - calendars.first().timeInMillis) < android.text.format.DateUtils.DAY_IN_MILLIS
            ) {
                ValidationSnackbar.getInstance().show(
                    requireContext(),
                    getString(R.string.end_date_start_date_greater_than_today)
                )
            } else {
                DateUtil.isAfterFromNow(calendar.timeInMillis)?.let {
                    ValidationSnackbar.getInstance().show(
                        requireContext(), it
                    )
                }
            }
        }


    }

    /**
     * Runs validate on every field and joins non-empty messages with line breaks, so errors "A"
     * and "B" give "A\nB". Any message shows one alert and returns false.
     */
    val isValidated: Boolean
        get() {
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
                return false
            }
            return true
        }


    /**
     * Checks only fields marked editable before start. Errors "A" and "B" give "\nA\nB", shown in
     * one alert; true means no such field reported an error.
     */
    fun isValidatedEditBeforeFields(): Boolean {
        var i = 0
        val errorBuilder = StringBuilder()
        while (i < dynamicFields.size) {
            val field: BaseDynamicField<*> = dynamicFields[i]
            if (field.fieldData.taskDetail.isFieldEditBeforeStart == true) {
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
        return errorBuilder.length == 0
    }

    /**
     * Shows all field errors in one alert, joined with line breaks in the same way as isValidated.
     */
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
                if (field.fieldData.taskDetail.ID == null) {
                    fieldDataList.add(field.getFilledData())
                } else {
                    fieldDataList.add(field.getFilledData())
                }
            }
        }
    }

    /**
     * Fetches the customer's signature URL for this task and shows the image in a dialog; with no
     * ViewModel nothing happens.
     */
    private fun getCustomerSignature(taskId: Int, taskPdID: Int) {
        val signatureData =
            viewModel?.getCustomerSignature(
                taskId,
                taskPdID
            )
        if (signatureData != null) {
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

    /**
     * Builds the status request and publishes the applied action and next status through
     * Singleton. A resume with nextStatus SUCCESSFUL and showArrivedButton set publishes ARRIVED
     * as applied and SUCCESSFUL as next.
     */
    fun prepareStatus(status: String, actionType: String): TaskStatusUpdateRequest {
        Singleton.actionAppliedOnSelectedTask = actionType

        if(status== SubmitAction.SUBMIT_PAUSE.value){
            if(taskDetail?.nextStatus==ActionType.ARRIVE.value){
                Singleton.actionNextStatus = ActionType.ARRIVE.value
            }
            else if(taskDetail?.nextStatus==ActionType.SUCCESSFUL.value){
                Singleton.actionNextStatus = ActionType.SUCCESSFUL.value
            }
        }
        else if(status== SubmitAction.SUBMIT_RESUME.value){
            if(taskDetail?.nextStatus==ActionType.ARRIVE.value){
                Singleton.actionNextStatus = ActionType.ARRIVE.value
                Singleton.actionAppliedOnSelectedTask = ActionType.STARTED.value
            }
            else if(taskDetail?.nextStatus==ActionType.SUCCESSFUL.value){
                if (taskDetail?.agentAppSettings?.showArrivedButton==true){
                    Singleton.actionAppliedOnSelectedTask = ActionType.ARRIVED.value
                }
                else{
                    Singleton.actionAppliedOnSelectedTask = ActionType.STARTED.value
                }
                Singleton.actionNextStatus = ActionType.SUCCESSFUL.value
            }
        }


        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        val taskStatusUpdateRequest = TaskStatusUpdateRequest()


        // A pickup task reports the main task's id from AppSession as TaskID and its own id as
        // TaskPdID.
        if (isPickupTask) {
            taskStatusUpdateRequest.TaskID =
                AppSession.geSessionInstance().taskDetailModel?.taskID ?: 0
            taskStatusUpdateRequest.TaskPdID = taskID
        } else {
            taskStatusUpdateRequest.TaskID = taskID
            taskStatusUpdateRequest.TaskPdID = 0
        }
        taskStatusUpdateRequest.Status = status
        // The !! reads require a logged-in session with user data.
        taskStatusUpdateRequest.AgentID =
            AppSession.geSessionInstance().userData!!.resultSet!!.loginID
        taskStatusUpdateRequest.Longitude = longitude
        taskStatusUpdateRequest.Latitude = latitude
        taskStatusUpdateRequest.actionDateTime =
            ApiUtils.StCurrentDateTime(
                Calendar.getInstance().time
            )
        // The face-auth URL is attached only while isFaceAuth is set by requestFaceAuth or
        // getPreview.
        if (isFaceAuth) {
            taskStatusUpdateRequest.fileUrl = faceAuthFileUrl
            taskStatusUpdateRequest.isFaceAuthenticated = isFaceAuth
        }
        val addresses: List<Address>
        // Reverse geocoding runs only online; offline the request keeps no agent address.
        if (NetworkConnection.isConnected(requireContext())) {
            addresses = geocoder.getFromLocation(
                latitude,
                longitude, 1
            )
            if (addresses.isNotEmpty()) {
                taskStatusUpdateRequest.AgentGPSLocation = addresses[0].getAddressLine(0)
            } else {
                taskStatusUpdateRequest.AgentGPSLocation = ""
            }
        }
        return taskStatusUpdateRequest
    }
    /**
     * Online, queued statuses are sent with the new one and the result drives the UI; offline, the
     * new status is queued and applied to the UI straight away.
     */
    fun updateStatus(status: String, actionType: String) {
        requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility = View.VISIBLE
        val taskStatus = prepareStatus(status, actionType)
        if (NetworkConnection.isConnected(requireContext())) {
            // Queued offline statuses are sent together with the new one
            val finalList: MutableList<TaskStatusUpdateRequest> = ArrayList()
            // Queued entries go first, oldest first; two queued statuses plus the new one send
            // three requests.
            finalList.addAll(statusArray)
            finalList.add(taskStatus)
            val statusData = viewModel?.taskupdateMultipleStatuses(finalList)
            if (statusData != null) {
                statusData.observe(
                    viewLifecycleOwner
                ) { taskDetailModelResponse ->
                    if (taskDetailModelResponse.isSuccess!!) {
                        // onActionUpdateDone runs before the queue is cleared, so a non-empty
                        // queue is written to Room there and taskStatusRecord is set, and the
                        // delete below then removes the stored statuses.
                        onActionUpdateDone(
                            actionType,
                            status
                        )
                        statusArray.clear()
                        if (taskStatusRecord != null) {

                            viewModel?.deleteStatusesById(taskID.toString())


                        }


                    } else {
                       // On failure the Singleton values set by prepareStatus are reset to empty
                       // strings.
                       Singleton.actionNextStatus = ""
                       Singleton.actionAppliedOnSelectedTask = ""
                        AlertUtils.showToast(requireContext(), "Failed to update status")
                    }
                    hideLoading()
                    invalidateFaceAuth()
                    requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility = View.GONE
                }
            }
        } else {
            // Offline, the request is queued and the UI moves on as if the server had accepted it;
            // onActionUpdateDone then stores the queue in Room.
            statusArray.add(taskStatus)
            onActionUpdateDone(actionType, status)
            invalidateFaceAuth()
        }
    }


    /**
     * Updates the status text, the reschedule button and the slider for the new stage, and stores
     * a non-empty queue in Room. Cancel, decline and fail close the activity.
     */
    private fun onActionUpdateDone(
        actionType: String,
        status: String
    ) {
        binding.status.text = actionType
        binding.btnReschedule.visibility = if (taskDetail?.agentAppSettings?.isRescheduleTaskEnabled == true && !Utils.isBeforeStart(Utils.getActionType(actionType))) View.VISIBLE else View.GONE

        requireView().findViewById<RelativeLayout>(R.id.status_bottom_layout).visibility =
            View.GONE

        // The queue is kept as JSON in a TaskStatusRecord, inserted the first time and updated
        // after that.
        if (statusArray.isNotEmpty()) {
            if (taskStatusRecord == null) {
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
            // arrivedButton decides whether Arrived comes before Successful.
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
            // Resume returns to the stage that was paused, using nextStatus.
            if (taskDetail?.nextStatus == ActionType.ARRIVE.value) {
                showArriveAction()
                taskDetail?.status = ActionType.STARTED.value
                taskDetail?.nextStatus = ActionType.ARRIVE.value
            } else {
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
            // Pause keeps the stage reached so far in status before the final assignment below.
            val nextStatus = taskDetail?.nextStatus
            if (nextStatus == ActionType.ARRIVE.value) {
                taskDetail?.status = ActionType.STARTED.value
            } else {
                taskDetail?.status = ActionType.ARRIVED.value
            }
            showResumeAction()
            updateFieldsStatus(actionType)
        } else if (status == SubmitAction.SUBMIT_CANCEL.value) {
            Toast.makeText(requireContext(), "Canceled successfully", Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else if (status == SubmitAction.SUBMIT_DECLINE.value) {
            Toast.makeText(requireContext(), "Declined successfully", Toast.LENGTH_SHORT).show()
            activity?.finish()
        } else if (status == SubmitAction.SUBMIT_FAIL.value) {
            Toast.makeText(requireContext(), "Failed successfully", Toast.LENGTH_SHORT).show()
            activity?.finish()
        }

        // For every status except resume, status ends as actionType, replacing any value set in
        // the branches above; resume keeps the status chosen in its branch.
        if (status != SubmitAction.SUBMIT_RESUME.value) {
            taskDetail?.status = actionType
        }
    }

    /**
     * Shows or hides the negative label according to hideCancelButton and labels it Canceled.
     */
    private fun checkCancelButtonVisibility() {
        if (hideCancelButton)
            binding.actionView.tvNegativeSlider.visibility = View.GONE
        else
            binding.actionView.tvNegativeSlider.visibility = View.VISIBLE
        binding.actionView.tvNegativeSlider.text = ActionType.CANCELED.value
    }

    /**
     * Shows or hides the negative label according to hideFailedButton; callers set its text
     * afterwards.
     */
    private fun checkFailButtonVisibility() {
        if (hideFailedButton)
            binding.actionView.tvNegativeSlider.visibility = View.GONE
        else
            binding.actionView.tvNegativeSlider.visibility = View.VISIBLE
    }

    /**
     * Tells each field the new action type, then builds the form for stages where fields become
     * usable. Because loadData runs only once, the first such stage builds the fields and later
     * stages leave them alone.
     */
    private fun updateFieldsStatus(actionType: String) {
        if (dynamicFields.isNotEmpty()) {
            dynamicFields.forEach { it.updateStatus(Utils.getActionType(actionType)) }
        }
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

    /**
     * Pickup has no negative action, so the negative label is blanked and hidden; nextStatus is
     * cleared.
     */
    private fun showPickupAction() {
        binding.actionView.tvNegativeSlider.text = ""
        binding.actionView.tvNegativeSlider.visibility = View.INVISIBLE
        binding.actionView.tvPositiveSlider.text = ActionType.PICKUP.value
        taskDetail?.nextStatus = ""
    }

    /**
     * Sets nextStatus to Start, which prepareStatus and the resume logic read later.
     */
    private fun showStartAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.Start.value
        checkCancelButtonVisibility()
        binding.actionView.tvNegativeSlider.text = ActionType.CANCELED.value
        taskDetail?.nextStatus = ActionType.Start.value
    }

    /**
     * Also resets status to STARTED and shows the pause button, since arriving follows a start.
     */
    private fun showArriveAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.ARRIVED.value
        checkFailButtonVisibility()
        binding.actionView.tvNegativeSlider.text = ActionType.FAILED.value
        taskDetail?.nextStatus = ActionType.ARRIVE.value
        taskDetail?.status = ActionType.STARTED.value
        requireView().findViewById<AppCompatButton>(R.id.btnPause).visibility = View.VISIBLE
    }

    /**
     * A paused task offers only Resume; pause and negative actions are hidden.
     */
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

    /**
     * Acknowledge has no negative choice, so the negative label is removed entirely.
     */
    private fun showAcknowledgeAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.ACKNOWLEDGE_VALUE.value
        binding.actionView.tvNegativeSlider.visibility = View.GONE
    }

    /**
     * Accept pairs with Decline on the negative side.
     */
    private fun showAcceptAction() {
        binding.actionView.tvPositiveSlider.text = ActionType.Accept.value
        binding.actionView.tvNegativeSlider.text = ActionType.Decline.value
    }

    /**
     * Uploads a uri, or file when it is given. Offline the call returns without doing anything.
     * adapterpos picks the entry in the field's file list to update, and -1 means there is none,
     * as for face previews.
     */
    private fun uploadFile(uri: Uri?, pos: Int, adapterpos: Int, file: File? = null) {
        if (NetworkConnection.isConnected(requireContext())) {
            // The list is refreshed before the upload starts so the entry shows its uploading
            // state.
            if (dynamicFields[pos].fieldData.taskDetail.fieldType == "Image") {
                (dynamicFields[pos] as ImagesField).notifyListItem(pos)
            } else if (dynamicFields[pos].fieldData.taskDetail.fieldType == "Document") {
                (dynamicFields[pos] as DocumentsField).notifyListItem(pos)
            } else if (dynamicFields[pos].fieldData.taskDetail.fieldType == "signature") {
                (dynamicFields[pos] as SignatureField).notifyListItem(pos)
            }
            val fileData =
                if (adapterpos != -1) dynamicFields[pos].fieldData.stateData.fileData?.get(adapterpos) else null
            fileData?.isUploading = true
            progressBar.show(requireContext(), "Please Wait...")

            var data: LiveData<FileModelResponse>? = null

            if (file != null) {
                data = viewModel?.uploadFile(file)
            } else {
                data = viewModel?.uploadFile(uri!!, requireContext())
            }

            // Face-auth uploads pass the first returned URL on; other uploads store it on the field's file entry.
            data?.observe(viewLifecycleOwner) {
                hideLoading()
                if (it.isSuccess == true) {
                    // Face-auth uploads hand the first returned URL to onFaceAuthSuccess, or no
                    // URL when the server returns none.
                    if (isSelectedFaceAuthField || isFaceAuth) {
                        val fileUrls = it.resultSet?.fileUrls
                        if (fileUrls != null) {
                            if (fileUrls.isNotEmpty()) {
                                onFaceAuthSuccess(fileUrls[0])
                            } else {
                                onFaceAuthSuccess()
                            }
                        } else {
                            onFaceAuthSuccess()
                        }
                    } else {
                        // The first returned URL is stored on the field's file entry at
                        // adapterpos, then the field's list is refreshed.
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
                    hideLoading()
                    AlertUtils.showToast(requireContext(), it.message)
                }
            }
        }

    }


    // Wires the status slider: checks geofence and identity rules before it sends a status change
    private fun bottomActionBlock(detail: TaskDetailModelResponse.TaskDetail){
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

            // Touching the slider resets it to 1, the value between the two trigger values.
            override fun onStartTrackingTouch(seek: SeekBar) {
                Log.d("Response","SeekBar Start "+seek.progress)
                invalidateSeekBar(seek)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                Log.d("Response","SeekBar Start "+seek.progress)
                when (seek.progress) {
                    2  -> {
                        // The visible label, set by the show*Action methods, decides the action,
                        // so labels and actions must stay in step.
                        if (requireView().findViewById<TextView>(R.id.tvPositiveSlider).text ==
                            ActionType.Accept.value) {

                                updateStatus(SubmitAction.SUBMIT_ACCEPT.value,
                                    ActionType.ACCEPTED.value)

                        } else if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                .text ==
                            ActionType.PICKUP.value) {

                            // Same geofence pattern as the other stages: no task coordinates or a
                            // disabled restriction skips the check; radius 100 with distance 250
                            // refuses with "150.0 meters away".
                            val taskLocation = Utils.getLocation(taskDetail?.gPSCoordinate)
                            val currentLocation = Utils.getLocation(latitude, longitude)
                            val distance = taskLocation?.let {
                                Utils.calculateDistance(it, currentLocation)
                            }
                            if(distance != null && taskDetail?.agentAppSettings?.geoFenceRestrictionForPickup == true){
                                taskDetail?.agentAppSettings?.geoFenceForPickupRadius?.let {
                                    val radius = it.toDouble()
                                    Log.d("DFF","radius = $radius, distance= $distance")
                                    if(radius < distance){
                                        requireContext().let {
                                                it1 ->
                                            AlertUtils.showToast(it1,"You are ${distance - radius} meters away " +
                                                    "to pickup the task. You should be within $radius meters " +
                                                    "of Client location to pickup the Task")
                                        }
                                        invalidateSeekBar(seek)
                                        return
                                    }

                                }
                            }



                            // Verification keeps the pickup pending; the return skips the slider
                            // reset here, and onFaceAuthSuccess or onFailure resets it.
                            if(taskDetail?.agentAppSettings?.identityVerificationForPickup==true){
                                requestFaceAuth(SubmitAction.SUBMIT_PICKUP,ActionType.PICKED_UP)
                                return
                            }
                            updateStatus(SubmitAction.SUBMIT_PICKUP.value,
                                ActionType.PICKED_UP.value)

                        } else if ((requireView()
                                .findViewById<TextView>(R.id.tvPositiveSlider)
                                .text == ActionType.Start.value)) {

                                val taskLocation = Utils.getLocation(taskDetail?.gPSCoordinate)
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

                                // Start first requires valid edit-before-start fields, then an OTP
                                // when OTPTaskStatus is STARTED; otherwise it goes through
                                // identity verification or straight to the status update.
                                if (isValidatedEditBeforeFields()) {
                                    if (detail.OTPActivate && detail.OTPTaskStatus ==
                                        ActionType.STARTED.value) {
                                        OtpAlertHelper.showCustomAlert(
                                            context = requireContext(),
                                            title = "Enter OTP",
                                            message ="message",
                                            positiveBtnText = "Verify",
                                            negativeBtnText = null,
                                            alertItemClickListener = StartOtpListener(detail,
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

                                val taskLocation = Utils.getLocation(taskDetail?.gPSCoordinate)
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

                                if(taskDetail?.agentAppSettings?.identityVerificationForArrive==true){
                                    requestFaceAuth(SubmitAction.SUBMIT_ARRIVED,ActionType.ARRIVED)
                                    return
                                }

                                updateStatus(SubmitAction.SUBMIT_ARRIVED.value,
                                    ActionType.ARRIVED.value)

                            }else
                            if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.ACKNOWLEDGE_VALUE.value) {
                                    // Acknowledge has no geofence, validation or verification.
                                    updateStatus(
                                        SubmitAction.SUBMIT_ACKNOWLEDGE.value,
                                        ActionType.ACKNOWLEDGE_STATUS.value
                                    )
                            }
                            else if (requireView().findViewById<TextView>(R.id.tvPositiveSlider)
                                    .text == ActionType.SUCCESSFUL.value) {

                                val taskLocation = Utils.getLocation(taskDetail?.gPSCoordinate)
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

                                // Success needs a connection because the whole form is posted; the
                                // form must validate, then OTP or identity verification may apply
                                // before submitFormData.
                                if (NetworkConnection.isConnected(requireContext())) {
                                    if (isValidated) {
                                        if (detail.OTPActivate&&detail.OTPTaskStatus ==
                                            ActionType.SUCCESSFUL.value) {
                                            OtpAlertHelper.showCustomAlert(
                                                context = requireContext(),
                                                title = "Enter OTP",
                                                message ="message",
                                                positiveBtnText = "Verify",
                                                negativeBtnText = "Cancel",
                                                alertItemClickListener = SuccessOtpListener(detail,
                                                    this@DynamicFormFragment, seek)
                                            )
                                            // The OTP dialog's listener takes over from here, so
                                            // the slider is not reset here.
                                            return
                                        } else {
                                            if(taskDetail?.agentAppSettings?.identityVerificationForSuccessful==true){
                                                requestFaceAuth(SubmitAction.SUBMIT_SUCCESS,ActionType.SUCCESSFUL)
                                                return
                                            }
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


                                val taskLocation = Utils.getLocation(taskDetail?.gPSCoordinate)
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

                                // A verified resume is sent later by onFaceAuthSuccess through
                                // updateStatus.
                                if(taskDetail?.agentAppSettings?.identityVerificationForResume==true){
                                    requestFaceAuth(SubmitAction.SUBMIT_RESUME,ActionType.RESUMED)
                                    return
                                }


                                updateStatus(SubmitAction.SUBMIT_RESUME.value,
                                    ActionType.RESUMED.value)

                            }
                        // Reached by every positive branch that did not return early; it puts the
                        // slider back at 1.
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

                            // Cancel and fail need a connection; the status bar turns to the
                            // negative colour before the update.
                            if (NetworkConnection.isConnected(requireContext())) {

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
                                .text == ActionType.Decline.value) {
                            // Decline also needs a connection but keeps the bar colour unchanged.
                            if (NetworkConnection.isConnected(requireContext())) {
                                updateStatus(SubmitAction.SUBMIT_DECLINE.value,
                                    ActionType.DECLINED.value)
                            } else {
                                showNetworkError()
                            }

                        }
                        invalidateSeekBar(seek)
                    }

                    else -> {

                    }

                }
            }
        })

    }

    private fun updateNextAction() {

    }

    /**
     * Puts the slider back at 1, between the triggers at 0 and 2, and redraws it.
     */
    fun invalidateSeekBar(seekBar:SeekBar){
        seekBar.postInvalidate()
        seekBar.progress=1

    }

    /**
     * Shows the status bar in the negative colour with a network error title, then hides it after
     * 1000 ms.
     */
    private fun showNetworkError(){
        val statusError = view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!
        statusError.visibility = View.VISIBLE
        statusError.setBackgroundColor(resources.getColor(R.color.negative_btn))
        view?.findViewById<TextView>(R.id.statusTitle)!!.setText("Error in Network")
        // Hide the error banner again after one second
        Handler().postDelayed({
            view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)?.visibility = View.GONE
        }, 1000)
    }

    /**
     * Stores the pending action and starts face verification for the user's enrolled faceID.
     * Without one an alert asks the user to get enrolled; without user details nothing happens.
     */
    internal fun requestFaceAuth(action: SubmitAction?, actionType: ActionType?){
        val  data =  SharedPreferencesHelper.getInstance().userDetails
        data?.resultSet?.let { resultSet ->
            if(resultSet.faceID != null){
                selectedActionType = actionType
                selectedSubmitAction = action
                isFaceAuth =true
                voiceItHelp.encapsulatedFaceVerification(resultSet.faceID!!)
            }else{
                AlertUtils.showSingleBtnAlert(getHostActivity(), getString(R.string.ask_admin_for_face_enroll),null)
            }
        }

    }

    /**
     * Verification failed: the alert shows the message and the slider is reset so the user can try
     * again.
     */
    override fun onFailure(message: String) {
        AlertUtils.showSingleBtnAlert(getHostActivity(), message)
        invalidateSeekBar(view?.findViewById<SeekBar>(R.id.slider)!!)
    }

    /**
     * With an apiCallId the preview image is fetched and uploaded first; without one, success
     * continues at once with no image.
     */
    override fun authSuccess(result: FaceAuthResponse) {
        if(result.apiCallId.isNullOrEmpty())onFaceAuthSuccess()
        else{
            getPreview(result.apiCallId!!)
        }
    }

    /**
     * Needs the stored token and API key; when either is missing, success continues without a
     * preview.
     */
    private fun getPreview(apiCallId:String){
        val  data =  SharedPreferencesHelper.getInstance().userDetails ?: return
        if(data.resultSet?.voiceitToken != null && data.resultSet?.voiceitApiKey != null){
            showProgress()
            viewModel?.getPreview(apiCallId,data.resultSet?.voiceitApiKey!!,data.resultSet?.voiceitToken!!)?.observe(viewLifecycleOwner){ it ->
                if(it!=null){
                    try {
                        val file = FileProviderUtils.createImageFileInImageFolder(
                            FileProviderUtils.generateImageFileName()
                        )
                        // The preview bytes are written to a new image file and uploaded with
                        // adapterpos -1, since no list entry is involved.
                        file.writeBytes(it)
                        isFaceAuth = true
                        uploadFile(null , selectedFieldPosition , -1 ,file)

                    }catch (e:Exception){
                        e.printStackTrace()
                    // A failed write still counts as a successful verification, only without an
                    // image URL.
                    onFaceAuthSuccess()
                    }

                }
                else onFaceAuthSuccess()
                hideLoading()

            }
        }else{
            onFaceAuthSuccess()
        }
    }

    /**
     * Completes a verification: a face-auth field is marked with value "true" plus the image
     * entry, otherwise the pending status action is sent.
     */
    private fun onFaceAuthSuccess(fileUrl: String? = null){
        faceAuthFileUrl = fileUrl
        fileUrl?.let {
            Log.d("Farm","face preview image url "+fileUrl)
        }
        if(isSelectedFaceAuthField){
            dynamicFields[selectedFieldPosition].fieldData.taskDetail?.fieldValue = "true"
            // Creates the file list when missing so the image entry can be added.
            dynamicFields[selectedFieldPosition].fieldData.stateData?.fileData ?: run {
                dynamicFields[selectedFieldPosition].fieldData.stateData?.fileData =  ArrayList()
            }
            dynamicFields[selectedFieldPosition].fieldData.stateData?.fileData?.let {
                it.add(FileData().apply {
                    url= faceAuthFileUrl
                })
            }
            dynamicFields[selectedFieldPosition].notifyField(dynamicFields[selectedFieldPosition].fieldData)

        }else{
            selectedSubmitAction?.let {
                selectedActionType?.value?.let {type->

                    when(selectedSubmitAction){
                        // A verified pause needs a connection because it posts the form first;
                        // offline it shows an error.
                        SubmitAction.SUBMIT_PAUSE
                            -> NetworkConnection.run {
                            if(NetworkConnection.isConnected(requireContext())){
                                submitFormData(selectedSubmitAction!!,type)
                            }else{
                                AlertUtils.showSingleBtnAlert(getHostActivity(),
                                    "Internet connection error!")
                            }
                        }
                        // A verified success posts the form online and only queues the status
                        // offline.
                        SubmitAction.SUBMIT_SUCCESS ->{
                            NetworkConnection.run {
                                if(NetworkConnection.isConnected(requireContext())){
                                    submitFormData(selectedSubmitAction!!,type)
                                }else{
                                    updateStatus(selectedSubmitAction!!.value, type)
                                }
                            }
                        }
                        else -> updateStatus( selectedSubmitAction!!.value,type)
                    }
                }
            }
         }
        invalidateSeekBar(view?.findViewById<SeekBar>(R.id.slider)!!)
        // Pause and success keep the face-auth state because submitFormData reaches updateStatus
        // later, where prepareStatus attaches it and updateStatus clears it afterwards.
        if(selectedSubmitAction!= SubmitAction.SUBMIT_PAUSE&&selectedSubmitAction!= SubmitAction.SUBMIT_SUCCESS) {
            invalidateFaceAuth()
        }
    }

    /**
     * Resets every face-auth flag and the image URL together, so no later request carries them.
     */
    private fun invalidateFaceAuth(){
        isSelectedFaceAuthField = false
        faceAuthFileUrl = null
        isFaceAuth = false
    }

    /**
     * Sends the new date as yyyy-MM-dd with the current position. On success it marks the task
     * rescheduled with Start next, saves the form, then posts it, or finishes straight away when
     * offline.
     */
    private fun rescheduleTask(time:Long){
        showProgress()
        val date = DateUtils.millisToDate(time).formatDate("yyyy-MM-dd")
        viewModel?.rescheduleTask(taskID.toString(),date,latitude.toString(),longitude.toString())?.observe(viewLifecycleOwner){
            if(it.isSuccess==true) {
                taskDetail?.status = ActionType.RESCHEDULED.value
                taskDetail?.nextStatus = ActionType.Start.value
                Singleton.actionNextStatus = ActionType.Start.value
                Singleton.actionAppliedOnSelectedTask = ActionType.RESCHEDULED.value
                Singleton.rescheduledDate = time
                // Saved before the form post so that the rescheduled status is in Room even if the
                // post fails.
                saveDataState()
                NetworkConnection.run {
                    if(NetworkConnection.isConnected(requireContext())){
                        submitFormData(SubmitAction.SUBMIT_RESCHEDULE,"")
                    }
                    else {
                       onRescheduleDone()
                    }
                }

            }
            else {
                AlertUtils.showSingleBtnAlert(requireActivity() as BaseActivity,
                    it.message?:"Task reschedule failed", null)
            }
        }
    }

    /**
     * The activity closes only after the user confirms the success alert.
     */
    private fun onRescheduleDone(){
        dismissProgress()
        AlertUtils.showSingleBtnAlert(
            requireActivity() as BaseActivity,
            "Task reschedule Successfully",
            object : SingleButtonAlert.AlertActionListener {
                override fun onActionDone() {
                    requireActivity().finish()
                }
            })
    }



    /**
     * One dialog serves both rescheduling and date fields; isSelectedDateField, set by the caller,
     * decides where the picked day goes.
     */
    private fun openDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val pickedDate = Calendar.getInstance()
            // The picked day is set to 00:00 local time before conversion to milliseconds.
            pickedDate.set(year, month, day, 0, 0)
            // Rescheduling sends the millis to rescheduleTask; a date field receives the day as
            // yyyy-MM-dd text.
            if (!isSelectedDateField)rescheduleTask(pickedDate.timeInMillis)
            else{
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                (dynamicFields[selectedFieldPosition] as DateField).addDate(dateFormat.format(pickedDate.time))
            }
        }, year, month, day)
        // Rescheduling only allows dates from tomorrow on
        if(!isSelectedDateField)datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis + 24 * 60 * 60 * 1000
        datePickerDialog.show()
    }

    override fun onRegisterSuccess() {

    }

    override fun onUserCreatedSuccess(userId: String) {
        TODO("Not yet implemented")
    }

    override fun selectFile(filedType: String, position: Int, item: FieldData) {

    }

    override fun onClickedAdd(
        filedType: String,
        position: Int,
        item: FieldData,
        childrenSize: Int
    ) {

    }

}
