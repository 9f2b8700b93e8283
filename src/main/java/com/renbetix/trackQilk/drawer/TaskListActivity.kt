/*
 * Shows the signed-in agent's tasks for a chosen day or date range and keeps a Room copy of them,
 * so the list and status changes still work offline. onCreate checks the session, binds the
 * layout, registers the view model and observers, and then loads today through requestTaskList;
 * filter changes and swipe-to-refresh run the same load again with the current startDate/endDate.
 * An online load expands the API tasks into rows, merges them with the stored rows and rewrites
 * Room, while an offline load reads only Room. Row taps go through the adapter callback, which
 * stores selectedItem before any status update, face check or form screen, because
 * updateLocalStatus, authSuccess and onResume all work on that position. Status updates are queued
 * as JSON in Room and sent as one batch when a connection is present.
 */
package com.renbetix.trackQilk.drawer

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.annimon.stream.Stream
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.TaskListAdapter
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.ActivitySlideUpViewBinding
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.enums.TaskDbStatus
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.FilterData
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskListDataModel
import com.renbetix.trackQilk.model.TaskStatusUpdateRequest
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.room.TaskItem
import com.renbetix.trackQilk.room.TaskStatusRecord
import com.renbetix.trackQilk.tracker.ApiUtils
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.MoreMenuFactory
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.DateUtils.toMillis
import com.renbetix.trackQilk.view.FormActivity
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.renbetix.trackQilk.view.alerts.MainProductDialog
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.kotlin.powerMenu

import java.text.SimpleDateFormat
import java.io.IOException
import java.util.Calendar
import java.util.Locale

/**
 * Activity behind the task list; it also receives one-day picker selections through onSelect and
 * face verification results through the FaceAuthListener callbacks.
 */
