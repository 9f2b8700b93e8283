package com.renbetix.trackQilk.support

import TrackQlikServer
import com.google.gson.JsonObject
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.MutableLiveData
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.drawer.LoginActivity
import com.renbetix.trackQilk.remote.AppApiService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * What the tests share: the stand-in server in this JVM with the app pointed at it, a wait that
 * runs the main looper as the device would while a request is out, and a login through the
 * login screen.
 */
object StandIn {

    fun start(): TrackQlikServer {
        reset()
        mainThreadCallbacks()
        val server = TrackQlikServer.start(0, "stubs/server/seed.json")
        System.setProperty(AppApiService.BASE_URL_SETTING, "http://127.0.0.1:${server.port()}/ServiceApi/api/")
        return server
    }

    /**
     * A device runs one application per process; these tests run many in one JVM, so the app's
     * singletons that hold the previous one's preferences and session are dropped.
     */
    fun reset() {
        for ((owner, field) in listOf(SharedPreferencesHelper::class.java to "uniqInstance", AppSession::class.java to "instance")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        Singleton.products.clear()
        Singleton.isUserLoggedOut = false
        Singleton.notificationMessage = MutableLiveData()
    }

    /**
     * On a device Retrofit sees the Dalvik VM and calls back on the main thread, which the
     * repositories that set LiveData values rely on; here it is made to choose the same.
     */
    private fun mainThreadCallbacks() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
    }

    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The activity that the given one started last, once it has started one. */
    fun nextStarted(activity: Activity) = shadowOf(activity).let { shadow ->
        waitUntil { shadow.peekNextStartedActivity() != null }
        shadow.nextStartedActivity
    }

    /** A GPS fix at latitude, longitude from the platform's LocationManager, taken now. */
    fun gpsFix(latitude: Double, longitude: Double) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                this.longitude = longitude
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })

    /** Signs in through the login screen; returns the screen it opens. */
    fun login(email: String, password: String) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().let { login ->
            login.findViewById<EditText>(R.id.mEmail).setText(email)
            login.findViewById<EditText>(R.id.mPassword).setText(password)
            login.findViewById<AppCompatButton>(R.id.btn_login).performClick()
            nextStarted(login)
        }
}

/** The stand-in server's stored task with this ID, as it holds it now. */
fun TrackQlikServer.task(id: Int): JsonObject = stored("tasks", id)

/** The stored form field of that task with this name. */
fun TrackQlikServer.field(taskId: Int, name: String): JsonObject =
    task(taskId).getAsJsonArray("_fields").map { it.asJsonObject }.first { it["FieldName"].asString == name }

/** The stand-in server's stored user with this ID, as it holds it now. */
fun TrackQlikServer.user(id: Int): JsonObject = stored("users", id)

/** Read under the server's own lock, so a request that it is handling is seen whole or not at all. */
private fun TrackQlikServer.stored(list: String, id: Int) = synchronized(state()) {
    state().getAsJsonArray(list).map { it.asJsonObject }.first { it["ID"].asInt == id }
}
