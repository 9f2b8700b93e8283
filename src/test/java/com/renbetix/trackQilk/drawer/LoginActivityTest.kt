/*
 * Exercises LoginActivity against a server from StandIn.start, which the tests reach as JSON
 * through server.state(). The cases are a good login, a wrong password, an empty field, and a
 * session the server no longer knows. StandIn.login performs a login and returns the Intent that
 * the login screen started next. Session data is read back through SharedPreferencesHelper.
 */
package com.renbetix.trackQilk.drawer

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.gson.JsonObject
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.view.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = StandIn.start()

    @After
    fun stop() = server.stop()

    @Test
    fun goodCredentialsStoreTheSessionAndOpenTheDutyScreen() {
        val next = StandIn.login("aisha.agent@example.com", "agent123")

        // A successful login moves on to MainScreenDialog, and the stored header takes the form of
        // a Bearer token.
        assertEquals(MainScreenDialog::class.java.name, next.component!!.className)
        val prefs = SharedPreferencesHelper.getInstance()
        assertTrue(prefs.securityHeader!!.startsWith("Bearer "))
        assertEquals("Aisha Khan", prefs.userInfoDetails!!.name)
    }

    @Test
    fun wrongPasswordStaysWithItsMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.mEmail).setText("aisha.agent@example.com")
        login.findViewById<EditText>(R.id.mPassword).setText("wrong")
        login.findViewById<AppCompatButton>(R.id.btn_login).performClick()
        // The login answer arrives asynchronously, so this polls until a dialog with a message
        // view exists before reading it.
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }

        assertEquals("User name or password invalid",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(SharedPreferencesHelper.getInstance().securityHeader)
    }

    @Test
    fun emptyFieldIsRefusedWithoutARequest() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.mEmail).setText("aisha.agent@example.com")
        login.findViewById<AppCompatButton>(R.id.btn_login).performClick()

        // This text differs from the server's wrong-password message, so it comes from the device.
        // The empty tokens object confirms that no login reached the server.
        assertEquals("User or password invalid",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(0, server.state().getAsJsonObject("tokens").size())
    }

    @Test
    fun expiredSessionReturnsToLogin() {
        StandIn.login("aisha.agent@example.com", "agent123")
        // Replacing tokens with an empty object leaves the stored bearer header unknown to the
        // server, while the device still holds it.
        server.state().add("tokens", JsonObject())
        PrefrenceUtils.saveState(RuntimeEnvironment.getApplication(), true)

        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits until the app reacts to the server's rejection by clearing the header.
        StandIn.waitUntil { SharedPreferencesHelper.getInstance().securityHeader == null }

        var started = app.nextStartedActivity
        // Other activities can be started before the return to login, so the queue is drained
        // until LoginActivity appears. If it never appears, started ends up null and the !! fails
        // the test.
        while (started != null && started.component!!.className != LoginActivity::class.java.name) started = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)
    }
}
