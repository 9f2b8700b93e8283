/*
 * Shows an admin the tasks for a day or a date range, split across three tabs: Draft, Ongoing and
 * Closed. Each load clears taskListModel and requests tasks through LoginViewModel. The response
 * is flattened into TaskListHistoryData rows, and splitRecords then hands each tab's fragment its
 * share and updates the tab counts. The range comes from the startDate/endDate fields. It is set
 * to today at launch, replaced by the shared Singleton.adminTaskListingFilter that the bottom
 * sheet writes, and reused by swipe-to-refresh. Assigning or auto-assigning a task reloads the
 * list once the view model answers.
 */
package com.renbetix.trackQilk.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.annimon.stream.Stream
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.getDatesRange
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.model.TaskListHistoryData
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.utility.extensions.DateUtils
import com.renbetix.trackQilk.utility.extensions.formatDate
import com.renbetix.trackQilk.view.adapters.AdminTaskListPagerAdapter
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.task_history_activity.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AdminTaskListActivity : MvvmBaseActivity<LoginViewModel>(), OnSelectDateListener {

    /**
     * Range bounds as epoch milliseconds. They are turned into "yyyy-MM-dd" strings only when a
     * request is built.
     */
    var startDate: Long = 0
    var endDate: Long = 0
    var latitude = 0.0
    var longitude = 0.0
    var adminId : Int = 0
    private var selectedItem: Int = 0

    /**
     * Flattened rows from the latest response. requestTaskList clears it before each load, and
     * splitRecords reads it to fill the tabs.
     */
    val taskListModel = ArrayList<TaskListHistoryData>()
    private lateinit var adminTaskListPagerAdapter: AdminTaskListPagerAdapter

    /**
     * Filled by onSelect, one entry per picked day. This list holds the "yyyy-MM-dd" request
     * strings, and dateFormatnArray holds the matching "MMM-dd" labels at the same index.
     */
    val dateSelectionArray = ArrayList<String>()
    val dateFormatnArray = ArrayList<String>()
    val progressBar = CustomProgressBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.task_history_activity)

        val userDetail = SharedPreferencesHelper.getInstance().userDetails
        // The login ID falls back to 0 when the stored user details or their result set are
        // absent.
        adminId = userDetail?.resultSet?.loginID ?: 0

        // Must run before the first requestTaskList below, because that method dereferences
        // viewModel with !! and this is where viewModel is assigned.
        registerObservers()

        back_nav.setImageResource(R.drawable.ic_view_headline_black_24dp)
        viewPagerContainer.visibility = View.VISIBLE
        initAdapter()
        // The filter observer ignores null. Clearing the shared value before observing it at the
        // end of onCreate stops a previously stored filter from firing a second request on top of
        // the initial one.
        Singleton.adminTaskListingFilter.value = null
        swipeContainerHistory.setOnRefreshListener {
            if (NetworkConnection.isConnected(this)) {
                // These local strings shadow the Long fields. The right-hand side still reads the
                // fields, so a refresh repeats whatever range is currently shown.
                val startDate = DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd")
                val endDate = DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd")
                requestTaskList(startDate, endDate)
            }
        }

        datePicker?.text = getCurrentViewDate()
        downArrowHistory?.setOnClickListener { openFilter() }

        back_nav?.setImageResource(R.drawable.ic_arrow_back_black_24dp)
        back_nav?.setOnClickListener { onBackPressed() }

        // Both bounds start at midnight today, so the first load covers a single day.
        startDate = DateUtils.getCurrentTimeWith12am()
        endDate = startDate

        if (NetworkConnection.isConnected(this)) {
            val startDate = DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd")
            // Both strings come from this.startDate. That matches the range because endDate was
            // just set equal to startDate.
            val endDate = DateUtils.millisToDate(this.startDate).formatDate("yyyy-MM-dd")
            requestTaskList(startDate, endDate)
        } else {
            showAlertDialog(getString(R.string.no_internet), "Ok")
        }
        observeFilterChange()
    }

    private fun observeFilterChange() {
        // LiveData delivers the latest value whenever the activity is started, so this can fire
        // without a new filter being chosen.
        Singleton.adminTaskListingFilter.observe(this) {
            if (it != null) {
                // A missing bound copies the other one. Start only gives a one-day range at start.
                // End only gives a one-day range at end. Neither falls back to today.
                if (it.startDate != null) {
                    startDate = it.startDate!!
                    if (it.endDate == null) {
                        endDate = it.startDate!!
                    }
                }
                if (it.endDate != null) {
                    endDate = it.endDate!!
                    if (it.startDate == null) {
                        startDate = endDate
                    }
                }
                if (it.startDate == null && it.endDate == null) {
                    startDate = DateUtils.getCurrentTimeWith12am()
                    endDate = DateUtils.getCurrentTimeWith12am()
                }

                // A single day is shown as one "MMM dd" label. A range is shown as two such labels
                // joined by a hyphen.
                datePicker?.text = StringBuilder().apply {
                    append(DateUtils.millisToDate(startDate).formatDate("MMM dd"))
                    if (startDate != endDate)
                        append("-" + DateUtils.millisToDate(endDate).formatDate("MMM dd"))
                }.toString()

                val startDate = DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd")
                val endDate = DateUtils.millisToDate(endDate).formatDate("yyyy-MM-dd")
                requestTaskList(startDate, endDate)
            }
        }
    }

    private fun openFilter() {
        val bottomSheet = ListingFilterBottomSheet.getNewInstance(ListingFilterBottomSheet.FILTER_TYPE_ADMIN_TASK_LIST)
        bottomSheet.show(supportFragmentManager, null)
    }

    /**
     * Every picked day is formatted, but only the first is used: it becomes both ends of the
     * request and the header label. The picker button is disabled once any day is processed.
     */
    override fun onSelect(calendar: List<Calendar>) {
        dateSelectionArray.clear()
        dateFormatnArray.clear()
        Stream.of(calendar).forEach { item ->
            val sdf = SimpleDateFormat("MMM-dd", Locale.US)
            datePicker?.isEnabled = false
            val sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            Log.d("Response", sdfDate.format(item.time))
            dateSelectionArray.add(sdfDate.format(item.time))
            dateFormatnArray.add(sdf.format(item.time))
        }
        datePicker?.text = dateFormatnArray[0]
        requestTaskList(dateSelectionArray[0], dateSelectionArray[0])
    }

    /**
     * Both helpers format today's date. The defaults give "yyyy-MM-dd" for requests and "MMM-dd"
     * for the header label.
     */
    fun getCurrentDate(format: String = "yyyy-MM-dd") = Utils.getDateToday(format)

    fun getCurrentViewDate(format: String = "MMM-dd") = Utils.getDateToday(format)

    fun getDate(timestamp: Long) =
            Utils.millisToDate(timestamp, "yyyy-MM-dd HH:ss")

    /**
     * Builds a single-day picker with this activity as the listener, so a choice arrives in
     * onSelect. The dates from five days back to three days ahead are gathered into disabledList.
     */
    private fun openRangePicker() {
        val min = Calendar.getInstance()
        min.add(Calendar.DATE, -5)

        val max = Calendar.getInstance()
        max.add(Calendar.DATE, 3)

        val disabledList = ArrayList<Calendar>()
        disabledList.add(min)
        disabledList.addAll(min.getDatesRange(max))
        disabledList.add(max)

        DatePickerBuilder(this, this)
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
                .build().show()
    }

    /**
     * Registers one error observer on the view model. It stops the refresh spinner and the
     * progress dialog and shows the message, so failures reported there never leave the screen
     * stuck loading.
     */
    override fun registerObservers() {
        super.registerObservers()
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel?.let {
            it.getError()?.observe(this, Observer { message ->
                swipeContainerHistory.isRefreshing = false
                dismissProgress()
                AlertUtils.showToast(this, message)
            })
        }
    }

    /**
     * Takes "yyyy-MM-dd" strings for both bounds. Offline it only resets the spinner and progress
     * and shows a toast, leaving the tabs as they were. Online it clears taskListModel first, so
     * stale rows never mix with the new response.
     */
    private fun requestTaskList(startDate: String, endDate: String) {
        if (NetworkConnection.isConnected(this)) {
            taskListModel.clear()
            showProgress()
            // The admin ID is read from AppSession here, not from the adminId field. The call
            // assumes the session user, result set and login ID are all present.
            viewModel!!.adminTaskList(AppSession.geSessionInstance().userData!!.resultSet!!.loginID!!, startDate, endDate).observe(this, Observer {
                swipeContainerHistory.isRefreshing = false
                if (it.isSuccess!!) {
                    // A successful response with an empty task list shows the empty-state layout.
                    // splitRecords still runs afterwards and sets every tab to zero.
                    if (it.resultSet!!.tasks!!.size > 0) {

                        noTaskLayoutTaskHistory.visibility = View.GONE

                        for (i in it.resultSet!!.tasks!!.indices) {
                            // A non-pickup task becomes exactly one row, with pickup-delivery ID 0
                            // and a null pickup-delivery time. A pickup task becomes one row per
                            // stop. A pickup task with no stops adds no row. Example: one plain
                            // task plus one pickup task with three stops gives four rows.
                            if (!it.resultSet!!.tasks!!.get(i).pickUpPoint!!) {
                                taskListModel.add(TaskListHistoryData(
                                        it.resultSet!!.tasks!!.get(i).ID!!,
                                        it.resultSet!!.tasks!!.get(i).taskStatus!!,
                                        it.resultSet!!.tasks!!.get(i).status!!,
                                        it.resultSet!!.tasks!!.get(i).pickUpPoint!!,
                                        it.resultSet!!.tasks!!.get(i).orderID ?: "",
                                        it.resultSet!!.tasks!!.get(i).customerName!!,
                                        it.resultSet!!.tasks!!.get(i).taskType!!,
                                        it.resultSet!!.tasks!!.get(i).address!!,
                                        it.resultSet!!.tasks!!.get(i).startDateTime!!,
                                        it.resultSet!!.tasks!!.get(i).startDateTimeStamp!!,
                                        it.resultSet!!.tasks!!.get(i).endDateTime!!,
                                        it.resultSet!!.tasks!!.get(i).endDateTimeStamp!!,
                                        it.resultSet!!.tasks!!.get(i).GPSCoordinate!!,
                                        it.resultSet!!.tasks!!.get(i).pickupdeliveryCompletedTasks!!,
                                        0,
                                        null,
                                        it.resultSet!!.tasks!!.get(i).isShowProductTableOnMainTask,
                                        it.resultSet!!.tasks!!.get(i).productTableHeader,
                                        it.resultSet!!.tasks!!.get(i).productTable,
                                        it.resultSet!!.tasks!!.get(i).productTableName,
                                        it.resultSet!!.tasks!!.get(i).productTableTotalName,
                                        it.resultSet!!.tasks!!.get(i).productTableGrandTotal,
                                        it.resultSet!!.tasks!!.get(i).canAutoAssign,
                                        it.resultSet!!.tasks!!.get(i).isOnAutoAllocate,
                                        it.resultSet!!.tasks!!.get(i).taskAppStatus,
                                        it.resultSet!!.tasks!!.get(i).createdDateTime,
                                        it.resultSet!!.tasks!!.get(i).assignedDateTime
                                ))
                            } else if ((it?.resultSet?.tasks?.get(i)?.pickupAndDeliveries?.size ?: 0) > 0) {
                                // Pickup tasks are listed once per pickup/delivery stop
                                for (obj in it?.resultSet?.tasks?.get(i)?.pickupAndDeliveries!!) {
                                    // Each stop row keeps the parent task's IDs, times and product
                                    // table, but takes the stop's order ID, pickup-delivery ID and
                                    // time. The customer name and address come from the stop and
                                    // fall back to the task's values when the stop has none.
                                    taskListModel.add(TaskListHistoryData(
                                            it.resultSet!!.tasks!!.get(i).ID!!,
                                            it.resultSet!!.tasks!!.get(i).taskStatus!!,
                                            it.resultSet!!.tasks!!.get(i).status!!,
                                            it.resultSet!!.tasks!!.get(i).pickUpPoint!!,
                                            obj.orderID ?: "",
                                            obj.customerName ?: it.resultSet!!.tasks!!.get(i).customerName!!,
                                            it.resultSet!!.tasks!!.get(i).taskType!!,
                                            obj.address ?: it.resultSet!!.tasks!!.get(i).address!!,
                                            it.resultSet!!.tasks!!.get(i).startDateTime!!,
                                            it.resultSet!!.tasks!!.get(i).startDateTimeStamp!!,
                                            it.resultSet!!.tasks!!.get(i).endDateTime!!,
                                            it.resultSet!!.tasks!!.get(i).endDateTimeStamp!!,
                                            it.resultSet!!.tasks!!.get(i).GPSCoordinate!!,
                                            it.resultSet!!.tasks!!.get(i).pickupdeliveryCompletedTasks!!,
                                            obj.pickupDeliveryID,
                                            obj.pickupDeliveryTime,
                                            it.resultSet!!.tasks!!.get(i).isShowProductTableOnMainTask,
                                            it.resultSet!!.tasks!!.get(i).productTableHeader,
                                            it.resultSet!!.tasks!!.get(i).productTable,
                                            it.resultSet!!.tasks!!.get(i).productTableName,
                                            it.resultSet!!.tasks!!.get(i).productTableTotalName,
                                            it.resultSet!!.tasks!!.get(i).productTableGrandTotal,
                                            it.resultSet!!.tasks!!.get(i).canAutoAssign,
                                            it.resultSet!!.tasks!!.get(i).isOnAutoAllocate,
                                            it.resultSet!!.tasks!!.get(i).taskAppStatus,
                                            it.resultSet!!.tasks!!.get(i).createdDateTime,
                                            it.resultSet!!.tasks!!.get(i).assignedDateTime
                                    ))
                                }
                            }
                        }
                        // The progress dialog is dismissed only after the whole response has been
                        // flattened.
                        dismissProgress()
                    } else {
                        swipeContainerHistory.isRefreshing = false
                        taskListModel.clear()
                        dismissProgress()
                        noTaskLayoutTaskHistory.visibility = View.VISIBLE
                    }
                } else {
                    // On a failed response the list is already empty from the clear at the start.
                    // splitRecords below then zeroes all three tabs and the error text is shown as
                    // a toast.
                    dismissProgress()
                    noTaskLayoutTaskHistory.visibility = View.VISIBLE
                    AlertUtils.showToast(this, "Internet connection error\n ${it.errorMessage}")
                }
                // Runs for success, empty and failure alike, so the tab contents and counts always
                // reflect the latest response.
                splitRecords()
            })
        } else {
            swipeContainerHistory.isRefreshing = false
            AlertUtils.showToast(this, "Internet connection error")
            dismissProgress()
        }
    }

    /**
     * The pager cannot be swiped, so the tab strip is the only way to change pages. An offscreen
     * limit of 3 keeps all three pages created, and splitRecords fetches fragments 0 to 2
     * directly.
     */
    private fun initAdapter() {
        adminTaskListPagerAdapter = AdminTaskListPagerAdapter(this)
        viewPager.setOffscreenPageLimit(3)
        viewPager.setUserInputEnabled(false)
        viewPager.adapter = adminTaskListPagerAdapter
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                viewPager.setCurrentItem(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // RQ_USER_SELECTION expects an Agent parcelable under the "agent" extra. A missing
                // agent is ignored.
                ViewUtils.RQ_USER_SELECTION -> {
                    val agent: Agent? = data?.getParcelableExtra("agent")
                    agent?.let {
                        onAgentSelected(it)
                    }
                }
            }
        }
    }

    /**
     * An agent without an ID is ignored, so nothing is assigned and no progress dialog is shown.
     */
    private fun onAgentSelected(agent: Agent) {
        agent.iD?.let { assignTaskToAgent(it.toInt()) }
    }

    /**
     * The task to assign is the one selected in the fragment of the page now visible. The progress
     * dialog shown here stays up until the reload that follows the assignment dismisses it.
     */
    private fun assignTaskToAgent(agentId: Int) {
        showProgress()
        val currentFragment = adminTaskListPagerAdapter.getCurrentFragment(viewPager.currentItem)
        val selectedItem = currentFragment.getSelectedItem()

        // Whatever the response, the list is reloaded for the single day at startDate.
        viewModel?.assignTask(agentId, selectedItem.id.toString())?.observe(this, Observer { resp ->
            requestTaskList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"), DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"))
        })
    }

    /**
     * Public, so a page fragment can ask for automatic assignment of a row. Only the row's id is
     * sent. The screen then reloads the single day at startDate, like a manual assignment.
     */
    fun autoAssignTask(dataItem: TaskListHistoryData) {
        val currentTaskId = dataItem.id.toString()
        viewModel?.autoAssignTask(currentTaskId)?.observe(this, Observer { resp ->
            requestTaskList(DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"), DateUtils.millisToDate(startDate).formatDate("yyyy-MM-dd"))
        })
    }

    /**
     * Rows are sorted by taskAppStatus. "Unassigned" goes to Draft, "Assigned" goes to Ongoing,
     * and any other value, including null, goes to Closed. Example: statuses Unassigned, Assigned,
     * Completed and Assigned give tab labels "Draft (1)", "Ongoing (2)" and "Closed (1)".
     */
    private fun splitRecords() {
        val draftTasks = ArrayList<TaskListHistoryData>()
        val ongoingTasks = ArrayList<TaskListHistoryData>()
        val closedTasks = ArrayList<TaskListHistoryData>()

        taskListModel.forEach {
            when {
                it.taskAppStatus == "Unassigned" -> draftTasks.add(it)
                it.taskAppStatus == "Assigned" -> ongoingTasks.add(it)
                else -> closedTasks.add(it)
            }
        }
        // Fragment positions 0, 1 and 2 must match the tab order, because the labels below are set
        // by the same indices.
        adminTaskListPagerAdapter.getCurrentFragment(0).setData(draftTasks)
        adminTaskListPagerAdapter.getCurrentFragment(1).setData(ongoingTasks)
        adminTaskListPagerAdapter.getCurrentFragment(2).setData(closedTasks)
        tabLayout.getTabAt(0)?.text = "Draft (${draftTasks.size})"
        tabLayout.getTabAt(1)?.text = "Ongoing (${ongoingTasks.size})"
        tabLayout.getTabAt(2)?.text = "Closed (${closedTasks.size})"
    }

}
