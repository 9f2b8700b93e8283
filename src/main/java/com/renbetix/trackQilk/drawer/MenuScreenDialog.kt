/*
 * The activity shows a full-screen menu with a duty switch and links to other screens, chosen by
 * the stored account type and enrollment flags. Turning the switch on sends an on-duty request at
 * once, or first runs face verification through VoiceItHelper, which reports back through the
 * FaceAuthListener methods here. Turning it off stops tracking and sends an off-duty request. Each
 * duty request carries the latest coordinates kept by observeLocationChange and goes through
 * LoginViewModel, whose result dismisses the progress bar and, on failure, flips the switch back.
 * The isLogout flag makes a successful off-duty response end in logout() rather than leaving the
 * screen.
 */
package com.renbetix.trackQilk.drawer

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.faceauth.AttendanceModes
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.NotEnrolledUsersActivity
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.DutyRequestModel
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.tracker.Constants
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.view.AdminTaskListActivity
import com.renbetix.trackQilk.view.ClockInHistoryActivity
import com.renbetix.trackQilk.view.CollectionListActivity
import com.renbetix.trackQilk.view.CrmActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.suke.widget.SwitchButton
import java.io.IOException
import java.util.Locale

/**
 * VoiceItHelper is built with this activity as its listener, so enrollment and verification
 * results come back to the overrides at the end of this class.
 */
