package com.renbetix.trackQilk.view

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.FileProviderUtils
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.SingleButtonAlert
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.renbetix.trackQilk.view.fields.DateField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener,
    OnSelectDateListener, FaceAuthListener {

    private var faceAuthFileUrl: String? = null
    private var file: Uri? = null
    private var isFaceAuth: Boolean = false
    private var isSelectedDateField: Boolean = false
    private var isSelectedFaceAuthField: Boolean = false
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var selectedActionType: ActionType? = null
    private var selectedFieldPosition: Int = 0
    private var selectedSubmitAction: SubmitAction? = null
    private var taskDetail: TaskDetailModelResponse.TaskDetail? = null
    private var taskID: Int = 0
    private lateinit var voiceItHelp: VoiceItHelper
    private var dynamicFields: List<BaseDynamicField<*>> = ArrayList()
    private var FileData: List<FileData>? = null
    private var DynamicForm: List<DynamicForm>? = null


    companion object {
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }
    }

    private fun updateNextAction() {

    }

    fun invalidateSeekBar(seekBar:SeekBar){
        seekBar.postInvalidate()
        // The slider is put back to progress 1 after every auth attempt, failed or not.
        seekBar.progress=1

    }

    private fun showNetworkError(){
        // This throws if the fragment has no view.
        val statusError = view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)!!
        statusError.visibility = View.VISIBLE
        statusError.setBackgroundColor(resources.getColor(R.color.negative_btn))
        view?.findViewById<TextView>(R.id.statusTitle)!!.setText("Error in Network")
        // Hide the error banner again after one second
        Handler().postDelayed({
            // A safe call is used because the view may be gone when this runs a second later.
            view?.findViewById<RelativeLayout>(R.id.status_bottom_layout)?.visibility = View.GONE
        }, 1000)
    }

    internal fun requestFaceAuth(action: SubmitAction?, actionType: ActionType?){
        val  data =  SharedPreferencesHelper.getInstance().userDetails
        // If user details or their resultSet are missing, nothing happens and no alert is shown.
        data?.resultSet?.let { resultSet ->
            if(resultSet.faceID != null){
                // The pending action is stored before verification starts so the auth callbacks
                // know what to resume.
                selectedActionType = actionType
                selectedSubmitAction = action
                isFaceAuth =true
                voiceItHelp.encapsulatedFaceVerification(resultSet.faceID!!)
            }else{
                AlertUtils.showSingleBtnAlert(hostActivity, getString(R.string.ask_admin_for_face_enroll),null)
            }
        }

    }

    override fun onFailure(message: String) {
        AlertUtils.showSingleBtnAlert(hostActivity, message)
        invalidateSeekBar(view?.findViewById<SeekBar>(R.id.slider)!!)
    }

    override fun authSuccess(result: FaceAuthResponse) {
        // With no apiCallId there is no preview to fetch, so auth completes without an image.
        if(result.apiCallId.isNullOrEmpty())onFaceAuthSuccess()
        else{
            getPreview(result.apiCallId!!)
        }
    }

    private fun getPreview(apiCallId:String){
        val  data =  SharedPreferencesHelper.getInstance().userDetails ?: return
        // Without both VoiceIt credentials the preview is skipped and auth still completes.
        if(data.resultSet?.voiceitToken != null && data.resultSet?.voiceitApiKey != null){
            showProgress()
            viewModel?.getPreview(apiCallId,data.resultSet?.voiceitApiKey!!,data.resultSet?.voiceitToken!!)?.observe(viewLifecycleOwner){ it ->
                if(it!=null){
                    try {
                        // The preview bytes become a new image file, which is uploaded for the
                        // selected field instead of completing auth here.
                        val file = FileProviderUtils.createImageFileInImageFolder(
                            FileProviderUtils.generateImageFileName()
                        )
                        file.writeBytes(it)
                        isFaceAuth = true
                        uploadFile(null , selectedFieldPosition , -1 ,file)

                    }catch (e:Exception){
                        e.printStackTrace()
                    // Any failure while saving the preview still completes auth, just without an
                    // image.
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

    private fun onFaceAuthSuccess(fileUrl: String? = null){
        faceAuthFileUrl = fileUrl
        fileUrl?.let {
            Log.d("Farm","face preview image url "+fileUrl)
        }
        if(isSelectedFaceAuthField){
            // The field value is stored as the string "true", not a boolean.
            dynamicFields[selectedFieldPosition].fieldData.taskDetail?.fieldValue = "true"
            // The file list is created only when missing. If stateData itself is null, no image
            // entry is added.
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
                // If no submit action was stored or the action type has no value, nothing is
                // submitted.
                selectedActionType?.value?.let {type->

                    when(selectedSubmitAction){
                        SubmitAction.SUBMIT_PAUSE
                            -> NetworkConnection.run {
                            if(NetworkConnection.isConnected(requireContext())){
                                submitFormData(selectedSubmitAction!!,type)
                            }else{
                                AlertUtils.showSingleBtnAlert(hostActivity,
                                    "Internet connection error!")
                            }
                        }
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
        // Pause and success keep the face-auth flags and image URL set after this method returns.
        // Every other action clears them here.
        if(selectedSubmitAction!= SubmitAction.SUBMIT_PAUSE&&selectedSubmitAction!= SubmitAction.SUBMIT_SUCCESS) {
            invalidateFaceAuth()
        }
    }

    private fun invalidateFaceAuth(){
        isSelectedFaceAuthField = false
        faceAuthFileUrl = null
        isFaceAuth = false
    }

    private fun rescheduleTask(time:Long){
        showProgress()
        // The reschedule date is sent as yyyy-MM-dd, with the stored coordinates as strings.
        val date = formatDate(DateUtils.millisToDate(time),"yyyy-MM-dd")
        viewModel?.rescheduleTask(taskID.toString(),date,latitude.toString(),longitude.toString())?.observe(viewLifecycleOwner){
            if(it.isSuccess==true) {
                getTaskDetail()?.status = ActionType.RESCHEDULED.value
                getTaskDetail()?.nextStatus = ActionType.Start.value
                Singleton.setActionNextStatus(ActionType.Start.value)
                Singleton.setActionAppliedOnSelectedTask(ActionType.RESCHEDULED.value)
                Singleton.setRescheduledDate(time)
                // Local task state is saved before any network submit, so it survives the offline
                // path too.
                saveDataState()
                // Online, the reschedule is also sent as form data with an empty type. Offline,
                // the flow finishes at once.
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



    private fun openDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            val f = Calendar.getInstance()
            // The picker's month is zero-based, as Calendar expects, so it passes straight
            // through. Hour and minute are zeroed.
            f.set(year, month, day, 0, 0)
            // One picker serves two uses: rescheduling the task, or filling the DateField at
            // selectedFieldPosition.
            if (!isSelectedDateField)rescheduleTask(f.timeInMillis)
            else{
                // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                (getDynamicFields()[selectedFieldPosition] as DateField).addDate(dateFormat.format(f.time))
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
