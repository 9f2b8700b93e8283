/*
 * Exercises the task history screen against a freshly seeded server. Each test signs in, then goes
 * through openHistory: wait for the initial list, open the filter sheet, pick the start date and
 * then the end date, press update, and wait for three rows. Two tests then follow the intent a row
 * click started into TaskHistoryDetail. They read its summary and action history pages, including
 * after the screen is recreated.
 */
package com.renbetix.trackQilk.drawer

import TrackQlikServer
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.task
import com.renbetix.trackQilk.view.ActionHistoryFragment
import com.renbetix.trackQilk.view.SummaryFragment
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** Task history (J12): the agent's past tasks for the chosen dates, and a task's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // tall enough to lay out every row that is looked at
class TaskHistoryActivityTest {
    /**
     * Started in setUp and stopped in tearDown for each test, so a server-side edit such as the
     * one in the last test does not carry over.
     */
    private lateinit var server: TrackQlikServer

    @Before
    fun setUp() {
        server = StandIn.start()
        StandIn.login("aisha.agent@example.com", "agent123")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only rows the RecyclerView has laid out are its children, so this returns the visible rows,
     * not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Picks a day in the date dialog that the filter sheet opens for the given field. */
    private fun pick(sheet: ListingFilterBottomSheet, field: Int, day: LocalDate) {
        sheet.requireView().findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The dialog's months run from 0 while LocalDate's monthValue runs from 1 to 12. A March
        // date is therefore set as month 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Drains the main looper so the dialog's result reaches the sheet before the next field is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the history (today's closed task first), then filters it to the two days before today. */
    private fun openHistory(): TaskHistoryActivity {
        val activity = Robolectric.buildActivity(TaskHistoryActivity::class.java).setup().get()
        // The filtered load is started only after the first single-row list has landed, so that
        // list cannot arrive after the filter and be mistaken for its result.
        StandIn.waitUntil { rows(activity.recyclerView!!).map { text(it, R.id.tvTaskId) } == listOf("Task ID: 109") }
        activity.findViewById<View>(R.id.downArrowHistory).performClick()
        StandIn.waitUntil { activity.supportFragmentManager.fragments.any { it is ListingFilterBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ListingFilterBottomSheet>().single()
        // The range is two days ago to yesterday. If today is the 10th, the range is the 8th to
        // the 9th, which leaves out today's task 109.
        pick(sheet, R.id.tvStartDate, LocalDate.now().minusDays(2))
        pick(sheet, R.id.tvEndDate, LocalDate.now().minusDays(1))
        sheet.requireView().findViewById<View>(R.id.btnUpdate).performClick()
        StandIn.waitUntil { rows(activity.recyclerView!!).size == 3 }
        return activity
    }

    @Test
    fun filterListsThePastTasksOfTheChosenDays() {
        val activity = openHistory()
        val list = activity.recyclerView!!
        assertEquals(listOf("Task ID: 108", "Task ID: 105", "Task ID: 106"), rows(list).map { text(it, R.id.tvTaskId) })
        assertEquals("Ava Martin", text(rows(list)[1], R.id.title_customerName))
        assertEquals("Fail", text(rows(list)[2], R.id.status))
    }

    @Test
    fun rowOpensTheDetailWithItsSummaryAndActionHistory() {
        val history = openHistory()
        rows(history.recyclerView!!)[1].performClick()
        // Robolectric does not launch a started activity by itself, so the intent the row click
        // started is handed to a new controller.
        val controller = Robolectric.buildActivity(TaskHistoryDetail::class.java, StandIn.nextStarted(history)).setup()
        var detail = controller.get()
        StandIn.waitUntil { detail.findViewById<TextView>(R.id.customerName).text.isNotEmpty() }
        assertEquals("Ava Martin", detail.findViewById<TextView>(R.id.customerName).text.toString())
        assertEquals("Task ID# 105", detail.findViewById<TextView>(R.id.taskIdTitle).text.toString())
        assertEquals("Order ID# ORD-0995", detail.findViewById<TextView>(R.id.orderIdTv).text.toString())
        // Finds the detail screen's current fragment of the given class and casts its root view to
        // RecyclerView. It yields null until that page exists.
        val page = { type: Class<*> -> detail.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view as RecyclerView? }
        StandIn.waitUntil { page(SummaryFragment::class.java)?.childCount == 1 }
        assertEquals("Delivered to", text(page(SummaryFragment::class.java)!!.getChildAt(0), R.id.tvTitle))
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        StandIn.waitUntil { page(ActionHistoryFragment::class.java)?.childCount == 3 }
        assertEquals(listOf("Status: Created", "Status: Assigned", "Status: Successfull"),
            rows(page(ActionHistoryFragment::class.java)!!).map { text(it, R.id.tvStatus) })

        // Turned, the screen shows the task again in the pages that its pager brings back.
        detail = controller.recreate().get()
        StandIn.waitUntil { page(ActionHistoryFragment::class.java)?.childCount == 3 }
    }

    @Test
    fun aTaskWhosePositionHasNoCommaStillOpens() {
        // Replaces task 108's stored GPSCoordinate with a single number before the history loads.
        // The detail screen then receives a position with no comma to split on.
        server.task(108).addProperty("GPSCoordinate", "40.7138")
        val history = openHistory()
        rows(history.recyclerView!!)[0].performClick()
        val detail = Robolectric.buildActivity(TaskHistoryDetail::class.java, StandIn.nextStarted(history)).setup().get()
        StandIn.waitUntil { detail.findViewById<TextView>(R.id.taskIdTitle).text == "Task ID# 108" }
    }
}
