/*
 * Checks the menu against a server from StandIn.start: which entries each account sees and what
 * they open, the duty switch and logout, and the failed face check. signIn logs in through StandIn
 * and saves state true. Tests that need the switch to start off overwrite that with false. Each
 * check builds a fresh MenuScreenDialog, so the started activity it reads cannot come from an
 * earlier click.
 */
package com.renbetix.trackQilk.drawer

import TrackQlikServer
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.faceauth.NotEnrolledUsersActivity
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.user
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.tracker.TrackingService
import com.renbetix.trackQilk.view.AdminTaskListActivity
import com.renbetix.trackQilk.view.ClockInHistoryActivity
import com.renbetix.trackQilk.view.CollectionListActivity
import com.renbetix.trackQilk.view.CrmActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The menu (J5) and the notifications screen (J6). */
@RunWith(RobolectricTestRunner::class)
class MenuScreenDialogTest {
    private lateinit var server: TrackQlikServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
    }

    @After
    fun tearDown() = server.stop()

    private fun menu() = Robolectric.buildActivity(MenuScreenDialog::class.java).setup().get()

    private fun signIn(email: String, password: String = "agent123") {
        StandIn.login(email, password)
        // Every menu in these tests is built after this call, so it reads the state saved here.
        PrefrenceUtils.saveState(app, true)
    }

    /** The screen that each entry opens, or null for an entry that is hidden. */
    private fun opened(email: String, password: String = "agent123") = signIn(email, password).let {
        // signIn returns Unit, so let only sequences the login before the loop. The ids are listed
        // in the same order as the expected lists in eachEntryOpensItsScreenForAnAgentAndAManager.
        listOf(R.id.notification, R.id.crmView, R.id.history, R.id.lvTaskList, R.id.llTimeLine, R.id.viewInvoices, R.id.enrollFace).map { entry ->
            val menu = menu()
            val view = menu.findViewById<View>(entry)
            // Any entry that is not VISIBLE maps to null without a click.
            if (view.visibility != View.VISIBLE) null else {
                view.performClick()
                // Keeps only the text after the last dot, so the result can be compared with
                // KClass.simpleName.
                shadowOf(menu).nextStartedActivity.component!!.className.substringAfterLast('.')
            }
        }
    }

    private fun status(id: Int) = server.user(id)["LastUserDutyStatus"].asString

    @Test
    fun eachEntryOpensItsScreenForAnAgentAndAManager() {
        val screens = listOf(NotificationActivity::class, CrmActivity::class, TaskHistoryActivity::class, TaskListActivity::class,
            ClockInHistoryActivity::class, CollectionListActivity::class, NotEnrolledUsersActivity::class).map { it.simpleName }
        assertEquals(screens, opened("dana.agent@example.com"))
        // dropLast(1) + null keeps the first six names and puts null in the face-enrolment slot,
        // giving seven entries.
        assertEquals(screens.dropLast(1) + null, opened("aisha.agent@example.com"))
        // For this account the history slot and the face-enrolment slot are hidden, and the
        // task-list entry opens AdminTaskListActivity.
        assertEquals(listOf(NotificationActivity::class.simpleName, CrmActivity::class.simpleName, null, AdminTaskListActivity::class.simpleName,
            ClockInHistoryActivity::class.simpleName, CollectionListActivity::class.simpleName, null), opened("maya.manager@example.com", "manager123"))
    }

    @Test
    fun theNotificationsScreenOpensAndCloses() {
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        notifications.findViewById<ImageButton>(R.id.notification_dialog_close).performClick()
        assertTrue(notifications.isFinishing)
    }

    @Test
    fun theDutySwitchGoesOnAndOffDutyAndLogoutOpensLogin() {
        signIn("aisha.agent@example.com")
        PrefrenceUtils.saveState(app, false)
        // The saved state is false before the menu is built, so the switch starts off and this
        // toggle asks to go on duty. The status is polled because the request is asynchronous.
        menu().switchButton!!.toggle(false)
        StandIn.waitUntil { status(11) == "On Duty" }

        val screen = menu()
        screen.switchButton!!.toggle(false)
        StandIn.waitUntil { status(11) == "Off Duty" }
        // Going off duty stops TrackingService and finishes the menu.
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(screen.isFinishing)

        val again = menu()
        again.findViewById<View>(R.id.logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, StandIn.nextStarted(again).component!!.className)
        assertNull(SharedPreferencesHelper.getInstance().securityHeader)
    }

    @Test
    fun aFailedFaceCheckPutsTheDutySwitchBackOff() {
        // Dana's face id from the seed was never enrolled with this VoiceIt.
        signIn("dana.agent@example.com")
        // The state is saved false before the menu is built, so the toggle asks to go on duty and
        // runs the face check.
        PrefrenceUtils.saveState(app, false)
        val screen = menu()
        screen.switchButton!!.toggle(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Face authentication failed!"))
        // After the failure the switch is unchecked again, the saved state is false and the server
        // keeps Off Duty.
        assertFalse(screen.switchButton!!.isChecked)
        assertFalse(PrefrenceUtils.getState(app))
        assertEquals("Off Duty", status(14))
    }
}
