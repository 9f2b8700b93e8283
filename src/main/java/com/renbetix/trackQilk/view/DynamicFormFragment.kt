package com.renbetix.trackQilk.view

import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.FragmentDynamicFormBinding
import com.renbetix.trackQilk.drawer.TrackQlikApplication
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

class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener, OnSelectDateListener,
    FaceAuthListener {

    companion object {
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }
    }

    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    lateinit var binding: FragmentDynamicFormBinding
    private var isSelectedFaceAuthField = false
    private var isFaceAuth = false
    var taskDetail: TaskDetailModelResponse.TaskDetail? = null
    var taskID: Int = 0
    private var selectedSubmitAction: SubmitAction? = null
    private var selectedActionType: ActionType? = null
    private var isSelectedQRField = false
    var isPickupTask: Boolean = false
    private var isSelectedDateField: Boolean = false
    private var selectedFieldPosition: Int = 0
    val APP_TAG = "TrackQlik"
    private val progressBar: CustomProgressBar = CustomProgressBar()

    private val CAMERA_REQUEST_CODE = 123
    private val CAMERA_REQUEST_BARCODE = 789
    private val READ_WRITE_EXTERNAL_STORAGE = 456
    private val IMAGE_PICK_CODE = 1000
    private val IMAGE_PICK_CODE_Custom = 3000
    val PICKFILE_RESULT_CODE = 5000
    private val IMAGE_CAPTURE_CODE = 2000
    private var clickedPickupNav = false
    private var file: Uri? = null
    var dynamicFields = mutableListOf<BaseDynamicField<out Any>>()
    private var roomItemDetail: TaskItemDetail? = null
    var destinationLat: Double? = 0.0
    /**
     * Takes destinationLat's value at construction, which is 0.0; it does not follow later changes
     * to destinationLat.
     */
    var destinationLng: Double? = destinationLat
    private var barCodePosition: Int = 0
    var arrivedButton = false
    var otpActive = false;

    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var stringArray: Array<String>? = null
    var customerSignatureURL: String? = null
    private var faceAuthFileUrl: String? = null
    var taskIDSig: Int = 0
    var barcodeList: MutableList<String> = mutableListOf()
    var customerSignature: MutableList<String> = mutableListOf()
    var FileData: MutableList<FileData> = mutableListOf()
    var DynamicForm: MutableList<DynamicForm> = mutableListOf()
    var photoFile: File? = null
    private var file_uri: File? = null
    var notes: MutableList<String> = mutableListOf()
    private var voiceItHelp: VoiceItHelper? = null

    var hideCancelButton: Boolean = false
    var hideFailedButton: Boolean = false
    var otp: String? = null
    var invoiceTemplate: String? = null
    var acknowledgementType: String? = null
    var otpTaskStatus: String? = null
    var taskPD: Int = 0
    var captionFlag: Boolean = false
    var captionFlagMandatory: Boolean = false

    private var taskStatusRecord: TaskStatusRecord? = null
    private var loadedDynamicFields: Boolean = false

    var totalPriceFieldIndex: Int = -1
    var totalPriceFieldIndexMap: HashMap<Double, Int> = HashMap()
    private var fileContainerFieldsMap: HashMap<Int, String> = HashMap()
    private var statusArray: MutableList<TaskStatusUpdateRequest> = ArrayList()
    private var initialTaskStatus: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_dynamic_form,
            container,
            false
        )
        // This cast works only because R.layout.fragment_dynamic_form generates
        // FragmentDynamicFormBinding.
        binding = view as FragmentDynamicFormBinding
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerVM()
        // The host activity must be a BaseActivity, or this cast throws.
        voiceItHelp = VoiceItHelper(requireActivity() as BaseActivity, this)
        // An empty VM policy turns off every StrictMode VM check for the whole process, not just
        // this fragment.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        // parseArguments runs in onCreate, before this, and stores -1 when "id" is missing, so
        // only a positive id loads anything and neither -1 nor 0 triggers a lookup.
        if (taskID > 0) {
            roomItemDetail = RoomDb.getDb().taskDetailDao().getItemById(taskID.toString())
            // Not cached in Room: the details are requested remotely, and only statuses saved
            // locally for this id are restored.
            if (roomItemDetail == null) {
                requestTaskDetails(taskID, isPickupTask)
                // The TypeToken keeps the generic list type, which Gson cannot get from a plain
                // class.
                val type = object : TypeToken<List<TaskStatusUpdateRequest?>?>() {}.type
                taskStatusRecord = viewModel?.getLocalTaskStatuses(taskID.toString())
                taskStatusRecord?.data?. let {
                    var taskGson:  MutableList<TaskStatusUpdateRequest>? = Gson().fromJson(it, type)
                    taskGson?. let { it1 ->
                        statusArray.addAll(it1)  }
                }
            }else  {
                // The cached row stores the task detail as JSON. It is non-null in this branch, so
                // the assertion holds.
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
                    var taskGson:  MutableList<TaskStatusUpdateRequest>? = Gson().fromJson(roomItemDetail?.statuses!!, type)
                    taskGson?. let { it1 -> statusArray.addAll(it1)
                }
                }
                // The session model is set before publishData, so anything reading the session
                // while the form is built sees this task.
                AppSession.geSessionInstance().taskDetailModel = taskDetail
                publishData(taskDetail!!)
            }
        }
        observeLocationChange()
        registerUIEventListeners()
        // Cleared on each view creation so a date left from an earlier screen is not carried into
        // this task.
        Singleton.rescheduledDate = null
    }

    private fun parseArguments() {
        arguments?.let {
            taskID = it.getInt("id", -1)
            isPickupTask = it.getBoolean("pickUpPoint", false)
            // Null when "GPSCoordinate" is absent, otherwise the comma-separated parts in order.
            stringArray = it.getString("GPSCoordinate")?.split(",")?.toTypedArray()
        }
    }

    override fun registerUIEventListeners() {
        super.registerUIEventListeners()

        binding.btnReschedule.setOnClickListener {
            // Marks the picker as not opened from a date field.
            isSelectedDateField = false
            openDatePicker()
        }
    }

    override fun keyBoardIsOpen(isVisible: Boolean) {
        super.keyBoardIsOpen(isVisible)
        // action_view is hidden while the keyboard is visible and shown again when it closes.
        view?.findViewById<View>(R.id.action_view)?.visibility = if(isVisible) View.GONE else View.VISIBLE
    }

    override fun registerVM() {
        viewModel =
            ViewModelProvider(this).get(FormViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. Any
        // spinner is hidden before the toast.
        viewModel!!.error.observe(viewLifecycleOwner, {
            hideLoading()
            AlertUtils.showToast(
                TrackQlikApplication.getContext()!!,
                it
            )
        })
    }

    private fun hideLoading() {
        // Exceptions from either dismiss are discarded, so an error toast still appears.
        try {
            dismissProgress()
            progressBar.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun observeLocationChange() {
        Singleton.locationUpdate.observe(viewLifecycleOwner, {
            Log.d("DynFrag", "location update $it")
            val splitted = it?.split(",")
            splitted?.let { s ->
                if(s.isNotEmpty()) {
                    // Updates arrive as "lat,lng". For example "24.86,67.01" gives latitude 24.86
                    // and longitude 67.01.
                    latitude = s[0].toDouble()
                    longitude = s[1].toDouble()
                }
            }

        })
    }

}
