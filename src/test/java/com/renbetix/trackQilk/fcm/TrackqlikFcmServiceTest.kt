/*
 * Feeds messages straight into the messaging service's onMessageReceived and onNewToken while an
 * agent is signed in. With the dashboard open, a data message must show a SingleButtonAlert that
 * joins the title and body on two lines. A notification message must post exactly one notification
 * on the app's channel, and tapping it must open the dashboard. A new token must be stored and
 * marked as not yet synced.
 */
package com.renbetix.trackQilk.fcm

import TrackQlikServer
import android.app.NotificationManager
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.quickhelper.dialogs.SingleButtonAlert
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.view.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackqlikFcmServiceTest {
    private val service = Robolectric.setupService(TrackqlikFcmService::class.java)
    private lateinit var server: TrackQlikServer

    @Before
    fun signIn() {
        server = StandIn.start()
        StandIn.login("aisha.agent@example.com", "agent123")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun dataMessageShowsItsAlertOnTheDashboard() {
        PrefrenceUtils.saveState(RuntimeEnvironment.getApplication(), true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Route change", "body" to "Use the north gate")))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the alert was not added, or was added twice.
        val alert = dashboard.supportFragmentManager.fragments.filterIsInstance<SingleButtonAlert>().single()
        assertEquals("Route change\nUse the north gate", alert.requireView().findViewById<TextView>(R.id.tvAlert).text.toString())
    }

    @Test
    fun notificationMessagePostsANotificationThatOpensTheDashboard() {
        // The gcm.n. keys make this a notification message, unlike the plain data keys in the
        // previous test.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New task", "gcm.n.body" to "Task 110 is yours")))
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(app.getString(R.string.app_notification_channel_id), manager.getNotificationChannel(notification.channelId)?.id)
        assertEquals("Task 110 is yours", shadowOf(notification).contentText)
        assertEquals(DashboardActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // A second message with no title must still post, and single() requires that the manager
        // then holds just one notification.
        service.onMessageReceived(RemoteMessage(bundleOf("gcm.n.e" to "1", "gcm.n.body" to "Task 111 is yours")))
        assertEquals("Task 111 is yours", shadowOf(shadowOf(manager).allNotifications.single()).contentText)
    }

    @Test
    fun newTokenIsStoredAsUnsynced() {
        service.onNewToken("token-2")
        val preferences = SharedPreferencesHelper.getInstance()
        assertEquals("token-2", preferences.fcmToken)
        assertFalse(preferences.isFcmTokenSynced())
    }
}
