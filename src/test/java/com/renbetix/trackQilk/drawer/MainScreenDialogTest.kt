/*
 * Drives MainScreenDialog's duty button against a server from StandIn.start, one server per test.
 * Each case logs in a seeded account and reads the duty status back from that server's user record
 * by id. Location enters through the platform's GPS provider. tapDuty builds the TrackingService
 * whose start an earlier tap requested and feeds it a fix. The shadow at the end makes every
 * FusedLocationProviderClient.getLastLocation call return the platform's last known GPS location;
 * Config registers that shadow and instruments its package so the shadow applies.
 */
package com.renbetix.trackQilk.drawer

import TrackQlikServer
import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.faceauth.NotEnrolledUsersActivity
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.support.user
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.tracker.TrackingService
import com.renbetix.trackQilk.view.BarcodeScanningActivity
import com.renbetix.trackQilk.view.DashboardActivity
import me.dm7.barcodescanner.zbar.Result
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Duty on/off (J3) in each attendance mode, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["me.dm7.barcodescanner", "net.sourceforge.zbar", "com.google.android.gms.location"],
    shadows = [ShadowFusedLocationProviderClient::class]
)
class MainScreenDialogTest {
    private lateinit var server: TrackQlikServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
        // Granting these permissions up front lets the location and camera checks pass without a
        // request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.CAMERA)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Opens the duty screen with the Intent that the login started, so it gets the same extras the
     * app passes.
     */
    private fun dutyScreen(email: String) =
        Robolectric.buildActivity(MainScreenDialog::class.java, StandIn.login(email, "agent123")).setup().get()

    /**
     * Reads LastUserDutyStatus from the server's user record, whose values the tests compare with
     * "On Duty" and "Off Duty".
     */
    private fun status(id: Int) = server.user(id)["LastUserDutyStatus"].asString

    /**
     * Assumes the newest fragment is a DialogFragment and returns its description argument. Any
     * other fragment type makes the cast throw.
     */
    private fun alert(screen: MainScreenDialog) =
        (screen.supportFragmentManager.fragments.last() as DialogFragment).requireArguments().getString("description")

    private var tracking: TrackingService? = null

