/*
 * Routes the user from the splash screen to the next screen. onCreate sets the layout and calls
 * runDelay from the base class, and the onDelayComplete override does the routing. With no stored
 * security header, the user goes to LoginActivity. Otherwise the saved user data and token are put
 * back into AppSession. Then the stored tracking state picks the next screen: with tracking on,
 * the tracking service is started if it is not already running and DashboardActivity opens; with
 * it off, MainScreenDialog opens.
 */
package com.renbetix.trackQilk.drawer

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.quickhelper.IViewManager
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.tracker.TrackingService
import com.renbetix.trackQilk.view.DashboardActivity
import com.google.gson.Gson
import java.util.Objects

class SplashActivity : SplashBase() {
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: PendingIntent? = null

    private val PERMISSIONS_REQUEST_LOCATION = 2
    private val ALARM_MANAGER_INTERVAL = 15000
    private val PERMISSION_REQUEST_CODE = 1
    private val MY_PERMISSIONS_REQUEST_CODE = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        runDelay()
    }

    override fun onDelayComplete() {
        val securityHeader = SharedPreferencesHelper.getInstance().securityHeader
        if (securityHeader != null) {
            val userData = SharedPreferencesHelper.getInstance().userData
            // The stored user data is parsed from a JSON string; Gson returns null for a null
            // string, so userData can end up null and the account type below then reads as null.
            AppSession.geSessionInstance().userData = Gson().fromJson(
                userData, LoginResult::class.java
            )
            AppSession.geSessionInstance().authToken = securityHeader
            AppSession.geSessionInstance().userId = AppSession
                .geSessionInstance().userId
            Singleton.isUserLoggedOut = false
            if (PrefrenceUtils.getState(this)) {
                // The service is started only when no running instance is found, so it does not
                // get a second start request from every splash launch.
                if (!isMyServiceRunning(TrackingService::class.java)) {
                    startTrackingService(true, false)
                }
                val accountType = AppSession.geSessionInstance().userData?.resultSet?.accountType
                if(accountType == "M"){
                    launchActivity(DashboardActivity::class.java, null, true)
                }else{
                    launchActivity(DashboardActivity::class.java, null, true)
                }
            } else {
                launchActivity(MainScreenDialog::class.java, null, true)
            }
        } else {
            launchActivity(LoginActivity::class.java, null, true)
        }
    }

    //check if the service is running or not
    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        // requireNonNull fails at once with a NullPointerException if the activity service is
        // unavailable, rather than leaving a null to be cast.
        val manager = Objects.requireNonNull(
            getSystemService(
                Context.ACTIVITY_SERVICE
            )
        ) as ActivityManager
        // Int.MAX_VALUE asks for every running service the system will report, and each one is
        // matched against the service's fully qualified class name; on newer Android versions the
        // list holds only the caller's own services, which is enough for this check.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
