/*
 * Base activity that builds a ViewManager and a progress dialog in onCreate, forwards IViewManager
 * navigation to that manager, shows single-button alerts and drives the location flow. The flow
 * runs from checkForLocationPermission to a disclosure alert, then a permission request answered
 * in onRequestPermissionsResult, then the GPS check that starts TrackingService. LoginActivity and
 * SplashActivity skip both the notification observer and the location checks.
 */
package com.renbetix.trackQilk.quickhelper

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renbetix.trackQilk.BuildConfig
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.drawer.LoginActivity
import com.renbetix.trackQilk.drawer.SplashActivity
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.quickhelper.dialogs.SingleButtonAlert
import com.renbetix.trackQilk.tracker.TrackingService
import com.renbetix.trackQilk.utility.PermissionUtils
import com.renbetix.trackQilk.utility.ProgressBarAlert
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.renbetix.trackQilk.view.alerts.DisclosureAlertClickListener
import com.renbetix.trackQilk.view.alerts.LocationDisclosureAlert

open class BaseActivity : AppCompatActivity(), IViewManager, SingleButtonAlert.AlertActionListener {

    /**
     * Set in onCreate. The IViewManager overrides below delegate to it, so they must not be called
     * before super.onCreate.
     */
    lateinit var viewManager: IViewManager
    lateinit var progressBarAlert: ProgressBarAlert
    /**
     * The single alert being tracked; showAlertDialog dismisses it before replacing it.
     */
    protected var singleButtonAlert: SingleButtonAlert? = null

    protected val LOCATION_REQUEST_CODE = 201

