/*
 * Checks the face enrollment list that the menu opens. Enrolling the first listed agent must
 * remove it from the list and store a FaceID on the server. If the server no longer has that
 * agent, a toast must appear and the list must stay unchanged. open signs in, follows the menu's
 * started intent, waits for three items, and lays the list out by hand.
 */
package com.renbetix.trackQilk.faceauth

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.drawer.MenuScreenDialog
import com.renbetix.trackQilk.support.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotEnrolledUsersActivityTest {
    /**
     * Started in the field initializer. JUnit creates a new test instance for each test, so each
     * test gets its own server.
     */
    private val server = StandIn.start()

    @After
    fun stop() = server.stop()

    /** The list of agents without a face, on the screen that the menu opens. */
    private fun open(): RecyclerView {
        StandIn.login("dana.agent@example.com", "agent123")
        val menu = Robolectric.buildActivity(MenuScreenDialog::class.java).setup().get()
        menu.findViewById<View>(R.id.enrollFace).performClick()
        val screen = Robolectric.buildActivity(NotEnrolledUsersActivity::class.java, StandIn.nextStarted(menu)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.userList)
        StandIn.waitUntil { list.adapter!!.itemCount == 3 }
        // The list is measured, then laid out at 800 by 800, so its rows get view holders and
        // findViewHolderForAdapterPosition(0) is not null.
        list.measure(0, 0)
        list.layout(0, 0, 800, 800)
        return list
    }

    @Test
    fun enrollingAnAgentTakesItOffTheListAndSavesItsFaceId() {
        val list = open()
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Bilal Ahmed", row.findViewById<TextView>(R.id.tvUserName).text.toString())

        row.performClick()
        StandIn.waitUntil { list.adapter!!.itemCount == 2 }
        val bilal = server.state().getAsJsonArray("users").map { it.asJsonObject }.single { it.get("ID").asInt == 12 }
        assertTrue(bilal.get("FaceID").asString.startsWith("usr_"))
    }

    @Test
    fun anEnrollmentTheServerRefusesIsToldAndTheAgentStaysListed() {
        val list = open()
        val users = server.state().getAsJsonArray("users")
        // Removed under the lock on the server's state, the same lock StandIn's readers use, so a
        // request in progress sees the list either whole or already changed.
        synchronized(server.state()) { users.remove(users.single { it.asJsonObject["ID"].asInt == 12 }) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == "Agent not found" }
        assertEquals(3, list.adapter!!.itemCount)
    }
}
