/*
 * Drives the launch screen under Robolectric and checks where it sends the user. With no session
 * it must start the login screen. After a login, with the on-duty flag saved, it must start the
 * dashboard and the tracking service. Each test runs three seconds of simulated time on the main
 * looper, so the screen's delayed navigation fires before the started intent is read.
 */
package com.renbetix.trackQilk.drawer

import android.Manifest
import android.os.Looper
import com.renbetix.trackQilk.support.StandIn
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.tracker.TrackingService
import com.renbetix.trackQilk.view.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherWithoutSessionOpensLogin() {
        // Only reset is called, not start, so no server is running and no preferences or session
        // singleton is left over from an earlier test in this JVM.
        StandIn.reset()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun launcherWithAnOnDutySessionOpensTheDashboardAndTracking() {
        val server = StandIn.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandIn.login("aisha.agent@example.com", "agent123")
        // saveState(true) stores the on-duty flag. Together with the session that the login left,
        // it selects the branch that opens the dashboard and starts tracking.
        PrefrenceUtils.saveState(app, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        server.stop()
    }
}
