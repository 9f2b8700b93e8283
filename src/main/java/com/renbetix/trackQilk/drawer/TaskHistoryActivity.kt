/*
 * Shows the logged-in user's task history for a chosen day or range as a list and opens a detail
 * screen for a tapped row. On creation it loads today's tasks. It reloads when the shared
 * Singleton.historyTaskListingFilter emits a non-null value, when a date arrives in onSelect, or
 * on pull-to-refresh. Each reload goes through requestTaskList, which asks LoginViewModel for
 * tasks, turns every pickup-point task into one row per pickup-and-delivery entry, and rebuilds
 * the adapter. The startDate/endDate fields and dateSelectionArray hold the state that decides
 * which dates are requested.
 */
package com.renbetix.trackQilk.drawer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.annimon.stream.Stream
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.getDatesRange
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.TaskHistoryAdapter
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.model.TaskHistoryResult
import com.renbetix.trackQilk.model.TaskListHistoryData
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet

import kotlinx.android.synthetic.main.task_history_activity.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnSelectDateListener so a date picker built with this activity as its listener
 * delivers the chosen days to onSelect.
 */
class TaskHistoryActivity : MvvmBaseActivity<LoginViewModel>(), OnSelectDateListener {
    /**
     * Holds the list position of the last row opened in the detail screen; it is set in the
     * adapter's click callback.
     */
    private var selectedItem = 0
    var recyclerView: RecyclerView? = null
    val progressBar = CustomProgressBar()
    /**
     * Backing list for the adapter. requestTaskList clears it before each request and the result
     * observer refills it, and every rebuilt adapter wraps this same instance.
     */
    val taskListModel: ArrayList<TaskListHistoryData> = ArrayList()
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Start and end of the requested range, both as midnight-based millis. They are equal for a
     * single day, and that decides whether the label shows a dash and a second date.
     */
    var startDate = 0L
    var endDate = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.task_history_activity)
        // The shared filter is reset to null before it is observed, so a value left over from an
        // earlier visit is delivered as null and ignored instead of reloading with old dates.
        Singleton.historyTaskListingFilter.value = null
        registerObservers()
        recyclerView = this.findViewById(R.id.recycler_view_ongoingTaskHistory)
        recyclerView?.setVisibility(View.VISIBLE)
        val swipeRefreshLayout: SwipeRefreshLayout? =
            this.findViewById(R.id.swipeContainerHistory)
        // pullToRefresh dereferences the layout with !!, so the layout must contain
        // swipeContainerHistory.
        pullToRefresh(swipeRefreshLayout)
        // The first label uses the "MMM-dd" pattern, while filter changes later write "MMM dd"
        // labels.
        datePicker.setText(getCurrentViewDate())
        downArrowHistory.setOnClickListener {
            openFilter()
        }
        back_nav.setOnClickListener {
            finish()
        }
        // Both bounds start at today's midnight, so the first request sends the same yyyy-MM-dd
        // string as both from and to.
        startDate = com.renbetix.trackQilk.utility.extensions.DateUtils.getCurrentTimeWith12am()
        endDate = startDate
        // When offline, no first request is made and the list stays empty until a later reload.
        if (NetworkConnection.isConnected(this)) {
            requestTaskList(
                formatDate(
                    com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                        startDate
                    ), "yyyy-MM-dd"
                ),
                formatDate(
                    com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                        endDate
                    ), "yyyy-MM-dd"
                )
            )
        }
        // Observing starts after the initial request, and the filter was just set to null, so the
        // first emission is skipped and today is not loaded twice.
        observeFilterChange()

    }

    /**
     * Fills a missing bound from the other one, falls back to today when both are missing, then
     * updates the label and reloads. Example: startDate 1000 with endDate null gives startDate =
     * endDate = 1000, a label without a dash, and identical from/to strings.
     */
    private fun observeFilterChange(){
        Singleton.historyTaskListingFilter.observe(this){data->
            if (data!=null){

                // Only a start was chosen, so the range collapses to that one day.
                if (data.startDate != null) {
                    this@TaskHistoryActivity.startDate = data.startDate!!
                    if (data.endDate == null) {
                        this@TaskHistoryActivity.endDate = data.startDate!!
                    }
                }

                // An explicit end always overrides the value set above. If no start was given, the
                // start copies the end, so a lone end also means a single day.
                if (data.endDate != null) {
                    this@TaskHistoryActivity.endDate = data.endDate!!
                    if (data.startDate == null) {
                        this@TaskHistoryActivity.startDate = this@TaskHistoryActivity.endDate
                    }
                }

                // Neither bound is set, so the range resets to today, as in onCreate.
                if (data.startDate == null && data.endDate == null) {
                    this@TaskHistoryActivity.startDate =
                        com.renbetix.trackQilk.utility.extensions.DateUtils.getCurrentTimeWith12am()
                    this@TaskHistoryActivity.endDate =
                        com.renbetix.trackQilk.utility.extensions.DateUtils.getCurrentTimeWith12am()
                }
                // The label shows "MMM dd", plus "-" and the end date only when the two millis
                // differ.
                datePicker.setText(
                    "" + formatDate(
                        com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                            startDate
                        ), "MMM dd"
                    ) + if (startDate != endDate) "-" + formatDate(
                        com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                            endDate
                        ), "MMM dd"
                    ) else ""
                )
                // The request always uses yyyy-MM-dd strings, independent of the label format
                // above.
                requestTaskList(
                    formatDate(
                        com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                            startDate
                        ), "yyyy-MM-dd"
                    ),
                    formatDate(
                        com.renbetix.trackQilk.utility.extensions.DateUtils.millisToDate(
                            endDate
                        ), "yyyy-MM-dd"
                    )
                )
            }
        }
    }
    /**
     * Only opens the sheet in history-task mode. The reload that follows a filter change comes
     * from the observer in observeFilterChange, not from this call.
     */
    private fun openFilter() {
        ListingFilterBottomSheet.getNewInstance(ListingFilterBottomSheet.FILTER_TYPE_HISTORY_TASK_LIST).show(supportFragmentManager, null)
    }

    /**
     * Request-format (yyyy-MM-dd) strings of the last picked days. Only index 0 is read, here and
     * in pull-to-refresh.
     */
    val dateSelectionArray: ArrayList<String> = ArrayList()
    /**
     * Label-format (MMM-dd) strings matching dateSelectionArray entry by entry. Only index 0 is
     * shown.
     */
    val dateFormatnArray: ArrayList<String> = ArrayList()
    /**
     * Rebuilds both arrays from the picked days and then requests just the first day as both from
     * and to. It expects at least one Calendar, because index 0 is read directly.
     */
    override fun onSelect(calendar: List<Calendar>) {

        dateSelectionArray!!.clear()
        dateFormatnArray!!.clear()
        // New SimpleDateFormat instances are created per day with Locale.US, so the request
        // strings do not depend on the device locale.
        Stream.of(calendar).forEach { day: Calendar ->
            val labelFormat = SimpleDateFormat("MMM-dd", Locale.US)
            datePicker.setEnabled(false)
            val requestFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.d("Response", "" + requestFormat.format(day.time))
            dateSelectionArray!!.add(requestFormat.format(day.time))
            dateFormatnArray!!.add(labelFormat.format(day.time))
        }
        datePicker.setText(dateFormatnArray!![0])
        requestTaskList(dateSelectionArray!![0], dateSelectionArray!![0])
    }

    /**
     * Online, the spinner is stopped later by the result observer or the error observer. Offline,
     * no request will run, so the spinner is stopped right away.
     */
    private fun pullToRefresh(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout!!.setOnRefreshListener { // Refresh items
            if (NetworkConnection.isConnected(this)) {
                // Refresh reloads the first day picked in onSelect if there is one, otherwise
                // today. The startDate/endDate range set by the filter is not used here.
                if (dateSelectionArray!!.size > 0) {
                    requestTaskList(dateSelectionArray!![0], dateSelectionArray!![0])
                } else {
                    requestTaskList(getCurrentDate(), getCurrentDate())
                }
            } else swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Today's date in the request format by default, for example a yyyy-MM-dd string used as both
     * bounds on refresh.
     */
    fun getCurrentDate(format: String = "yyyy-MM-dd"): String {
        return Utils.getDateToday(format)
    }

    /**
     * Today's date in the label format, used only for the first label set in onCreate.
     */
    fun getCurrentViewDate(format: String = "MMM-dd"): String {
        return Utils.getDateToday(format)
    }

    fun getDate(timestamp: Long): String? {
        return Utils.millisToDate(timestamp, "yyyy-MM-dd HH:ss")
    }

    private fun openRangePicker() {
        val min = Calendar.getInstance()
        min.add(Calendar.DATE, -5)
        val max = Calendar.getInstance()
        max.add(Calendar.DATE, 3)
        val disabledDays: ArrayList<Calendar> = ArrayList()
        disabledDays.add(min)
        val calendars: List<Calendar> = min.getDatesRange(max)
        disabledDays.addAll(calendars)
        disabledDays.add(max)
        // The builder gets this activity as its listener, so a confirmed pick ends up in onSelect
        // and triggers a single-day request.
        DatePickerBuilder(this, this)
            .pickerType(CalendarView.ONE_DAY_PICKER)
            .headerColor(R.color.colorPrimaryDark)
            .headerLabelColor(R.color.white)
            .abbreviationsBarColor(R.color.white)
            .abbreviationsLabelsColor(R.color.black).pagesColor(R.color.white)
            .selectionColor(R.color.colorPrimaryDark).selectionLabelColor(R.color.white)
            .todayLabelColor(R.color.primary)
            .dialogButtonsColor(R.color.black).daysLabelsColor(R.color.black)
            .anotherMonthsDaysLabelsColor(R.color.colorPrimaryDark)
            .maximumDaysRange(10)
            .build()
            .show()
    }


    /**
     * Registered in onCreate before the first request so that errors from it are shown. Each error
     * closes the progress dialog opened by requestTaskList, stops the refresh spinner and shows the
     * message as a toast.
     */
    override fun registerObservers() {
        super.registerObservers()
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel!!.getError().observe(this, { error ->
            progressBar.dialog.dismiss()
            findViewById<SwipeRefreshLayout>(R.id.swipeContainerHistory).isRefreshing = false
            AlertUtils.showToast(TrackQlikApplication.getContext()!!,error)
        })
    }

    /**
     * Replaced by a new instance every time a result arrives, including empty and failed results.
     */
    var recyclerViewAdapter: TaskHistoryAdapter? = null

    /**
     * Takes yyyy-MM-dd bounds and does nothing when offline. Each call adds a new observer to the
     * LiveData returned by taskHistoryList. It requires a session whose userData, resultSet and
     * loginID are non-null, because each of them is dereferenced with !!.
     */
    fun requestTaskList(fromDate: String, toDate: String) {
        if (NetworkConnection.isConnected(this)) {
            taskListModel.clear()
            // The result observer dismisses this dialog in each of its branches, and the error
            // observer in registerObservers also dismisses it.
            progressBar.show(this, "Please Wait...")
            viewModel!!.taskHistoryList(
                AppSession.geSessionInstance().userData!!.resultSet!!.loginID!!, fromDate, toDate
            ).observe(this, object : Observer<TaskHistoryResult?> {
                override fun onChanged(result: TaskHistoryResult?) {
                    // The swipe spinner is stopped on any result.
                    val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeContainerHistory)
                    swipeRefreshLayout.isRefreshing = false
                    // Requires a non-null result whose isSuccess is non-null, because both are
                    // dereferenced with !!.
                    if (result!!.isSuccess!!) {
                        // The whole successful result is kept in the session, not only the rows
                        // built here.
                        AppSession.geSessionInstance()
                            .taskListResultHistory = result
                        if (result.resultSet!!.tasks!!.size > 0) {
                            findViewById<View>(R.id.noTaskLayoutTaskHistory).visibility = View.GONE
                            var i = 0
                            val size = result.resultSet!!.tasks!!.size
                            // A do-while runs its body once before testing, so this size check is
                            // what keeps an empty task list from reading index 0.
                            if (size > 0) {
                                do {
                                    // A task that is not a pickup point becomes exactly one row,
                                    // with pickupDeliveryID 0 and time null, and with orderID
                                    // falling back to an empty string.
                                    if (!result.resultSet!!.tasks!![i].pickUpPoint!!) {
                                        taskListModel.add(
                                            TaskListHistoryData(
                                                result.resultSet!!.tasks!![i].ID!!,
                                                result.resultSet!!.tasks!![i].taskStatus!!,
                                                result.resultSet!!.tasks!![i].status!!,
                                                result.resultSet!!.tasks!![i].pickUpPoint!!,
                                                result.resultSet?.tasks?.get(i)?.orderID ?: "",
                                                result.resultSet!!.tasks!![i].customerName!!,
                                                result.resultSet!!.tasks!![i].taskType!!,
                                                result.resultSet!!.tasks!![i].address!!,
                                                result.resultSet!!.tasks!![i].startDateTime!!,
                                                result.resultSet!!.tasks!![i].startDateTimeStamp!!,
                                                result.resultSet!!.tasks!![i].endDateTime!!,
                                                result.resultSet!!.tasks!![i].endDateTimeStamp!!,
                                                result.resultSet!!.tasks!![i].GPSCoordinate!!,
                                                result.resultSet!!.tasks!![i].pickupdeliveryCompletedTasks!!, 0, null,
                                                result.resultSet!!.tasks!![i].isShowProductTableOnMainTask,
                                                result.resultSet!!.tasks!![i].productTableHeader,
                                                result.resultSet!!.tasks!![i].productTable,
                                                result.resultSet!!.tasks!![i].productTableName,
                                                result.resultSet!!.tasks!![i].productTableTotalName,
                                                result.resultSet!!.tasks!![i].productTableGrandTotal,
                                                false, false, null, result.resultSet!!.tasks!![i].createdDateTime, result.resultSet!!.tasks!![i].assignedDateTime
                                            )
                                        )
                                    } else {
                                        // A pickup-point task becomes one row per
                                        // pickupAndDeliveries entry, and adds no row at all if
                                        // that list is empty or null. Example: 3 entries give 3
                                        // rows that share the task ID and times but carry their
                                        // own pickupDeliveryID and orderID.
                                        if ((result.resultSet?.tasks?.get(
                                                i
                                            )?.pickupAndDeliveries?.size ?: 0) > 0
                                        ) {
                                            for (pickupAndDelivery in result.resultSet?.tasks?.get(
                                                i
                                            )?.pickupAndDeliveries!!) {
                                                // Customer name and address come from the entry
                                                // first and fall back to the parent task's values.
                                                taskListModel.add(
                                                    TaskListHistoryData(
                                                        result.resultSet!!.tasks!![i].ID!!,
                                                        result.resultSet!!.tasks!![i].taskStatus!!,
                                                        result.resultSet!!.tasks!![i].status!!,
                                                        result.resultSet!!.tasks!![i].pickUpPoint!!,
                                                        pickupAndDelivery?.orderID ?: "",
                                                        pickupAndDelivery?.customerName?: result.resultSet!!.tasks!![i].customerName!!,
                                                        result.resultSet!!.tasks!![i].taskType!!,
                                                        pickupAndDelivery?.address?: result.resultSet!!.tasks!![i].address!!,
                                                        result.resultSet!!.tasks!![i].startDateTime!!,
                                                        result.resultSet!!.tasks!![i].startDateTimeStamp!!,
                                                        result.resultSet!!.tasks!![i].endDateTime!!,
                                                        result.resultSet!!.tasks!![i].endDateTimeStamp!!,
                                                        result.resultSet!!.tasks!![i].GPSCoordinate!!,
                                                        result.resultSet!!.tasks!![i].pickupdeliveryCompletedTasks!!,
                                                        pickupAndDelivery.pickupDeliveryID,
                                                        pickupAndDelivery.pickupDeliveryTime,
                                                        result.resultSet!!.tasks!![i].isShowProductTableOnMainTask,
                                                        result.resultSet!!.tasks!![i].productTableHeader,
                                                        result.resultSet!!.tasks!![i].productTable,
                                                        result.resultSet!!.tasks!![i].productTableName,
                                                        result.resultSet!!.tasks!![i].productTableTotalName,
                                                        result.resultSet!!.tasks!![i].productTableGrandTotal,
                                                        false, false, null, result.resultSet!!.tasks!![i].createdDateTime, result.resultSet!!.tasks!![i].assignedDateTime
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    i++
                                } while (i < size)
                            }
                            progressBar.dialog.dismiss()
                        } else {
                            // The request succeeded with no tasks, so the list is emptied and the
                            // empty-state view is shown.
                            progressBar.dialog.dismiss()
                            taskListModel.clear()
                            findViewById<View>(R.id.noTaskLayoutTaskHistory).visibility = View.VISIBLE
                        }
                    } else {
                        // The request failed, so the empty-state view is shown. The list was
                        // already cleared when the request started.
                        progressBar.dialog.dismiss()
                        findViewById<View>(R.id.noTaskLayoutTaskHistory).visibility = View.VISIBLE
                    }


                    // The adapter is rebuilt after every branch, so an empty or failed result also
                    // replaces whatever list was shown before.
                    recyclerViewAdapter = TaskHistoryAdapter(taskListModel, object :
                        TaskHistoryAdapter.OnItemClickListener {
                        override fun onItemClick(
                            id: Int,
                            item: TaskListHistoryData,
                            position: Int
                        ) {
                            // The products button opens a dialog built from the row's product
                            // table fields instead of navigating away.
                            if (id == R.id.btnViewProducts){
                                com.renbetix.trackQilk.view.alerts.MainProductDialog.showAlert(
                                    this@TaskHistoryActivity,
                                    item.productTableName,
                                    item.productTableTotalName,
                                    item.productTableGrandTotal,
                                    item.productTableHeader,
                                    item.productTable
                                )
                            }else{
                                selectedItem = position
                                val intent = Intent(
                                    this@TaskHistoryActivity,
                                    TaskHistoryDetail::class.java
                                )
                                // Pickup rows pass their pickupDeliveryID as "id", while other
                                // rows pass the task ID. For other rows pickupDeliveryID is 0, so
                                // it would not identify them.
                                if (item.pickUpPoint) {
                                    intent.putExtra("id", item.pickupDeliveryID)
                                } else {
                                    intent.putExtra("id", item.id)
                                }

                                // The detail screen also receives the pickup flag and the
                                // coordinate so it can read "id" in the right sense.
                                intent.putExtra("pickUpPoint", item.pickUpPoint)
                                intent.putExtra("GPSCoordinate", item.deliveryGPSCordinate)
                                startActivity(intent)
                            }

                        }
                    })
                    val dividerItemDecoration =
                        DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
                    recyclerView!!.layoutManager = LinearLayoutManager(this@TaskHistoryActivity)
                    recyclerView!!.addItemDecoration(dividerItemDecoration)
                    recyclerView!!.adapter = recyclerViewAdapter
                }
            })
        }
    }

}