class MenuScreenDialog : MvvmBaseActivity<LoginViewModel?>(),
    View.OnClickListener, FaceAuthListener {
    var switchButton: SwitchButton? = null
    /**
     * Both stay 0.0 until the first location update, so a duty request sent earlier carries 0.0,
     * 0.0.
     */
    var latitude = 0.0
    var longitude = 0.0
    private var sharedPreferences: SharedPreferences? = null
    private var alarmManager: AlarmManager? = null
    private var alarmIntent: PendingIntent? = null
    /**
     * Starts as the face ID in the stored login data and is replaced in onUserCreatedSuccess; null
     * or empty skips face verification.
     */
    var faceAuthUserId: String? = null
    lateinit var voiceItHelper: VoiceItHelper
    private var userData: LoginResult? = null
    /**
     * Set only by the logout dialog's Yes button; the switch-off path and the duty response read
     * it to choose logout() over finish().
     */
    var isLogout = false
    /**
     * Stays NONE without stored user data; only FACE leads to face verification.
     */
    private var attendanceMode = AttendanceModes.NONE

    interface Callback {
        fun onActionClick(name: String)
    }
    var builder: AlertDialog.Builder? = null
    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fullscreen_dialog)
        observeLocationChange()
        voiceItHelper = VoiceItHelper(this, this)
        val userInfo = SharedPreferencesHelper.getInstance().userData
        if (userInfo != null) {
            userData = Gson().fromJson(userInfo, LoginResult::class.java)
            faceAuthUserId = userData?.resultSet?.faceID
            // The match ignores case, so a stored "Face" or "FACE" both give FACE; a null or
            // unknown value gives NONE.
            attendanceMode = when (userData?.resultSet?.attendanceMode?.lowercase()) {
                AttendanceModes.FACE.type.lowercase() -> {
                    AttendanceModes.FACE
                }

                AttendanceModes.QR.type.lowercase() -> {
                    AttendanceModes.QR
                }

                else -> {
                    AttendanceModes.NONE
                }
            }

            // Shown only when both flags are true; with no stored user data the layout's own
            // visibility is kept.
            findViewById<LinearLayout>(R.id.enrollFace).visibility =
                if (userData?.resultSet?.isMasterAgent == true && userData?.resultSet?.canEnroll == true)
                    View.VISIBLE else View.GONE
        }

        // Account type "M" hides history and relabels the task list entry; the task list click
        // checks the same type to pick the admin screen.
        if (userData?.resultSet?.accountType == "M") {
            findViewById<LinearLayout>(R.id.history).visibility = View.GONE
            findViewById<TextView>(R.id.tvTaskList).text = "Team Tasks"
        }

        val fullscreenDialogClose =
            findViewById<ImageView>(R.id.fullscreen_dialog_close)
        switchButton = findViewById(R.id.switch_button)
        // The saved state is restored before the listener is attached at the next step, so this
        // restore sends no duty request.
        if (PrefrenceUtils.getState(this)) {
            switchButton?.isChecked = true
        }

        // Must run before any duty request, since requestOnDutyUpdate uses viewModel with a
        // non-null assertion.
        registerObservers()
        switchButton!!.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                // With no connection the choice is neither saved nor sent, and only a toast is
                // shown.
                if (NetworkConnection.isConnected(this@MenuScreenDialog)) {
                    PrefrenceUtils.saveState(this@MenuScreenDialog, isChecked)
                    if (isChecked) {
                        // Verification runs only when a face ID exists and the mode is FACE; in
                        // every other case the agent goes on duty directly.
                        if (faceAuthUserId.isNullOrEmpty() || attendanceMode
                            != AttendanceModes.FACE
                        ) {
                            callOnDuty()
                        } else {
                            // The answer comes back through authSuccess or onFailure.
                            voiceItHelper.encapsulatedFaceVerification(
                                faceAuthUserId ?: ""
                            )
                        }
                    } else {
                        stopTrackingService()
                        switchButton!!.isChecked = false
                        requestOnDutyUpdate(false)
                        if (isLogout) {
                            logout()
                        } else {
                            finish()
                        }
                    }
                } else {
                    Toast.makeText(this@MenuScreenDialog, "Netwrok Error", Toast.LENGTH_LONG).show()
                }
            }
        })
        fullscreenDialogClose.setOnClickListener { finish() }
        registerUiClickListeners()
    }

    /**
     * Clears the helper's stored user data and both preference files, then opens the login screen
     * and closes this one.
     */
    private fun logout() {
        SharedPreferencesHelper.getInstance().clearData()
        applicationContext.getSharedPreferences(Constants.PREF_MDM, MODE_PRIVATE).edit().clear()
            .apply()
        applicationContext.getSharedPreferences("Swtich", MODE_PRIVATE).edit().clear().apply()
        startActivity(
            Intent(
                TrackQlikApplication.getContext(),
                LoginActivity::class.java
            )
        )
        finish()
    }

    private fun registerUiClickListeners() {
        findViewById<LinearLayout>(R.id.notification).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    NotificationActivity::class.java
                )
            )
        }
        findViewById<LinearLayout>(R.id.logout).setOnClickListener { createDialogLogout() }
        findViewById<LinearLayout>(R.id.crmView).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CrmActivity::class.java
                )
            )
        }
        findViewById<LinearLayout>(R.id.history).setOnClickListener {
            startActivity(Intent(this, TaskHistoryActivity::class.java))
            finish()
        }

        findViewById<LinearLayout>(R.id.lvTaskList).setOnClickListener {
            // Reads the session copy of the user data at click time, not the userData field filled
            // in onCreate.
            val userData = AppSession.geSessionInstance().userData
            if (userData?.resultSet?.accountType == "M") {
                launchActivity(AdminTaskListActivity::class.java, null, true)
            } else {
                launchActivity(TaskListActivity::class.java, null, true)
            }
        }


        findViewById<LinearLayout>(R.id.llTimeLine).setOnClickListener { launchActivity(ClockInHistoryActivity::class.java,null, true) }

        findViewById<LinearLayout>(R.id.enrollFace).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    NotEnrolledUsersActivity::class.java
                )
            )
            finish()
        }

        findViewById<LinearLayout>(R.id.viewInvoices).setOnClickListener { launchActivity(CollectionListActivity::class.java, null, true) }
    }

    /**
     * Also reached from authSuccess once verification passes, where the switch is already on.
     */
    private fun callOnDuty() {
        switchButton!!.isChecked = true
        startTrackingService(true, false)
        requestOnDutyUpdate(true)
    }

    /**
     * Builds the duty request from the current coordinates and posts it; the spinner stays up
     * until the response or the error observer dismisses it.
     */
    private fun requestOnDutyUpdate(isDuty: Boolean) {
        val dutyModel = DutyRequestModel()
        // The reverse lookup runs on the calling thread before the spinner appears.
        val gcd = Geocoder(this, Locale.getDefault())
        // At most one result is requested. The first address line becomes the location, or an
        // empty string when nothing is found or the lookup fails.
        val addresses = try { gcd.getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
        dutyModel.isduty = isDuty
        // The agent ID comes from AppSession, not from the userData field parsed in onCreate.
        dutyModel.agentID = AppSession.geSessionInstance().userData!!.resultSet!!.loginID
        dutyModel.latitude = latitude
        dutyModel.longitude = longitude
        dutyModel.location = if (!addresses.isNullOrEmpty()) addresses[0].getAddressLine(
                0
            ) else ""
        progressBar.show(this, "Please Wait...")
        // Each call observes the LiveData that this request returns.
        viewModel!!.isDutyRequest(dutyModel).observe(this) { model ->
            if (model.isSuccess!!) {
                progressBar.dialog.dismiss()
                // The switch does not report a change made in code, so the logout dialog's request
                // logs out here once the server has the agent off duty.
                if (isLogout) logout()
            } else {
                // On failure the switch is set to the opposite of the request, e.g. a failed
                // on-duty request leaves it off.
                progressBar.dialog.dismiss()
                Toast.makeText(applicationContext, "Try Again", Toast.LENGTH_LONG).show()
                switchButton!!.isChecked = !isDuty
            }
        }
    }

    /**
     * Updates only the fields; a request picks up whatever values are current when it is built.
     */
    private fun observeLocationChange() {
        // Location updates arrive as "latitude,longitude"
        Singleton.locationUpdate.observe(this) {
            Log.d("DynFrag", "location update $it")
            // For "12.5,77.3", latitude becomes 12.5 and longitude 77.3.
            val location = it?.split(",")
            if (location?.isNotEmpty() == true) {
                latitude = location[0].toDouble()
                longitude = location[1].toDouble()
            }
        }
    }

    /**
     * Handles only the close button's ID.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fullscreen_dialog_close -> finish()
        }
    }

    /**
     * Creates the view model used by requestOnDutyUpdate and shows any error it posts as a toast
     * after dismissing the spinner.
     */
    override fun registerObservers() {
        viewModel = ViewModelProviders.of(this).get(
            LoginViewModel::class.java
        )
        viewModel?.getError()?.observe(this) { message ->
            progressBar.dialog.dismiss()
            AlertUtils.showToast(TrackQlikApplication.getContext()!!,message)
        }
    }

    /**
     * Initialized when the activity is constructed, so it already exists in onCreate and in the
     * observers.
     */
    val progressBar = CustomProgressBar()

    /**
     * Yes stops tracking and marks a logout before turning the switch off. Online, the off-duty
     * request runs and its success triggers logout(). Offline, logout happens at once without
     * telling the server.
     */
    fun createDialogLogout() {
        MaterialAlertDialogBuilder(this, R.style.RoundShapeTheme)
            .setTitle(getString(R.string.app_name))
            .setMessage("Are you sure, you want to logout?").setCancelable(false)
            .setPositiveButton("Yes") { dialog, which ->
                stopTrackingService()
                isLogout = true
                switchButton!!.isChecked = false
                if (NetworkConnection.isConnected(this)) {
                    requestOnDutyUpdate(false)
                } else {
                    logout()
                }
            }.setNeutralButton("No") { dialog, witch -> dialog.dismiss() }
            .show()
    }

    companion object {
        private const val PERMISSIONS_REQUEST_LOCATION = 2
        fun newInstance() = MenuScreenDialog()
    }

    override fun onRegisterSuccess() {
        Toast.makeText(this, "Face registered Successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * The userId argument is not used; enrollment starts only when a face auth user ID is stored
     * in preferences.
     */
    override fun onUserCreatedSuccess(userId: String) {
        faceAuthUserId =
            SharedPreferencesHelper.getInstance()
                .getStringData(SharedPreferencesHelper.FACE_AUTH_USER_ID)
        if (faceAuthUserId != null) {
            voiceItHelper.encapsulatedFaceEnrollment(faceAuthUserId!!)
        }
    }

    /**
     * A known face ID means verification failed; without one, the failure came from registration.
     */
    override fun onFailure(message: String) {
        if (faceAuthUserId != null) {
            AlertUtils.showToast(this, "Face authentication failed!\n$message")
            // The switch went on before the check; with no duty request sent, it goes back off,
            // posted since the check may answer while the switch is still reporting its change.
            PrefrenceUtils.saveState(this, false)
            switchButton!!.post { switchButton!!.isChecked = false }
        } else AlertUtils.showToast(this, "Face register failed!\n$message")
    }

    /**
     * A passed verification puts the agent on duty through the same path as a direct switch-on.
     */
    override fun authSuccess(result: FaceAuthResponse) {
        callOnDuty()
    }
}
