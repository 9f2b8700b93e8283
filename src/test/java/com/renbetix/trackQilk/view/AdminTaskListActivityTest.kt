/*
 * Drives AdminTaskListActivity under Robolectric, signed in as a manager, against a
 * TrackQlikServer from StandIn.start() that tearDown stops after each test. setUp waits until the
 * first tab reads "Draft (2)", so every test begins with the task lists loaded. The helpers read
 * tab labels, find a task's row in the Draft page by its "Task ID" text, and tap a row's assign
 * button and then a menu entry. The tests read the outcome back from the server's task JSON.
 */
package com.renbetix.trackQilk.view

import TrackQlikServer
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.task
import com.renbetix.trackQilk.view.adapters.AdminTaskListPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The manager's task list (J13): today's tasks in their tabs, and assigning them to agents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // tall enough to lay out every row that is looked at
class AdminTaskListActivityTest {
    private lateinit var server: TrackQlikServer
    private lateinit var activity: AdminTaskListActivity

    @Before
    fun setUp() {
        server = StandIn.start()
        StandIn.login("maya.manager@example.com", "manager123")
        activity = Robolectric.buildActivity(AdminTaskListActivity::class.java).setup().get()
        // Waiting on the Draft count, not just on the activity being built, means no test starts
        // until the server's tasks have been shown in the tabs.
        StandIn.waitUntil { tab(0) == "Draft (2)" }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The !! makes a missing tab fail the test at once instead of returning null.
     */
    private fun tab(index: Int) = activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.text.toString()

    /** The row of the given task in the Draft tab. */
    private fun draftRow(id: Int): View {
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager).adapter as AdminTaskListPagerAdapter
        // Page 0 is the Draft tab, and its fragment's root view is cast straight to a
        // RecyclerView.
        val list = pager.getCurrentFragment(0).requireView() as RecyclerView
        // This is a lambda, not a value, so each call scans the rows attached at that moment. Only
        // laid-out rows are searched, which is why the class asks for a tall screen.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text(it, R.id.tvTaskId) == "Task ID: $id" } }
        StandIn.waitUntil { row() != null }
        return row()!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Taps the row's assign button and picks an entry of the menu it shows. */
    private fun assign(id: Int, entry: Int) {
        draftRow(id).findViewById<View>(R.id.btnAssignTask).performClick()
        // In these tests, entry 0 auto-assigns the task and entry 1 opens the agent list for a
        // result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry)
    }

    @Test
    fun managerSeesTodaysTasksInTheirTabs() {
        assertEquals(listOf("Draft (2)", "Ongoing (9)", "Closed (1)"), (0..2).map { tab(it) })
        assertEquals("Jack Turner", text(draftRow(120), R.id.title_customerName))
    }

    @Test
    fun viewProductsShowsTheTasksProductTable() {
        draftRow(121).findViewById<View>(R.id.btnViewProducts).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Order items", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Total: ", dialog.findViewById<TextView>(R.id.grandTitleLabel).text.toString())
    }

    @Test
    fun autoAssignGivesTheTaskToAnAgentAndReloads() {
        assign(120, 0)
        StandIn.waitUntil { tab(0) == "Draft (1)" }
        // Any agent id from 11 to 15 passes, so the test does not depend on which agent
        // auto-allocation picks.
        assertTrue(server.task(120)["_agentId"].asInt in 11..15)
        assertTrue(server.task(120)["IsOnAutoAllocate"].asBoolean)
    }

    @Test
    fun agentChosenInTheAgentListGetsTheTask() {
        assign(121, 1)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals("121", request.intent.getStringExtra("taskId"))
        val agents = Robolectric.buildActivity(AgentListActivity::class.java, request.intent).setup().get()
        val list = agents.findViewById<RecyclerView>(R.id.userList)
        StandIn.waitUntil { list.childCount == 5 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.tvUserName).contains("bilal") }.performClick()
        val result = shadowOf(agents)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The agent screen's result is handed back to the task list by hand. Only after this does
        // the list reload and the Draft count drop to 1.
        shadowOf(activity).receiveResult(request.intent, result.resultCode, result.resultIntent)
        StandIn.waitUntil { tab(0) == "Draft (1)" }
        assertEquals(12, server.task(121)["_agentId"].asInt)
    }
}
