/*
 * Tests the ongoing task list for an agent who is signed in and saved as on duty, against a
 * freshly started server with Room emptied. The helpers open the screen and wait for rows, read
 * every customer name by binding each adapter position, scroll to a row to get its real view, and
 * pick dates through the filter sheet. The tests cover date filtering, pickups that change status
 * on the server, rescheduling from the form screen, and an offline pickup queued in Room and sent
 * once online.
 */
package com.renbetix.trackQilk.drawer

import TrackQlikServer
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.task
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.view.FormActivity
import com.renbetix.trackQilk.view.filter.ListingFilterBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TaskListActivityTest {
    private lateinit var server: TrackQlikServer
    /**
     * A getter, so every read fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
        // Empties the local database so that tasks cached or status changes queued by an earlier
        // test cannot feed the offline test.
        RoomDb.db.clearAllTables()
        StandIn.login("aisha.agent@example.com", "agent123")
        PrefrenceUtils.saveState(app, true)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun agentOnDutySeesTheServersTasksForTheChosenDates() {
        val list = open()
        assertEquals(listOf("Sofia Young", "Olivia Brown", "Noah Wilson", "Emma Davis", "Green Grocers", "Liam Smith"), names(list))
        StandIn.waitUntil { SharedPreferencesHelper.getInstance().productList?.contains("Water 19L") == true }

        chooseDates(list, LocalDate.now().plusDays(1), LocalDate.now().plusDays(2))
        assertEquals(listOf("Mia Lewis", "City Pharmacy", "Ruby Evans"), names(list))
        assertEquals("Task ID: 114", text(row(list, 1), R.id.tvTaskId))
    }

    @Test
    fun pickingUpTwoTasksChangesTheirStatusOnTheServer() {
        val list = open()
        chooseDates(list, LocalDate.now(), LocalDate.now().plusDays(2))
        for (name in listOf("Green Grocers", "City Pharmacy")) {
            // Looked up again on each pass, since the first pickup can change the list in which
            // the second name is found.
            val position = names(list).indexOf(name)
            row(list, position).findViewById<View>(R.id.btnPickup).performClick()
            StandIn.waitUntil { text(row(list, position), R.id.status) == "Picked" }
        }
        // Reads the server's stored Status rather than the rows, so the assertion proves that both
        // changes reached the server.
        assertEquals(listOf("Picked", "Picked"), listOf(104, 114).map { status(it) })
    }

    @Test
    fun aRescheduledTaskLeavesTodaysListAndALaterPickupKeepsItsRow() {
        val controller = Robolectric.buildActivity(TaskListActivity::class.java).setup()
        // The controller is kept so the screen can be paused and resumed after the reschedule.
        val list = controller.get().also { list -> StandIn.waitUntil { names(list).isNotEmpty() } }
        row(list, names(list).indexOf("Olivia Brown")).performClick()
        val form = Robolectric.buildActivity(FormActivity::class.java, StandIn.nextStarted(list)).setup().get()
        StandIn.waitUntil { form.findViewById<TextView>(R.id.tvPositiveSlider).text.isNotEmpty() }
        form.findViewById<View>(R.id.btnReschedule).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            val day = LocalDate.now().plusDays(5)
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StandIn.waitUntil { status(101) == "Rescheduled" }
        // Pause then resume makes the screen show the list again, now without the rescheduled
        // task.
        controller.pause().resume()
        assertEquals(listOf("Sofia Young", "Noah Wilson", "Emma Davis", "Green Grocers", "Liam Smith"), names(list))

        row(list, 3).findViewById<View>(R.id.btnPickup).performClick()
        // Waits until either the list changes size or row 3 shows Picked. With five names, row 3
        // is the fourth customer, whose row should stay and show Picked.
        StandIn.waitUntil { names(list).size != 5 || text(row(list, 3), R.id.status) == "Picked" }
        assertEquals("Picked", text(row(list, names(list).indexOf("Green Grocers")), R.id.status))
    }

    @Test
    fun offlineTheListComesFromRoomAndAPickupIsQueuedThenSentOnline() {
        // Opened once online so the tasks are stored in Room, and finished before the connection
        // is cut.
        open().finish()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Kept so the same network info can be restored once the pickup has been queued.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)

        val list = open()
        assertEquals(6, names(list).size)
        row(list, names(list).indexOf("Green Grocers")).findViewById<View>(R.id.btnPickup).performClick()
        // While offline, the server still holds Assigned, and exactly one status change waits in
        // Room's task status table.
        assertEquals("Assigned", status(104))
        assertEquals(1, RoomDb.db.taskStatusDao().getAll().size)

        connectivity.setActiveNetworkInfo(online)
        row(list, names(list).indexOf("Green Grocers")).performClick()
        val form = Robolectric.buildActivity(FormActivity::class.java, StandIn.nextStarted(list)).setup().get()
        val slider = form.findViewById<SeekBar>(R.id.slider)
        StandIn.waitUntil { form.findViewById<TextView>(R.id.tvPositiveSlider).text.isNotEmpty() }
        // Setting progress does not fire onStopTrackingTouch, so the listener is called through
        // the shadow to complete the slide at position 2.
        slider.progress = 2
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        // The queue empties only once the queued pickup has been sent. history(104) drops the
        // first two actions, so its first remaining entry is the pickup.
        StandIn.waitUntil { RoomDb.db.taskStatusDao().getAll().isEmpty() }
        assertEquals("Picked", history(104).first())
    }

    private fun open(): TaskListActivity =
        Robolectric.buildActivity(TaskListActivity::class.java).setup().get().also { list -> StandIn.waitUntil { names(list).isNotEmpty() } }

    private fun recycler(list: TaskListActivity) = list.findViewById<RecyclerView>(R.id.recycler_view_ongoingTask)

    /** The customer name of each row, bound by the screen's own adapter. */
    private fun names(list: TaskListActivity): List<String> = recycler(list).adapter!!.let { adapter ->
        (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(recycler(list), 0).also { adapter.bindViewHolder(it, position) }.itemView
                .let { text(it, R.id.title_customerName) }
        }
    }

    /**
     * Scrolling and then idling lays the row out. Without this, an off-screen position has no view
     * holder and the !! throws.
     */
    private fun row(list: TaskListActivity, position: Int): View {
        recycler(list).scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler(list).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun status(id: Int) = server.task(id)["Status"].asString

    /** The actions the server recorded for the task after it was assigned. */
    private fun history(id: Int) = server.task(id).getAsJsonArray("lstTaskHistory").map { it.asJsonObject["Action"].asString }.drop(2)

    /** Picks the dates in the filter sheet as the agent does. */
    private fun chooseDates(list: TaskListActivity, from: LocalDate, to: LocalDate) {
        list.findViewById<View>(R.id.downArrow).performClick()
        // The idle lets the sheet's fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = list.supportFragmentManager.fragments.filterIsInstance<ListingFilterBottomSheet>().single().requireView()
        for ((field, day) in listOf(R.id.tvStartDate to from, R.id.tvEndDate to to)) {
            sheet.findViewById<View>(field).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // The dialog counts months from 0, hence the minus one.
                updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        sheet.findViewById<View>(R.id.btnUpdate).performClick()
        // Waits for a non-empty list only, so a date range with no tasks would time out here.
        StandIn.waitUntil { names(list).isNotEmpty() }
    }
}
