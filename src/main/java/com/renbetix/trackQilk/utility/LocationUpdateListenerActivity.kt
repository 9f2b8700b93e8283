/*
 * Base activity that keeps the device's latest location in cLat and cLng while it is in the
 * foreground. onCreate builds the fused client, the callback and a high-accuracy request. onResume
 * subscribes when permission allows and onPause unsubscribes, so updates flow only between those
 * two calls. Each fix, whether the cached last location or a periodic update, goes through
 * onLocationChanged, which subclasses override to react; an override that skips super leaves cLat
 * and cLng unchanged.
 */
package com.renbetix.trackQilk.utility

import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

open class LocationUpdateListenerActivity : BaseActivity() {

    protected lateinit var listener: LocationUpdateListener   // Location Listener
    protected lateinit var fusedLocationClient: FusedLocationProviderClient

    protected val READ_PHONE_STATE = 202
    /**
     * Both stay 0.0 until the first fix arrives.
     */
    var cLat = 0.0
    var cLng = 0.0
    private var mLocationRequest: LocationRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpLocationUpdateListener()
    }

    override fun onResume() {
        super.onResume()
        if (isLocationPermissionEnabled()) {
            startLocationListener()
        }
    }

    override fun onPause() {
        super.onPause()
        stopLocationListener()
    }

    /**
     * Register Listener to Update location
     */
    protected fun setUpLocationUpdateListener() {
        // This must run before startLocationListener or stopLocationListener, since both use these
        // lateinit fields and mLocationRequest; onCreate ensures that order.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        listener = LocationUpdateListener()

        mLocationRequest = LocationRequest()
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Updates come about every 10 seconds, but they are accepted as often as every 2 seconds
        // if fixes arrive sooner.
        mLocationRequest!!.interval = (10 * 1000).toLong()             // 10 seconds
        mLocationRequest!!.fastestInterval = (2 * 1000).toLong()

        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest!!)
        val mLocationSettingsRequest = builder.build()

        val settingsClient = LocationServices.getSettingsClient(this)
        // Asks the settings client to check the device's location settings against this request.
        settingsClient.checkLocationSettings(mLocationSettingsRequest)
    }

    /**
     * Listener to capture location update
     */
    inner class LocationUpdateListener : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            super.onLocationResult(locationResult)
            // lastLocation is the newest fix in the delivered batch.
            onLocationChanged(locationResult!!.lastLocation)
        }
    }

    /**
     * While permission allowed, use FusedLocationClient get last Location
     */
    protected fun getLastLocation() {
        // Delivers the cached last known location right away when there is one, so cLat and cLng
        // are filled before the first periodic update. A failed or empty task is ignored.
        fusedLocationClient.lastLocation
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val location = task.result
                        onLocationChanged(location!!)
                    }
                }
    }

    /**
     * Start Requesting location automatically setup listener
     */
    protected fun startLocationListener() {
        // Fine location is checked first, then background location; with neither granted, nothing
        // subscribes. Updates arrive on the calling thread's looper, which is the main looper when
        // this is called from onResume.
        if (PermissionUtils.isPermissionGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            getLastLocation()
            fusedLocationClient.requestLocationUpdates(mLocationRequest, listener, Looper.myLooper())
        } else if (PermissionUtils.isPermissionGranted(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            getLastLocation()
            fusedLocationClient.requestLocationUpdates(mLocationRequest, listener, Looper.myLooper())
        }
    }

    /**
     * Stop Requesting location automatically setup listener
     */
    protected fun stopLocationListener() {
        fusedLocationClient.removeLocationUpdates(listener)
    }

    /**
     * On location change callback method
     * @param location
     */
    open fun onLocationChanged(location: Location) {
        cLat = location.latitude
        cLng = location.longitude
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, so granting the first requested permission is
        // enough to start updates.
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationListener()
            }
        }
    }
}