class TaskListActivity : MvvmBaseActivity<FormViewModel>(), OnSelectDateListener,
    FaceAuthListener {
    private lateinit var dataBinding: ActivitySlideUpViewBinding
    var recyclerViewAdapter: TaskListAdapter? = null
    /**
     * Last reported position, filled by observeLocationChange; it stays 0.0 until the first update
     * arrives, and prepareStatus sends whatever is here at that moment.
     */
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Start of the shown range in epoch milliseconds, set in onCreate and observeFilterData;
     * together with endDate it bounds the Room search and the reschedule range check.
     */
    private var startDate = 0L
    private var endDate = 0L
    val progressBar = CustomProgressBar()
    var recyclerView: RecyclerView? = null

    /**
     * The adapter is built on this same list object, so it is only ever cleared, refilled or
     * edited in place and followed by a notify call, never replaced.
     */
    val taskListModel = ArrayList<TaskListDataModel>()

    /**
     * Filled by onSelect: request-format dates ("yyyy-MM-dd") here and label-format dates
     * ("MMM-dd") in dateFormatnArray, index for index.
     */
    val dateSelectionArray: ArrayList<String> = ArrayList<String>()
    val dateFormatnArray: ArrayList<String> = ArrayList<String>()


    private lateinit var voiceItHelper:VoiceItHelper
    /**
     * Adapter position of the last tapped row; updateLocalStatus and authSuccess read it, so the
     * click lambda sets it before doing anything else.
     */
    private var selectedItem: Int = 0
    /**
     * False until the first onResume ends, so the resume that follows onCreate never applies a
     * pending action to a list that has not loaded yet.
     */
    private var isFirstOnResumeCalled: Boolean =false

    private var filterData:FilterData?= null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Clears any filter left in the shared LiveData, so observeFilterData, which skips null
        // values, does not reload with a previous filter when it starts observing.
        Singleton.taskListingFilter.value = null

        // Reloads the stored user into the session; without one the screen hands over to
        // LoginActivity, and the return stops the binding and requests below from running.
        AppSession.geSessionInstance().userData = SharedPreferencesHelper.getInstance().userDetails
        if (AppSession.geSessionInstance().userData == null) {
            startActivity(Intent(this,LoginActivity::class.java))
            finish();
            return
        }

        if (!PrefrenceUtils.getState(this)) {
            finish()
            return
        }

        // The binding must be set before any findViewById call below, since those views live in
        // this layout.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_slide_up_view);

        observeLocationChange()
        observeFilterData()

        findViewById<ImageView>(R.id.nav).setImageResource(R.drawable.ic_arrow_back_black_24dp);

        // Sets the view model. getProductList and requestTaskList use viewModel, so they must
        // run after this.
        registerObservers();

        getProductList()
        // Assigned before initAdapter, which dereferences recyclerView with !!.
        recyclerView = findViewById(R.id.recycler_view_ongoingTask)

        initAdapter()

        // A pull-to-refresh reloads the range currently in the fields, so after a filter it
        // refreshes the filtered dates rather than today.
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.setOnRefreshListener {
            val dateString = DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd")
            val endDateString =  DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd")

            requestTaskList(dateString,endDateString)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.setColorSchemeResources(
            R.color.background_bottom_task_detail, R.color.green, R.color.orange_dark, R.color.redlight
        )


        // Stores the device's ANDROID_ID only when no value has been saved yet, so an existing
        // value is never overwritten.
        if (PrefrenceUtils.getImei(applicationContext).equals("")) {
            var imei = Settings.Secure.getString(
                contentResolver, Settings.Secure.ANDROID_ID
            )
            PrefrenceUtils.saveImei(applicationContext, imei)
        }

        try {
            PrefrenceUtils.saveVersion(getApplicationContext(),72)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }

        // The menu is built lazily and only on the first tap of the search icon, which is hidden
        // here.
        val moreMenu: Lazy<PowerMenu> = powerMenu(MoreMenuFactory::class)

        findViewById<ImageView>(R.id.nav).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        findViewById<ImageView>(R.id.search).visibility = View.GONE
        findViewById<ImageView>(R.id.search).setOnClickListener(View.OnClickListener { moreMenu.value.showAsDropDown(it) })

        findViewById<TextView>(R.id.datePicker).text = getCurrentViewDate()

        // Opens the task-list filter sheet; any new value in Singleton.taskListingFilter is
        // handled by observeFilterData.
        findViewById<LinearLayout>(R.id.downArrow).setOnClickListener {
            openFilter()
        }

        // First load: today's date string is parsed to midnight millis, so startDate and endDate
        // start as the same instant and the request covers one day.
        val dateString = getCurrentDate("yyyy-MM-dd")

        startDate =  dateString.toMillis("yyyy-MM-dd")
        endDate= startDate
        requestTaskList(dateString,dateString)

        // Built last; requestFaceAuth calls this lateinit helper, which therefore has to exist
        // before any pickup tap can be handled.
        voiceItHelper = VoiceItHelper(this,this)

    }

    /**
     * Turns a filter into a date range and reloads. With only a start, the range is that single
     * day. With only an end, the range is that single day too. With neither, both ends become
     * today at 12 am. The label shows one date, or two joined by a dash, e.g. start Mar 3 and end
     * Mar 5 give "Mar 03-Mar 05". The list is then requested with both dates formatted as
     * yyyy-MM-dd.
     */
    private fun observeFilterData() {
        Singleton.taskListingFilter.observe(this) {
            if (it != null) {
                filterData = it

                it.startDate?.let {
                    startDate = it
                    if (null == filterData?.endDate) {
                        this.endDate = startDate
                    }
                }

                it.endDate?.let {
                    this.endDate = it

                    if (null == filterData?.startDate) {
                        this.startDate = endDate
                    }
                }

                if (null == filterData?.startDate && null == filterData?.endDate) {
                    this.startDate = DateUtils.getCurrentTimeWith12am()
                    this.endDate = DateUtils.getCurrentTimeWith12am()
                }

                // Inside apply, "this" is the StringBuilder, so the activity's fields are reached
                // through this@TaskListActivity.
                findViewById<TextView>(R.id.datePicker).setText(StringBuilder().apply {
                    append(DateUtils.millisToDate(this@TaskListActivity.startDate).formatDate("MMM dd"))

                    if (this@TaskListActivity.startDate != this@TaskListActivity.endDate) {
                        append("-${DateUtils.millisToDate(this@TaskListActivity.endDate).formatDate("MMM dd")}")
                    }
                }.toString())

                requestTaskList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"),DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd"))
            }
        }
    }

    private fun openFilter() {
        ListingFilterBottomSheet.getNewInstance(ListingFilterBottomSheet.FILTER_TYPE_TASK_LIST)
            .show(supportFragmentManager,null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Each product list the view model emits clears Singleton.products and is stored in
     * preferences as Gson JSON; it needs viewModel, so it runs after registerObservers.
     */
    private fun getProductList() {
        viewModel?.getProductListModel()?.observe(this) {
            Singleton.products.clear()
            saveDataToPreferences(it)
        }
    }

    private fun saveDataToPreferences(productListResult: ProductListResult) {
        val gson = Gson()
        val json = gson.toJson(productListResult)
        SharedPreferencesHelper.getInstance()?.saveProductList(json)
    }

    override fun onRestart() {
        super.onRestart()
    }


    /**
     * Rechecks the same PrefrenceUtils state that onCreate checks, and closes the screen if it no
     * longer holds.
     */
    override fun onResume() {
        super.onResume()

        if (!PrefrenceUtils.getState(this)) {
            finish()
            return
        }

        // A non-empty shared action is applied to the row at selectedItem and then cleared, so
        // each action is applied once; an empty list skips it, since indexing would fail.
        if (isFirstOnResumeCalled && Singleton.actionAppliedOnSelectedTask.isNotEmpty() && taskListModel.isNotEmpty()) {


            updateLocalStatus(Singleton.actionAppliedOnSelectedTask)
            Singleton.actionAppliedOnSelectedTask = ""
        }

        isFirstOnResumeCalled = true


    }

    /**
     * Applies a status to the row at selectedItem in memory and in Room. For PAUSED, STARTED,
     * ARRIVED and RESCHEDULED it also copies Singleton.actionNextStatus. The stored row is found
     * by the same key the loader uses: pickupDeliveryID for pickup rows, otherwise ID.
     */
    private fun updateLocalStatus(status: String) {


        if (status == ActionType.PAUSED.value || status == ActionType.STARTED.value || status == ActionType.ARRIVED.value || status == ActionType.RESCHEDULED.value) {
            taskListModel[selectedItem].nextStatus = Singleton.actionNextStatus
        }

        taskListModel[selectedItem].status = status
        val item = RoomDb.db.taskItemDao()
            .getTaskById(if (taskListModel[selectedItem].pickUpPoint) taskListModel[selectedItem].pickupDeliveryID.toString() else taskListModel[selectedItem].ID.toString())

        // Keeps the sortOrder already stored for the row, so rewriting the JSON does not change
        // its place in the saved order.
        val sortOrder = Gson().fromJson(item.data,TaskListDataModel::class.java).sortOrder
        taskListModel[selectedItem].sortOrder = sortOrder

        item.data = Gson().toJson(taskListModel[selectedItem])


        var isInItemRange = true
        // A reschedule moves the stored row's date; the row stays in the list only if startDate <=
        // time <= endDate, otherwise it is removed from the screen.
        Singleton.rescheduledDate?.let {time->

            item.date = time

            if (time > endDate || startDate > time) {
                isInItemRange = false
            }
        }
        // The date belongs to this one reschedule, so a later status change keeps the row's date.
        Singleton.rescheduledDate = null

        RoomDb.db.taskItemDao()
            .insert(item)


        // An in-range row only needs its own redraw, while a removal shifts positions and so
        // refreshes the whole list.
        if (isInItemRange) {
            recyclerViewAdapter?.notifyItemChanged(selectedItem)
        } else {
            taskListModel.removeAt(selectedItem)
            recyclerViewAdapter?.notifyDataSetChanged()
        }

        // Shows the empty state when the last row has just been removed.
        dataBinding.noTaskLayout.visibility = if (taskListModel.isNotEmpty()) View.GONE else View.VISIBLE


    }


    /**
     * Creates the view model that getProductList, requestTaskList and updateStatus reach through
     * viewModel?, and sends every error to a toast after dismissing the progress dialog.
     */
    override fun registerObservers() {
        super.registerObservers()

        viewModel = ViewModelProviders.of(this).get(FormViewModel::class.java)

        viewModel?.getError()?.observe(this) {
            progressBar.dismiss()
            AlertUtils.showToast(this, it)
        }


    }

    private fun requestTaskList(startDate: String, selectedDate: String) {
        taskListModel.clear()
        if (NetworkConnection.isConnected(this)) {
            progressBar.show(this, "Please Wait...")

            viewModel?.let {
                // Without a login ID the request goes out for agent 0.
                val agentID: Int = AppSession.geSessionInstance().userData?.resultSet?.loginID ?: 0
                it.taskList(agentID, startDate, selectedDate).observe(this) { response ->
                    findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                    if (response.isSuccess!!) {
                        AppSession.geSessionInstance().taskListResult = response
                        // Counter for the merge loop below; it is incremented before use, so
                        // sortOrder starts at 1, e.g. three rows get 1, 2 and 3 in API order.
                        var index = 0

                        response.resultSet!!.tasks!!.forEach { task ->
                            if (task.pickUpPoint!!.not()) {
                                task.apply {
                                    taskListModel.add(
                                        TaskListDataModel(
                                            iD!!,
                                            taskStatus!!,
                                            status!!,
                                            agentName!!,
                                            "${agentNameFirstWord}",
                                            pickUpPoint!!,
                                            pickupID,
                                            "${pickupTime}",
                                            "${pickupAddress}",
                                            "${pickupShortAddress}",
                                            "${pickupCustomerName}",
                                            "${pickupGPSCordinate}",
                                            deliveryID!!,
                                            "${deliveryTime}",
                                            "${deliveryAddress}",
                                            "${deliveryShortAddress}",
                                            "${deliveryCustomerName}",
                                            "${deliveryGPSCordinate}",
                                            "${customerName}",
                                            "",
                                            0L,
                                            "",
                                            0,
                                            "",
                                            orderID ?: "",
                                            "${taskType}",
                                            "${address}",
                                            "${shortAddress}",
                                            "${startDateTime}",
                                            "${endDateTime}",
                                            iD!!,
                                            "${gPSCoordinate}",
                                            pickupDeliveryTasks!!,
                                            nextStatus,
                                            identityVerificationForPickup
                                                ?: false,
                                            isShowProductTableOnMainTask,
                                            productTableHeader,
                                            productTable,
                                            productTableName,
                                            productTableTotalName,
                                            productTableGrandTotal,
                                            null,
                                            createdDateTime,
                                            assignedDateTime,
                                            agentAssignedDateTime
                                        )
                                    )

                                }
                            } else {
                                // A pickup-point task becomes one row per pickup/delivery entry,
                                // and each row takes that entry's status, customer, time, type,
                                // ID, order and address; the rest comes from the parent task.
                                task.pickupAndDeliveries!!.forEach { pd ->

                                    val pickupDeliveryTimeStamp =   pd.pickupDeliveryTimeStamp!!

                                    Log.d("ResponseDate", getDate(pickupDeliveryTimeStamp))

                                    task.apply {
                                        taskListModel.add(
                                            TaskListDataModel(
                                                iD!!,
                                                pd.taskStatus!!,
                                                pd.status!!,
                                                agentName!!,
                                                "${agentNameFirstWord}",
                                                pickUpPoint!!,
                                                pickupID,
                                                "${pickupTime}",
                                                "${pickupAddress}",
                                                "${pickupShortAddress}",
                                                "${pickupCustomerName}",
                                                "${pickupGPSCordinate}",
                                                deliveryID!!,
                                                "${deliveryTime}",
                                                "${deliveryAddress}",
                                                "${deliveryShortAddress}",
                                                "${deliveryCustomerName}",
                                                "${deliveryGPSCordinate}",
                                                "${pd.customerName}",
                                                pd.pickupDeliveryTime!!,
                                                pd.pickupDeliveryTimeStamp!!,
                                                pd.type!!,
                                                pd.pickupDeliveryID,
                                                pd.pickupDateTime ?: "",
                                                pd.orderID,
                                                "${taskType}",
                                                "${pd.address}",
                                                "${shortAddress}",
                                                "${startDateTime}",
                                                "${endDateTime}",
                                                iD!!,
                                                "${pd.gPSCoordinate}",
                                                pickupDeliveryTasks!!,
                                                nextStatus,
                                                identityVerificationForPickup
                                                    ?: false,
                                                isShowProductTableOnMainTask,
                                                productTableHeader,
                                                productTable,
                                                productTableName,
                                                productTableTotalName,
                                                productTableGrandTotal,
                                                null,
                                                createdDateTime,
                                                assignedDateTime,
                                                agentAssignedDateTime

                                            )
                                        )

                                        agentAssignedDateTime?.let {
                                            it.toMillis("yyyy-MM-dd'T'HH:mm:ss.SSS")
                                        }
                                    }
                                }
                            }
                        }


                        // Here startDate is the string parameter, so equality with selectedDate
                        // means a single-day request.
                        val searchStartDate = this@TaskListActivity.startDate
                        // a single day is searched up to 23:59
                        val searchEndDate = if (startDate == selectedDate) {
                            searchStartDate+86340000
                        } else {
                            this@TaskListActivity.endDate
                        }


                        // Stored rows in the same range; their keys are collected so the merge can
                        // tell which stored rows the API still returns.
                        val databaseRangeData = viewModel?.getDataByDateRange(searchStartDate, searchEndDate)?: ArrayList()

                        val idDatabaseSet = HashSet<String>()
                        databaseRangeData.forEach {
                            idDatabaseSet.add(if (it.pickUpPoint) it.pickupDeliveryID.toString() else it.ID.toString())
                        }

                        // For each API row, a Room row is built under the key used everywhere here
                        // (pickupDeliveryID for pickup rows, else ID, e.g. pickup entry 42 is
                        // stored as "42"), with PENDING status, the session user ID and the
                        // agent-assigned time as millis.
                        taskListModel.forEach { responseData ->

                            index++
                            responseData.sortOrder = index

                            val id = if (responseData.pickUpPoint) responseData.pickupDeliveryID.toString() else responseData.ID.toString()

                            val data = Gson().toJson(responseData)

                            val agentAssignedDateTime = responseData.agentAssignedDateTime

                            var agentAssignedTimestamp:Long? = null
                            agentAssignedDateTime?.let {
                                agentAssignedTimestamp = it.toMillis("yyyy-MM-dd'T'HH:mm:ss.SSS")
                            }

                            var rowUpdated = TaskItem(id,data,agentAssignedTimestamp,TaskDbStatus.PENDING.value,AppSession.geSessionInstance().userId.toString())


                            for (dbItem in databaseRangeData) {

                                val dbId = if (dbItem.pickUpPoint) dbItem.pickupDeliveryID.toString() else dbItem.ID.toString()

                                // If the row is already stored, the stored object wins for the
                                // list and for the JSON saved; only the order ID and the three
                                // date fields are refreshed from the API.
                                if (id == dbId) {

                                    idDatabaseSet.remove(id)

                                    // The stored task is kept; these fields are taken from the API
                                    dbItem.orderID = responseData.orderID
                                    dbItem.assignedDateTime = responseData.assignedDateTime
                                    dbItem.createdDateTime = responseData.createdDateTime
                                    dbItem.agentAssignedDateTime = responseData.agentAssignedDateTime

                                    rowUpdated.data = Gson().toJson(dbItem)


                                    // index has already been incremented, so index-1 is the
                                    // current position; set does not change the list's size, so
                                    // the forEach carries on.
                                    taskListModel[index-1] = dbItem
                                    break
                                }

                            }


                            idDatabaseSet.forEach {
                                RoomDb.db.taskItemDao().deleteById(it)
                            }

                            // Insert is used for both new and existing keys, so one call writes
                            // either case.
                            RoomDb.db.taskItemDao()
                                .insert(rowUpdated)


                        }
                    }

                    // Runs for both success and failure responses, so the spinner and empty state
                    // are always updated once the call answers.
                    progressBar.dismiss()
                    checkIfNoTask()
                    recyclerViewAdapter?.notifyDataSetChanged()

                }
            }

        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false

            AlertUtils.showToast(
                TrackQlikApplication.getContext()!!, getString(R.string.no_internet)
            )
            // Offline the list comes only from Room; a single day is searched from midnight to
            // 86400000 - 1 ms later, the last millisecond before the next midnight.
            val searchStartDate = this.startDate
            val searchEndDate = if (startDate == selectedDate) {
                searchStartDate+86400000-1
            } else {
                this.endDate
            }

            val data = viewModel?.getDataByDateRange(searchStartDate, searchEndDate)?: ArrayList()
            taskListModel.addAll(data)
            progressBar.dismiss()
            checkIfNoTask()
        }
        // On the online path this runs straight after the clear, so the list shows empty until the
        // response arrives.
        recyclerViewAdapter?.notifyDataSetChanged()

    }

    private fun checkIfNoTask() {
        findViewById<LinearLayout>(R.id.noTaskLayout).visibility = if (taskListModel.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Builds the adapter on taskListModel and handles every row tap. The products button opens the
     * product table dialog. The pickup button either asks for face verification first or updates
     * the status at once. Any other tap refuses rows already SUCCESSFUL, FAILED or DECLINED with
     * an alert, and otherwise opens FormActivity for the row.
     */
    private fun initAdapter() {
        recyclerViewAdapter = TaskListAdapter(
            this, taskListModel
        ) { viewClicked, bean, position ->
            this.selectedItem = position

            when (viewClicked) {

                R.id.btnViewProducts -> {
                    MainProductDialog.showAlert(
                        this,
                        bean.productTableName,
                        bean.productTableTotalName,
                        bean.productTableGrandTotal,
                        bean.productTableHeader,
                        bean.productTable
                    )
                }

                R.id.btnPickup -> {
                    // With identity verification the update is deferred until authSuccess, which
                    // reuses selectedItem to find the row.
                    if (bean.identityVerificationForPickup)
                        requestFaceAuth()
                    else updateStatus(
                        bean, SubmitAction.SUBMIT_PICKUP.value, ActionType.PICKED_UP.value
                    )

                }


                else -> {
                    var statusMessage = ""

                    when (bean.status) {
                        ActionType.SUCCESSFUL.value -> {
                            statusMessage = "Task is already completed and status successful"
                        }
                        ActionType.FAILED.value -> {
                            statusMessage = "Task is status is failed"
                        }
                        ActionType.DECLINED.value -> {
                            statusMessage = "Task is status is declined"
                        }
                    }

                    if (statusMessage.isNotEmpty()) {
                        AlertHelper.showCustomAlert(
                            this, "Status", statusMessage, "Ok", null, object :
                                AlertItemClickListener {
                                override fun onClickedNegative() {

                                }

                                override fun onClickedPositive() {

                                }

                            }
                        )

                        // Leaves only the lambda, so a finished task never opens the form.
                        return@TaskListAdapter
                    }

                    // The form gets the same key the Room rows use: pickupDeliveryID with
                    // pickUpPoint true, otherwise ID with false.
                    if (bean.pickUpPoint) {
                        val intent = Intent(this, FormActivity::class.java)
                        intent.putExtra("id", bean.pickupDeliveryID)
                        intent.putExtra("pickUpPoint", true)
                        intent.putExtra("GPSCoordinate", bean.GPSCoordinate)
                        startActivity(intent)

                    } else {
                        val intent = Intent(this, FormActivity::class.java)
                        intent.putExtra("id", bean.ID)
                        intent.putExtra("pickUpPoint", false)
                        intent.putExtra("GPSCoordinate", bean.GPSCoordinate)
                        startActivity(intent)
                    }
                }


            }
        }


        val itemDecorator =
            DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.addItemDecoration(itemDecorator)
        recyclerView!!.adapter = recyclerViewAdapter
    }

    fun getCurrentDate(format: String = "yyyy-MM-dd"): String {
        return Utils.getDateToday(format)
    }

    fun getCurrentViewDate(format: String = "MMM-dd"): String {
        return Utils.getDateToday(format)
    }

    fun getDate(timestamp:Long):String
    {
        return Utils.millisToDate(timestamp,"yyyy-MM-dd HH:ss")
    }

    /**
     * Parses "lat,lng" strings from the shared location LiveData, e.g. "12.5,77.6" gives latitude
     * 12.5 and longitude 77.6; a null value leaves the stored position as it is.
     */
    private fun observeLocationChange() {
        Singleton.locationUpdate.observe(this) {
            Log.d("DynFrag", "location update $it")


            val locations = it?.split(",")

            locations?.let {
                if (it.isNotEmpty()) {
                    latitude = locations[0].toDouble()
                    longitude = locations[1].toDouble()
                }
            }

        }
    }

    /**
     * Date picker callback: each chosen calendar is formatted twice into the two arrays, the first
     * label goes on the date view, and the first date is requested as a one-day range.
     */
    override fun onSelect(calendars: List<Calendar>) {
        dateSelectionArray.clear()
        dateFormatnArray.clear()
        Stream.of(calendars)
            .forEach { calendar ->
                val labelFormat = SimpleDateFormat("MMM-dd", Locale.US)
                findViewById<TextView>(R.id.datePicker).setEnabled(false)
                val requestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                Log.d("Response", "${requestFormat.format(calendar.time)}")
                dateSelectionArray.add(requestFormat.format(calendar.time))
                dateFormatnArray.add(labelFormat.format(calendar.time))
            }
        findViewById<TextView>(R.id.datePicker).setText(dateFormatnArray.get(0))
        val selectedDate = dateSelectionArray[0]
        requestTaskList(selectedDate,selectedDate)
    }

    /**
     * Shows a single-day picker with this activity as listener, so the chosen day arrives in
     * onSelect.
     */
    private fun openRangePicker() {
        val builder = DatePickerBuilder(
            this, this
        )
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

        builder.build().show()


    }

    /**
     * Records a status change for one row. Statuses still queued in Room for the row's key are
     * loaded from JSON and the new one is appended. Offline, the whole queue is written back to
     * Room, to a new record if none existed, and the row is updated locally. Online, the queue,
     * including any earlier offline entries, is sent as one batch. Only a successful reply updates
     * the row, deletes the queue and updates the stored task details.
     */
    private fun updateStatus(bean: TaskListDataModel, actionType: String, action: String) {


        var receivedStatusData = viewModel?.getLocalTaskStatuses(if (bean.pickUpPoint) bean.pickupDeliveryID.toString() else bean.ID.toString())


        val statusFromDb = ArrayList<TaskStatusUpdateRequest>()

        receivedStatusData?.let {
            Gson().fromJson<List<TaskStatusUpdateRequest>>(
                it.data,
                object : TypeToken<List<TaskStatusUpdateRequest>>() {}.type
            )?.let {
                statusFromDb.addAll(it)
            }
        }

        // The argument order here puts actionType into prepareStatus's status slot, so for a
        // pickup request.Status is SUBMIT_PICKUP's value.
        val status = prepareStatus(bean, actionType, action)

        if (!NetworkConnection.isConnected(this)) {

            statusFromDb.add(status)

            if (receivedStatusData == null) {
                val data = TaskStatusRecord(
                    if (bean.pickUpPoint) bean.pickupDeliveryID.toString() else bean.ID.toString(),
                    Gson().toJson(
                        statusFromDb
                    ),
                    AppSession.geSessionInstance()?.userId?.toString(),
                    null,
                    null
                )
                RoomDb.db.taskStatusDao().insert(data)
            } else {
                receivedStatusData.data = Gson().toJson(statusFromDb)
                RoomDb.db.taskStatusDao().insert(
                    receivedStatusData
                )
            }

            updateLocalStatus(action)

            viewModel?.updateTaskDetailsStatus(
                if (bean.pickUpPoint) bean.pickupDeliveryID.toString() else bean.ID.toString(),
                action
            )

        } else {
            progressBar.show(this)
            statusFromDb.add(status)

            viewModel?.taskupdateMultipleStatuses(
                statusFromDb
            )?.observe(this) {
                if (it.isSuccess!!) {


                    statusFromDb.clear()

                    updateLocalStatus(action)

                    viewModel?.deleteStatusesById(if (bean.pickUpPoint) bean.pickupDeliveryID.toString() else bean.ID.toString())

                    viewModel?.updateTaskDetailsStatus(
                        if (bean.pickUpPoint) bean.pickupDeliveryID.toString() else bean.ID.toString(),
                        action
                    )

                } else {
                    AlertUtils.showToast(this, "Failed to update status")
                }
                progressBar.dismiss()
            }


        }

    }

    /**
     * Builds one status request for the agent in the session, stamped with the current time and
     * the last known coordinates. With isPickup, the default, TaskPdID is the task's deliveryID,
     * otherwise 0. Online, the first geocoded address line becomes AgentGPSLocation, or "" when
     * the lookup fails or finds nothing; offline that field is left unset.
     */
    fun prepareStatus(
        task: TaskListDataModel,
        status: String,
        actionType: String,
        isPickup: Boolean = true
    ): TaskStatusUpdateRequest {

        val gcd = Geocoder(this, Locale.getDefault())

        val request = TaskStatusUpdateRequest()

        if (isPickup) {
            request.TaskID = task.ID
            request.TaskPdID =task.deliveryID
        } else {
            request.TaskID = task.ID
            request.TaskPdID = 0
        }

        request.Status = status

        request.AgentID =
            AppSession.geSessionInstance().userData!!.resultSet!!.loginID

        request.Longitude = longitude
        request.Latitude = latitude
        request.actionDateTime = ApiUtils.StCurrentDateTime(Calendar.getInstance().time)

        if (NetworkConnection.isConnected(this)) {

            val addresses = try { gcd.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
            if (!addresses.isNullOrEmpty()) {
                request.AgentGPSLocation = addresses[0].getAddressLine(0)
            } else {
                request.AgentGPSLocation = ""
            }

        }
        return request
    }

    /**
     * Starts face verification with the stored user's face ID, or shows an alert when no face ID
     * is stored; with no user or result set stored, nothing happens.
     */
    private fun requestFaceAuth() {
        val userData = SharedPreferencesHelper.getInstance()?.userDetails

        userData?.let {userDataResponse->

            userDataResponse.resultSet?.let {resultSet->

                resultSet.faceID?.let {faceID->
                    voiceItHelper.encapsulatedFaceVerification(faceID)
                }?:let {
                    AlertUtils.showSingleBtnAlert(this,getString(R.string.ask_admin_for_face_enroll),null)
                }
            }
        }

    }

    /**
     * Verification passed: the pickup is recorded for the row tapped before verification started.
     */
    override fun authSuccess(result: FaceAuthResponse) {
        val selectedTask = taskListModel[selectedItem]
        updateStatus(selectedTask,SubmitAction.SUBMIT_PICKUP.value, ActionType.PICKED_UP.value)
    }

    override fun onFailure(message: String) {

    }

    override fun onUserCreatedSuccess(userId: String) {

    }

    override fun onRegisterSuccess() {

    }
}
