/*
 * Checks the dashboard and the clock-in history screens for a signed-in agent whose saved state is
 * set to true before each test. dashboard() builds DashboardActivity and waits until the name
 * field is filled, which shows the agent's data has arrived. The first test reads the profile
 * fields and the grid cards, then follows the card link and the menu button to the intents they
 * start. The second registers a maps app so that the timeline's map link can resolve, then checks
 * the single row and the geo intent it launches.
 */
package com.renbetix.trackQilk.view

import TrackQlikServer
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.drawer.MenuScreenDialog
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Dashboard (J4) and the clock-in timeline (J14) of an agent on duty. */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private lateinit var server: TrackQlikServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
        StandIn.login("aisha.agent@example.com", "agent123")
        // This is stored before any activity is built, so each screen reads it during its first
        // setup.
        PrefrenceUtils.saveState(app, true)
    }

    @After
    fun tearDown() = server.stop()

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * This returns only the children currently attached to the RecyclerView, not every adapter
     * item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also {
        StandIn.waitUntil { text(it.window.decorView, R.id.tvName).isNotEmpty() }
    }

    @Test
    fun showsTheServersAgentAndGridAndItsLinkOpensTheBrowser() {
        val dashboard = dashboard()
        val root = dashboard.window.decorView
        assertEquals(listOf("Aisha Khan", "aisha", "+15550111"), listOf(R.id.tvName, R.id.tvUserName, R.id.tvPhone).map { text(root, it) })
        val grid = rows(root.findViewById(R.id.recyclerView))
        assertEquals(listOf("Route", "Vehicle", "Route map"), grid.map { text(it, R.id.tvTitle) })
        assertEquals("Zone 4 - Downtown", text(grid[0], R.id.tvSub))

        grid[2].findViewById<View>(R.id.btnLink).performClick()
        val browser = shadowOf(dashboard).nextStartedActivity
        // Comparing a Pair checks the action and the URI in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://maps.example.com/routes/zone-4", browser.action to browser.dataString)

        root.findViewById<View>(R.id.imgBtnMenu).performClick()
        // The menu button opens MenuScreenDialog as an activity, so it is checked through the
        // started intent's component.
        assertEquals(MenuScreenDialog::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun theClockInTimelineListsTodaysEntriesWithTheirMapLinks() {
        dashboard()
        // Registering a resolver for this exact intent lets the maps intent resolve, so the
        // timeline can start it. The test then compares only its data URI.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("geo:40.7128,-74.0060?z=21")).setPackage("com.google.android.apps.maps")
        shadowOf(app.packageManager).addResolveInfoForIntent(maps, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = maps.`package`; name = "Maps" }
        })
        val timeline = Robolectric.buildActivity(ClockInHistoryActivity::class.java).setup().get()
        val row = rows(timeline.findViewById(R.id.clockInRv)).single()
        // The clock times are fixed, but the date must be today's in month/day/year form.
        val day = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        assertEquals("Clock In: 07:30 AM $day", text(row, R.id.tvClockIn))
        assertEquals("Clock Out: 08:15 AM $day", text(row, R.id.tvClockOut))
        row.findViewById<View>(R.id.goToClockOutMap).performClick()
        assertEquals(maps.data, shadowOf(timeline).nextStartedActivity.data)
    }
}