    /**
     * Taps the duty switch, after a GPS fix at latitude, longitude when given: the platform hands it
     * to the TrackingService that a tap started, and that service on to the screen.
     */
    private fun tapDuty(screen: MainScreenDialog, vararg at: Double) {
        if (at.isNotEmpty()) {
            // The service is built from the start request an earlier tap recorded. Once tracking
            // is set, every later call in the same test reuses it, even for a second screen.
            // Idling the main looper 10 s matches PositionProvider's 10 000 ms minimum update time
            // before the fix is given.
            tracking = tracking ?: Robolectric.buildService(TrackingService::class.java, shadowOf(app).nextStartedService).create().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // fixes come 10 s apart
            StandIn.gpsFix(at[0], at[1])
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The click comes after the idle, so the screen already has the fix when it handles the
        // tap.
        screen.findViewById<View>(R.id.dutyButtonOverlay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun opensDashboard(screen: MainScreenDialog) =
        assertEquals(DashboardActivity::class.java.name, StandIn.nextStarted(screen).component!!.className)

    @Test
    fun plainModeGoesOnDutyAndOpensTheDashboardWithTracking() {
        val screen = dutyScreen("aisha.agent@example.com")
        tapDuty(screen)
        opensDashboard(screen)
        assertEquals("On Duty", status(11))
        assertTrue(PrefrenceUtils.getState(app))
        // Going on duty also requests TrackingService, which is the next started service.
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun outsideTheFenceGoingOnDutyIsRefused() {
        // Emil's fence: 300 m around his hub at 40.7178,-73.9900. His first tap starts the tracking.
        val emil = dutyScreen("emil.agent@example.com")
        tapDuty(emil)
        // 40.7300 is 0.0122° of latitude north of the hub at 40.7178. At about 111 km per degree
        // that is roughly 1.36 km, far outside 300 m.
        tapDuty(emil, 40.7300, -73.9900)
        // The radius is printed as a Double, hence 300.0.
        assertEquals("Make sure you are within 300.0 radius to perform this action", alert(emil))
        assertEquals("Off Duty", status(15))
        // 0.0012° north of the hub is about 133 m, inside the 300 m fence, so the same tap now
        // succeeds.
        tapDuty(emil, 40.7190, -73.9900)
        opensDashboard(emil)
        assertEquals("On Duty", status(15))

        // Chen's QR code only counts within 150 m of the gate: farther away no scanner opens.
        val chen = dutyScreen("chen.agent@example.com")
        // No plain tap comes first for this screen. tracking is already set from the previous
        // screen, so this fix goes through the same service.
        tapDuty(chen, 40.7100, -74.0170)
        assertEquals("Make sure you are within 150.0 radius to perform this action", alert(chen))
        // The refusal comes before the scanner would open, so no activity is started.
        assertNull(shadowOf(chen).nextStartedActivity)
        assertEquals("Off Duty", status(13))
    }

    @Test
    fun aQrCodeThatDoesNotMatchIsRefused() {
        val screen = dutyScreen("bilal.agent@example.com")
        fun scan(code: String) {
            tapDuty(screen)
            val request = StandIn.nextStarted(screen)
            val scanner = Robolectric.buildActivity(BarcodeScanningActivity::class.java, request).setup().get()
            // Passes the scanner a decoded result directly, with no camera, and then delivers the
            // scanner's result code and intent to the duty screen as its activity result.
            scanner.handleResult(Result().apply { contents = code })
            shadowOf(screen).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only the second code matches the hub expected for user 12, so the first scan leaves the
        // status Off Duty.
        scan("TQ-HUB-002")
        assertEquals("Qr code match failure", alert(screen))
        assertEquals("Off Duty", status(12))
        scan("TQ-HUB-001")
        opensDashboard(screen)
        assertEquals("On Duty", status(12))
    }

    @Test
    fun faceModeGoesOnDutyOnlyWithAFaceEnrolledAtVoiceIt() {
        // Dana's face id from the seed was never enrolled with this VoiceIt.
        tapDuty(dutyScreen("dana.agent@example.com"))
        // The seeded face id fails the face check, so the screen shows a toast and does not change
        // the status.
        assertEquals("Authentication failed", ShadowToast.getTextOfLatestToast())
        assertEquals("Off Duty", status(14))

        // Without a face id she is listed for enrolment, and enrols her own face through the app.
        server.user(14).addProperty("FaceID", "")
        val list = Robolectric.buildActivity(NotEnrolledUsersActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.userList)
        // The list loads asynchronously, so this waits until it reaches the four rows expected
        // here.
        StandIn.waitUntil { list.adapter!!.itemCount == 4 }
        // A RecyclerView creates view holders only after layout, so it is measured and laid out by
        // hand. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 800, 800)
        (0 until 4).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvUserName).text.toString() == "Dana Lopez" }.performClick()
        // Clicking user 14's row leads to an enrolment that writes a non-empty FaceID on the
        // server.
        StandIn.waitUntil { server.user(14)["FaceID"].asString.isNotEmpty() }

        val screen = dutyScreen("dana.agent@example.com")
        tapDuty(screen)
        opensDashboard(screen)
        // The last entry of _clockIns is the shift this tap just started.
        val shift = server.user(14).getAsJsonArray("_clockIns").last().asJsonObject
        assertTrue(shift["_faceAuthenticated"].asBoolean)
        assertTrue(shift["ClockInFileUrl"].asString.endsWith(".png"))
    }

    @Test
    fun logoutOpensLoginWithTheSessionCleared() {
        val screen = dutyScreen("aisha.agent@example.com")
        // Confirming logout returns to login, clears the header and leaves the saved state false.
        screen.findViewById<View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(LoginActivity::class.java.name, StandIn.nextStarted(screen).component!!.className)
        assertNull(SharedPreferencesHelper.getInstance().securityHeader)
        assertFalse(PrefrenceUtils.getState(app))
    }
}

/** Google Play services' fused location, which this host lacks: the platform's last GPS fix. */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    /**
     * Returns an already completed Task. The value is null when the GPS provider has no last known
     * location yet.
     */
    @Implementation
    fun getLastLocation(): Task<Location?> = Tasks.forResult(
        RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java).getLastKnownLocation(LocationManager.GPS_PROVIDER)
    )
}
