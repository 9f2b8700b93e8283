/*
 * Drives the on-duty screen: the user taps a duty control, and the screen checks the attendance
 * rules before sending an on-duty or off-duty request to the server. onCreate loads the stored
 * user details and picks an attendance mode. The duty button then leads to
 * onDutySwitchStateChanged, which goes through a QR scan, face verification or a geofence check
 * before calling requestOnDutyUpdate. That method tries to refresh the device's last location and
 * then calls callOnDuty, which geocodes the coordinates, posts a DutyRequestModel through the view
 * model and observes the reply. The shared latitude and longitude fields are written by several
 * location sources, and the flags callDutyStatusCall and isLogout steer what happens after a reply
 * arrives.
 */
package com.renbetix.trackQilk.drawer

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.faceauth.AttendanceModes
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.UserInfoDetails
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.tracker.Constants
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.PermissionUtils
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.view.BarcodeScanningActivity
import com.renbetix.trackQilk.view.DashboardActivity
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.google.android.gms.location.LocationServices
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.suke.widget.SwitchButton

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Activity that receives face-verification callbacks from VoiceItHelper and keeps the saved duty
 * state in step with the server through PrefrenceUtils.
 */
class MainScreenDialog : MvvmBaseActivity<LoginViewModel>(), View.OnClickListener,
    FaceAuthListener {

    /**
     * Read in onCreate; it supplies the face ID, attendance mode, QR code values and geofence
     * settings used by every duty decision.
     */
    private var userInfoDetails: UserInfoDetails? = null
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var alarmManager: AlarmManager
    private lateinit var alarmIntent: PendingIntent

    private var callback: Callback? = null
    var switchButton: SwitchButton? = null
    private var userData: LoginResult? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Both start at 0.0 and are overwritten by Singleton.locationUpdate and by the last known
     * location; callOnDuty sends whatever values they hold at that moment.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private var faceAuthUserId: String? = null
    private var requiredLocationPermission: Boolean = false
    val progressBar = CustomProgressBar()

    companion object {
        fun newInstance() = MenuScreenDialog()

        private const val PERMISSIONS_REQUEST_LOCATION = 2
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private lateinit var voiceItHelper: VoiceItHelper
    /**
     * Setup order matters: voiceItHelper and attendanceMode must be ready before the duty button
     * can be tapped, and registerObservers assigns viewModel, which callOnDuty and the geofence
     * checks depend on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ondutyscreen_activity)

        voiceItHelper = VoiceItHelper(this, this)

        userInfoDetails = SharedPreferencesHelper.getInstance().userInfoDetails
        val userData = SharedPreferencesHelper.getInstance().userData
        if (userData != null) {
            this.userData = Gson().fromJson(userData, LoginResult::class.java)
        }
        userInfoDetails?.let {
            faceAuthUserId = it.faceID
            // The match ignores case, so an attendanceMode of "face" or "FACE" maps to FACE when
            // FACE.type is "Face". A null or unknown value falls through to NONE.
            val mode = when (userInfoDetails?.attendanceMode?.lowercase(Locale.getDefault())) {
                AttendanceModes.FACE.type.lowercase(Locale.getDefault()) -> {
                    AttendanceModes.FACE
                }
                AttendanceModes.QR.type.lowercase(Locale.getDefault()) -> {
                    AttendanceModes.QR
                }
                else -> AttendanceModes.NONE
            }
            attendanceMode = mode
        }




        val ivClose = findViewById<ImageView>(R.id.fullscreen_dialog_exit)
        switchButton = findViewById<SwitchButton>(R.id.switch_button_onDuty)





        // If the saved state says the user is already on duty, the switch is restored and the
        // dashboard opens at once, with no new request.
        val state = PrefrenceUtils.getState(this)

        if (state) {
            switchButton!!.setChecked(true)
            launchActivity(DashboardActivity::class.java, null, true)

        }

        observeLocationChange()

        registerObservers()

        val dutyButton = findViewById<TextView>(R.id.dutyButtonOverlay)






        dutyButton.setOnClickListener {
            // The tap asks for the opposite of the switch's current state, and only after
            // checkForLocationPermission returns true.
            var state: Boolean = switchButton?.isChecked ?: false

            /***check for location permission here***/
            if (checkForLocationPermission()) {
                onDutySwitchStateChanged(!state)
            }
        }


        ivClose.setOnClickListener {
            showExitDialog()
        }

        findViewById<MaterialButton>(R.id.btnLogout).setOnClickListener {
            createDialogLogout()
        }




    }
    /**
     * Only the positive choice closes the activity; the negative choice leaves the screen as it
     * is.
     */
    private fun showExitDialog() {
        AlertHelper.showCustomAlert(this, "${getString(R.string.app_name)}", "Do You really want to exit",
            "Yes", "No", object : AlertItemClickListener {
                override fun onClickedPositive() {
                    finish()
                }

                override fun onClickedNegative() {

                }

            })
    }
    /**
     * Every branch ends in callOnDuty. Going on duty with fine-location permission first tries to
     * refresh the coordinates from the fused provider's last location. A null location or a
     * failure still sends the request with the coordinates already held. Going off duty skips the
     * location lookup entirely.
     */
    fun requestOnDutyUpdate(isDuty: Boolean, isFaceAuthenticated: Boolean = false, outputFile: File? = null) {
        if (isDuty) {
            if (PermissionUtils.isPermissionGranted(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            ) {

                showProgress()
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(
                        this)

                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            latitude = location.latitude
                            longitude = location.longitude
                            callOnDuty(isDuty, isFaceAuthenticated, outputFile)
                        }
                        else{

                            callOnDuty(isDuty, isFaceAuthenticated, outputFile)
                        }
                    }
                    .addOnFailureListener { e ->

                        callOnDuty(isDuty, isFaceAuthenticated, outputFile)

                    }

            } else {
                callOnDuty(isDuty, isFaceAuthenticated, outputFile)
            }
        } else {
            callOnDuty(isDuty, isFaceAuthenticated, outputFile)
        }
    }

    /**
     * Same last-location lookup as requestOnDutyUpdate, but it only updates the coordinates and
     * sends nothing.
     */
    private fun getLatestLocation() {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(
                this)

        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                }
            }
            .addOnFailureListener { e ->

            }
    }


    /**
     * Builds the request from the current coordinates and the session login ID. The address text
     * stays "" unless the geocoder returns at least one result; any geocoder exception is
     * swallowed, so the request is still sent.
     */
    private fun callOnDuty(isDuty: Boolean, isFaceAuthenticated: Boolean = false, outputFile: File? = null) {
        val dutyRequestModel = DutyRequestModel()


        var addresses: List<Address> = ArrayList()
        val geocoder = Geocoder(this@MainScreenDialog, Locale.getDefault())


        dutyRequestModel.isduty = isDuty
        dutyRequestModel.agentID = AppSession.geSessionInstance().userData?.resultSet?.loginID
        dutyRequestModel.latitude = latitude
        dutyRequestModel.longitude = longitude
        dutyRequestModel.location = ""
        dutyRequestModel.isFaceAuthenticated = isFaceAuthenticated
        dutyRequestModel.file = outputFile

        try {


            // Asks for at most one address, and only its first address line is used.
            addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()!!) {


                dutyRequestModel.location = addresses[0].getAddressLine(0)
                Log.d("Response", addresses[0].getAddressLine(0))
            }


        } catch (e: Exception) {

        }
        // This dialog is dismissed either by the result observer below or by the error observer in
        // registerObservers.
        progressBar.show(this, "Please Wait...")
        viewModel?.isDutyRequest(dutyRequestModel)
            ?.observe(this, Observer<TaskDetailModelResponse> { result ->
                progressBar.dialog.dismiss()

                // On success the new state is saved through PrefrenceUtils, which onCreate and
                // onDestroy read back. Going on duty starts tracking and opens the dashboard.
                // Going off duty logs out only when isLogout was set by the logout dialog.
                if (result?.isSuccess!!) {

                    switchButton?.setChecked(isDuty)
                    if (addresses != null && addresses.isNotEmpty()!!) {
                        dutyRequestModel.location = addresses[0].getAddressLine(0)
                    } else {
                        dutyRequestModel.location = ""
                    }
                    PrefrenceUtils.saveState(this, isDuty)

                    if (isDuty) {
                        startTrackingService(true, false)
                        launchActivity(DashboardActivity::class.java, null, true)
                    } else {
                        if (isLogout) {
                            logout()
                        }
                    }
                } else {
                    Toast.makeText(this@MainScreenDialog.applicationContext,
                        "Try Again",
                        Toast.LENGTH_LONG).show()
                    // Setting this to false makes the next onDutySwitchStateChanged skip its
                    // server request. For example, after a failed on-duty attempt, the next tap
                    // only resets the flag to true, and the tap after that sends a request again.
                    callDutyStatusCall = false
                    switchButton!!.setChecked((!isDuty))
                }


            })
    }

    /**
     * Clears the helper's data, the PREF_MDM preferences and the "Swtich" preferences before
     * opening LoginActivity, so the login screen starts with no stored session.
     */
    private fun logout() {
        SharedPreferencesHelper.getInstance().clearData()
        applicationContext.getSharedPreferences(Constants.PREF_MDM,
            Context.MODE_PRIVATE).edit().clear().apply()
        applicationContext.getSharedPreferences("Swtich", Context.MODE_PRIVATE).edit().clear()
            .apply()
        startActivity(Intent(TrackQlikApplication.context, LoginActivity::class.java))

        finish()
    }
    /**
     * Expects "lat,long" text; for example "12.5,77.1" sets latitude 12.5 and longitude 77.1. A
     * null value leaves the coordinates unchanged.
     */
    private fun observeLocationChange() {
        Singleton.locationUpdate.observe(this, {
            Log.d("OnDutyFrag", "location update $it")
            val latLong = (it?.split(","))
            if (latLong != null) {
                if (latLong.isNotEmpty()) {
                    this@MainScreenDialog.latitude = latLong[0].toDouble()
                    this@MainScreenDialog.longitude = latLong[1].toDouble()
                }
            }
        })
    }


    override fun onClick(v: View) {
        when (v.id) {

            // Closes the activity directly, without the confirmation shown by showExitDialog.
            R.id.fullscreen_dialog_close -> finish()


        }
    }


    /**
     * Creates the view model that the request methods use. Each error dismisses the progress
     * dialog inside a try block, so a failed dismissal still lets the toast show.
     */
    override fun registerObservers() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        viewModel!!.getError().observe(this, Observer<String> {

            try {
                progressBar.dialog.dismiss()
            } catch (e: Exception) {

            }
            AlertUtils.showToast(TrackQlikApplication.context!!, it)
        })


    }


    /**
     * Callbacks from VoiceItHelper; registration and failure only show a toast, and the switch is
     * not changed.
     */
    override fun onRegisterSuccess() {
        AlertUtils.showToast(this, "Registration success")
    }

    override fun onUserCreatedSuccess(userId: String) {

    }

    override fun onFailure(message: String) {
        AlertUtils.showToast(this, "Authentication failed")
    }

    /**
     * With an apiCallId, the verification image is fetched first and sent along with the request.
     * Without one, the on-duty request goes out with isFaceAuthenticated left false.
     */
    override fun authSuccess(result: FaceAuthResponse) {
        if (result.apiCallId != null) {
            getPreview(result.apiCallId!!)
        } else {
            requestOnDutyUpdate(true)
        }
    }

    /**
     * Read by onDutySwitchStateChanged to decide whether to contact the server. It is cleared
     * after a failed request and set back to true at the end of each online toggle.
     */
    var callDutyStatusCall = true
    /**
     * Stays NONE when no user details are stored, so the plain geofence branch is used.
     */
    private var attendanceMode = AttendanceModes.NONE
    /**
     * Offline: the switch is flipped back and a toast is shown. On: the attendance mode picks a
     * QR, face or plain geofence path. Off: tracking stops, the switch is unchecked and an
     * off-duty request is sent.
     */
    private fun onDutySwitchStateChanged( buttonState: Boolean) {
        val state: Boolean = buttonState// on or off
        if (NetworkConnection.isConnected(this@MainScreenDialog)) {
            if (state) {

                if (callDutyStatusCall) {

                    if (attendanceMode == AttendanceModes.QR) {
                        // An empty QR code skips scanning. A null QR code does not count as empty
                        // here, so it goes to the scan path.
                        if (userInfoDetails?.qRCode?.isEmpty() == true) {
                            requestOnDutyUpdate(true)
                        } else {
                            // "GeoCode" QR codes are checked against the QR's own coordinates and
                            // allowed distance. A null result, from missing details or a missing
                            // view model, counts as outside the fence.
                            if (userInfoDetails?.qRCodeType == "GeoCode") {
                                val isInGeoFence = userInfoDetails?.let {
                                    viewModel?.isInGeoFence(
                                        it.qRCodeLatitude, it.qRCodeLongitude,
                                        latitude, longitude, it.qRCodeAllowedDistance
                                    )
                                }
                                if (isInGeoFence == true) {
                                    startBarCodeScanActivity()
                                } else {
                                    // Posting the uncheck defers it to the next pass of the main
                                    // message loop instead of changing the switch in the middle of
                                    // this call.
                                    Handler().post { switchButton?.setChecked(false) }
                                    showAlertDialog("Make sure you are within ${userInfoDetails?.qRCodeAllowedDistance} radius to perform this action",
                                        "Ok")
                                }
                            } else {
                                startBarCodeScanActivity()
                            }
                        }
                    } else if (attendanceMode == AttendanceModes.FACE) {
                        // With no face ID, the method returns before callDutyStatusCall is reset
                        // to true.
                        if (!faceAuthUserId.isNullOrEmpty()) {
                            if (userInfoDetails?.isGeofenceEnable == true) {
                                val isInGeoFence = viewModel?.isInGeoFence(
                                    userInfoDetails!!,
                                    latitude, longitude)
                                if (isInGeoFence == true) {
                                    voiceItHelper.encapsulatedFaceVerification(faceAuthUserId!!)
                                } else {
                                    Handler().post { switchButton?.setChecked(false) }
                                    showAlertDialog("Make sure you are within ${userInfoDetails?.geofenceRestrictionRadius} radius to perform this action",
                                        "Ok")
                                }
                            } else {
                                voiceItHelper.encapsulatedFaceVerification(faceAuthUserId!!)
                            }
                        } else {
                            return
                        }
                    } else {
                        // Modes other than QR and FACE need only the user's own geofence check,
                        // when it is enabled.
                        if (userInfoDetails?.isGeofenceEnable == true) {
                            val isInGeoFence = viewModel?.isInGeoFence(
                                userInfoDetails!!,
                                latitude, longitude)
                            if (isInGeoFence == true) {
                                requestOnDutyUpdate(true)
                            } else {
                                Handler().post { switchButton?.setChecked(false) }
                                showAlertDialog("Make sure you are within ${userInfoDetails?.geofenceRestrictionRadius} radius to perform this action",
                                    "Ok")
                            }
                        } else {
                            requestOnDutyUpdate(true)
                        }
                    }
                }

            } else {
                stopTrackingService()

                switchButton?.setChecked(false)

                if (callDutyStatusCall) {
                    requestOnDutyUpdate(false)
                }

            }

            callDutyStatusCall = true


        } else {
            switchButton?.setChecked((!buttonState))
            AlertUtils.showToast(this@MainScreenDialog, "Netwrok Error")
        }
    }

    private fun startBarCodeScanActivity() {
        startActivityForResult(Intent(this, BarcodeScanningActivity::class.java), ViewUtils.RQ_BARCODE_ACTIVITY)
    }

    /**
     * The scanned text must exactly equal the stored QR code; any difference shows an alert and
     * sends no request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result from the scanner started by startBarCodeScanActivity returns without any
        // request or alert.
        if (requestCode == ViewUtils.RQ_BARCODE_ACTIVITY) {
            if (data == null) {
                return
            }
            val scanPayload = data.getStringExtra("MESSAGE")
            if (scanPayload != userInfoDetails?.qRCode) {
                showAlertDialog("Qr code match failure", "Ok")
            } else {
                requestOnDutyUpdate(true)
            }
        }
    }


    /**
     * Set only by the logout dialog, and checked in callOnDuty's success observer, so logout
     * happens only after the server accepts the off-duty request.
     */
    var isLogout: Boolean = false
    fun createDialogLogout() {
        MaterialAlertDialogBuilder(
            this@MainScreenDialog,
            R.style.RoundShapeTheme
        )
            .setTitle(this@MainScreenDialog.getString(R.string.app_name))
            .setMessage("Are you sure, you want to logout?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, which ->
                stopTrackingService()
                isLogout = true
                switchButton!!.setChecked(false)
                requestOnDutyUpdate(false)


            }
            .setNeutralButton("No") { dialog, which ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Fetches the verification image bytes using the stored API key and token, and writes them to
     * a temporary .png in cacheDir named by a timestamp such as "05-03-2024-14:30:00". If the
     * bytes are null or the write fails, the on-duty request is still sent as face-authenticated,
     * with no file.
     */
    private fun getPreview(apiCallId: String) {
        userInfoDetails?.let { userInfo ->
            viewModel?.getPreview(apiCallId,
                userInfo.voiceitApiKey!!,
                userInfo.voiceitToken!!)?.observe(this,
                Observer<ByteArray?> { result ->
                    if (result != null) {
                        try {
                            val outputFile = File.createTempFile(
                                SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.US).format(
                                    System.currentTimeMillis()),
                                ".png",
                                this.cacheDir
                            )
                            outputFile.writeBytes(result)
                            requestOnDutyUpdate(true, true, outputFile)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            requestOnDutyUpdate(true, true, null)
                        }
                    } else {
                        requestOnDutyUpdate(true, true, null)
                    }
                })
        }
    }
    /**
     * Tracking is stopped only when the saved state is off duty, so on-duty tracking keeps running
     * after this screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!PrefrenceUtils.getState(this@MainScreenDialog)) {
            stopTrackingService()
        }

    }

    /**
     * Left empty so the back button does nothing; the screen is left through the close icon or
     * logout.
     */
    override fun onBackPressed() {

    }





    /**
     * Only stored through setCallback.
     */
    interface Callback {
        fun onActionClick(name: String)
    }
}