    /**
     * Kept so that onResume skips the re-check while this settings alert is on screen.
     */
    private var locationPermissionAlert: AlertDialog? = null
    private var locationProviderAlert: AlertDialog? = null
    /**
     * Set once the disclosure has been shown and never cleared. onRequestPermissionsResult reads
     * it to choose between the settings alert and a repeat of the disclosure.
     */
    private var isDisclosureAlertShown: Boolean = false
    /**
     * Set in onStop and cleared in onResume, so the location check reruns only when the activity
     * comes back after a stop, not on the first resume after onCreate.
     */
    private var isOnStopCalled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewManager = ViewManager(this)
        progressBarAlert = ProgressBarAlert(this)
        if (this !is LoginActivity && this !is SplashActivity) {
            Singleton.notificationMessage.observe(this) {
                if (it != null) {
                    // Title and message are joined by a newline, and a null part becomes empty;
                    // for example, a null title gives text that starts with a newline.
                    val messageValue = "${it.title.orEmpty()}\n${it.message.orEmpty()}"
                    val btnText = getString(R.string.ok)
                    showAlertDialog(
                        messageValue, btnText
                    )
                    // Clearing the value consumes the notification so other observers won't show
                    // it again. The null this delivers is skipped by the check above.
                    Singleton.notificationMessage.value = null

                }
            }
        }
    }

    //Return true if permission is granted and GPS is enabled (else false)
    fun checkForLocationPermission(): Boolean {
        // Returns true only when the permission is granted and GPS is on, and that path also
        // starts tracking. A missing permission shows the disclosure and returns false.
        return if (this is SplashActivity || this is LoginActivity) {
            false
        } else if (!isLocationPermissionEnabled()) {
            showDisclosureAlert()
            false
        } else isLocationProviderEnabled()
    }

    override fun onResume() {
        super.onResume()
        // When returning after a stop, for example from a settings screen, the check runs again,
        // unless the permission alert is still showing.
        if (isOnStopCalled && !(locationPermissionAlert?.isShowing ?: false)) {
            checkForLocationPermission()
        }
        TrackQlikApplication.instance?.currentFocussedActivity = this
        isOnStopCalled = false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        isOnStopCalled = true
    }

    fun isLocationProviderEnabled(): Boolean {
        return if (this is SplashActivity || this is LoginActivity) {
            false
        } else {
            val locationManager =
                this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A true result also calls startTrackingService, so each successful check issues
            // another startForegroundService call.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startTrackingService(true, true)
                true
            } else {
                // The isShowing check keeps a second GPS alert from opening over the first.
                if (!(locationProviderAlert?.isShowing ?: false)) {
                    showLocationProviderAlert()
                }
                false
            }
        }
    }


    fun isLocationPermissionEnabled(): Boolean {
        // From Android Q, background location is a separate permission and both must be granted.
        // Below Q, fine location is enough.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionUtils.isPermissionGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && PermissionUtils.isPermissionGranted(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            PermissionUtils.isPermissionGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE) {
            // all returns true for an empty array, as when a request is interrupted.
            // startTrackingService re-checks the permission itself, so nothing starts in that
            // case.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startTrackingService(false, true)
            } else {
                // Each rationale check picks a branch. When neither permission can still be
                // prompted for, only the app settings page can grant it, so the settings alert is
                // shown.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    // Fine location was refused. On Android R and above, once the disclosure has
                    // been seen, the user is sent to settings. Otherwise the disclosure and
                    // request repeat; for example, Android Q fails the greater-than-Q test.
                    if (isDisclosureAlertShown && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        showLocationPermissionAlert()
                    } else {
                        checkForLocationPermission()
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    // Background location alone is still refused. From R, it can only be granted
                    // in system settings, so the settings alert is shown there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        showLocationPermissionAlert()
                    } else {
                        checkForLocationPermission()
                    }
                } else {
                    showLocationPermissionAlert()
                }
            }
        }
    }

    private fun showLocationPermissionAlert() {
        // The positive button opens this app's details page in system settings, found through the
        // BuildConfig application id.
        locationPermissionAlert = AlertHelper.showCustomAlert(this, getString(R.string.app_name), "To use this app allow all time location Permission\nSelect permissions--> Select Location --> Allow all the time", "OK", null,
            object : AlertItemClickListener {
                override fun onClickedPositive() {
                   val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
                    intent.data = uri
                    startActivity(intent)
                }

                override fun onClickedNegative() {

                }
            })
    }

    private fun showLocationProviderAlert() {
        locationProviderAlert =
            AlertHelper.showCustomAlert(
                this,
                getString(R.string.app_name),
                "To use this app allow Please enable your gps location",
                "OK",
                null,
                object :
                    AlertItemClickListener {
                    override fun onClickedPositive() {
                        // Opens the system location settings. Coming back triggers
                        // onStop/onResume, so the check runs again.
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }

                    override fun onClickedNegative() {

                    }
                })
    }

    override fun addFragment(viewId: Int, fragment: Fragment) {
        viewManager.addFragment(viewId, fragment)
    }

    override fun addFragmentToStack(viewId: Int, fragment: Fragment) {
        viewManager.addFragmentToStack(viewId, fragment)
    }

    override fun replaceFragment(viewId: Int, fragment: Fragment) {
        viewManager.replaceFragment(viewId, fragment)
    }

    override fun replaceFragmentToStack(viewId: Int, fragment: Fragment) {
        viewManager.replaceFragmentToStack(viewId, fragment)
    }

    override fun clearFragmentStack() {
        viewManager.clearFragmentStack()
    }

    override fun launchActivity(activityClass: Class<*>, bundleData: Bundle?, withFinish: Boolean) {
        viewManager.launchActivity(activityClass, bundleData, withFinish)
    }

    fun showProgress() {
        progressBarAlert.showProgress()
    }

    fun dismissProgress() {
        progressBarAlert.dismissProgress()
    }

    fun showAlertDialog(message: String, btnText: String) {
        // The tracked alert is dismissed first, so at most one of these alerts shows at a time.
        dismissAlert()
        singleButtonAlert = SingleButtonAlert.newInstance(message, btnText)
        singleButtonAlert?.show(supportFragmentManager, null)
        // Callbacks go to the onActionDone methods below, which do nothing unless a subclass
        // overrides them.
        singleButtonAlert?.alertActionListener = this
    }

    fun showAlertDialog(id: Int, message: String, btnText: String) {
        dismissAlert()
        singleButtonAlert = SingleButtonAlert.newInstance(id, message, btnText)
        singleButtonAlert?.show(supportFragmentManager, null)
        singleButtonAlert?.alertActionListener = this
    }

    private fun dismissAlert() {
        // isAdded keeps dismiss from being called on an alert that is not attached.
        if (singleButtonAlert != null && singleButtonAlert!!.isAdded) {
            singleButtonAlert?.dismiss()
        }
    }

    override fun onActionDone() {

    }

    override fun onActionDone(alertId: Int) {

    }

    fun startTrackingService(checkPermission: Boolean, permission: Boolean) {
        // The service starts only with the permission granted. Both callers reach this on a
        // granted or GPS-on path, but it re-checks anyway.
        if (isLocationPermissionEnabled()) {

            val intent = Intent(this, TrackingService::class.java)
            ContextCompat.startForegroundService(this, intent)
        }
    }

    fun stopTrackingService() {
        val intent = Intent(this, TrackingService::class.java)
        stopService(intent)
    }

    private fun showDisclosureAlert() {
        // Set before the alert appears, so a later refusal on Android R and above leads to the
        // settings alert.
        isDisclosureAlertShown = true
        LocationDisclosureAlert.showLocationDisclosureAlert(this, object : DisclosureAlertClickListener {
            override fun onClickedOk() {
                // From Q, fine and background location are requested in one call. The answer
                // returns to onRequestPermissionsResult under LOCATION_REQUEST_CODE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionUtils.askPermission(
                        this@BaseActivity,
                        LOCATION_REQUEST_CODE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                } else {
                    PermissionUtils.askPermission(this@BaseActivity, LOCATION_REQUEST_CODE, Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }
        })
    }

}
