/*
 * Runs TrackingService under Robolectric with location permissions granted and an agent signed in,
 * feeding GPS fixes through the shadow LocationManager. The helpers count rows in the position
 * table of the app's SQLite database and read the server's tracking list. The tests check three
 * cases: a stored fix is uploaded on the next 20-second round and then deleted; a fix stored
 * offline waits until a connectivity broadcast reports the network back; a row left behind by a
 * destroyed service is sent exactly once by a new one.
 */
package com.renbetix.trackQilk.tracker

import TrackQlikServer
import android.Manifest
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.os.Looper
import com.renbetix.trackQilk.support.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/** Location upload (J18): positions from the platform are stored, sent for the agent, then deleted. */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private lateinit var server: TrackQlikServer
    private lateinit var database: SQLiteDatabase
    private lateinit var service: ServiceController<TrackingService>
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StandIn.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandIn.login("aisha.agent@example.com", "agent123")
        database = DatabaseHelper(app).readableDatabase
        // The controller is kept so that a test can destroy this service instance.
        service = Robolectric.buildService(TrackingService::class.java).create()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Formats each uploaded record as AgentID, then latitude and longitude, giving for example "11
     * 40.713,-74.005".
     */
    private fun uploaded() = server.state().getAsJsonArray("tracking").map { it.asJsonObject }
        .map { "${it["AgentID"].asInt} ${it["Latitude"].asDouble},${it["Longitude"].asDouble}" }

    private fun stored() = database.rawQuery("SELECT COUNT(*) FROM position", null)
        .use { it.moveToFirst(); it.getInt(0) }

    private fun moveTo(latitude: Double, longitude: Double) {
        StandIn.gpsFix(latitude, longitude)
        // Polls until the fix has been written as a single row. A table already holding another
        // row would never match.
        StandIn.waitUntil { stored() == 1 }
    }

    /** The next upload round, 20 s on. */
    private fun nextRound() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

    @Test
    fun aStoredPositionIsUploadedForTheAgentAndDeleted() {
        moveTo(40.713, -74.005)
        nextRound()
        StandIn.waitUntil { stored() == 0 }
        assertEquals(listOf("11 40.713,-74.005"), uploaded())
    }

    @Test
    fun aPositionStoredOfflineIsSentAfterReconnecting() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Changing the shadow sends no broadcast, so CONNECTIVITY_ACTION is sent by hand to tell
        // the app the connection is gone.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        moveTo(40.72, -74.0)
        nextRound()
        assertEquals(1, stored())
        assertEquals(emptyList<String>(), uploaded())

        shadowOf(connectivity).setActiveNetworkInfo(online)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        StandIn.waitUntil { stored() == 0 }
        assertEquals(listOf("11 40.72,-74.0"), uploaded())
    }

    @Test
    fun aPositionLeftFromAnEarlierRunIsSentOnceWhenTrackingStartsOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        moveTo(40.73, -73.99)
        // The first service is destroyed while the row is still stored, so the service created
        // online afterwards finds it from the start.
        service.destroy()

        shadowOf(connectivity).setActiveNetworkInfo(online)
        Robolectric.buildService(TrackingService::class.java).create()
        StandIn.waitUntil { stored() == 0 }
        Thread.sleep(500) // time for any second upload of the row to land
        assertEquals(listOf("11 40.73,-73.99"), uploaded())
    }
}
