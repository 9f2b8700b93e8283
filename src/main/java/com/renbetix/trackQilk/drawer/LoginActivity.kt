/*
 * Handles sign-in. The login button checks the typed credentials through LoginViewModel, and then
 * requestLogin posts them when the device is online. On success, the token and user are stored in
 * AppSession, SharedPreferencesHelper and PrefrenceUtils. DashboardViewModel then fetches the user
 * info, and the main screen is launched. One progress dialog covers both requests: the error
 * observers and the failure branch dismiss it, and on success it is closed only after the user
 * info arrives.
 */
package com.renbetix.trackQilk.drawer

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.DashboardViewModel
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.model.LoginRequest
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseLoginActivity
import com.renbetix.trackQilk.tracker.Constants
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.google.gson.Gson

class LoginActivity : MvvmBaseLoginActivity<LoginViewModel>(){

    var link_signup: TextView? = null
    private var mResponseTv: TextView? = null
    val progressBar = CustomProgressBar()
    private lateinit var dashboardViewModel: DashboardViewModel
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        registerObservers()

        findViewById<AppCompatButton>(R.id.btn_login).setOnClickListener {
            // Because || short-circuits, the user name is validated only when the password passes.
            // Either failure shows the same generic dialog.
            if (!viewModel?.validatePassword(findViewById<EditText>(R.id.mPassword).text.toString())!! ||
                    !viewModel?.validateUserName(findViewById<EditText>(R.id.mEmail).text.toString())!!
            ) {
                Utils.createDialog(
                        R.style.RoundShapeTheme,
                        this,
                        "User or password invalid"
                )
            }
            else{
                requestLogin()
            }
        }
        findViewById<TextView>(R.id.rest_password).setOnClickListener {
            Utils.createDialog(
                    R.style.RoundShapeTheme,
                    this,
                    "Please Contact With Administrator"
            )
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun registerObservers() {
        super.registerObservers()
        // Both view models are created here rather than in onCreate, so this must run before any
        // login tap. Both error observers close the shared progress dialog before showing the
        // message.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel?.getError()?.observe(this,
                Observer {
                    progressBar.dialog.dismiss()
                    AlertUtils.showToast(TrackQlikApplication.context!!, it)
                })
        dashboardViewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        dashboardViewModel?.getError()?.observe(this,
                Observer {
                    progressBar.dialog.dismiss()
                    AlertUtils.showToast(TrackQlikApplication.context!!, it)
                })
    }

    fun requestLogin() {
        if (NetworkConnection.isConnected(applicationContext)) {
            val request = LoginRequest()
            progressBar.show(this, "Please Wait...")
            request.email = findViewById<EditText>(R.id.mEmail)!!.text.toString()
            request.pwd = findViewById<EditText>(R.id.mPassword)!!.text.toString()
            // Every login from this screen sends the fixed account type "G".
            request.accountType = "G"
            viewModel?.login(request)?.observe(this, Observer {
                if (it.isSuccess!!) {
                    // The stored token gets a "Bearer " prefix, so token abc becomes "Bearer abc".
                    // saveSecurityHeader keeps that prefixed form, while PREF_TOKEN keeps the raw
                    // token.
                    AppSession.geSessionInstance().authToken = "Bearer " + it.resultSet!!.token!!
                    AppSession.geSessionInstance().userData = it
                    AppSession.geSessionInstance().userId = it.resultSet?.loginID
                    // Resets Singleton's shared logout flag to false for the new session.
                    Singleton.isUserLoggedOut = false
                    SharedPreferencesHelper.getInstance().saveSecurityHeader( AppSession.geSessionInstance().authToken)
                    PrefrenceUtils.setUserIDPreference(this.applicationContext, Constants.PREF_USERID,it.resultSet!!.loginID!!)
                    PrefrenceUtils.setTokenPreference(this.applicationContext, Constants.PREF_TOKEN,it.resultSet!!.token.toString())

                    // Login data is saved before the user-info request, so it is already stored
                    // when the main screen launches.
                    saveDataToPreferences(it)
                    getUserInfo(it.resultSet!!.loginID.toString())
                }
                else {
                    // The dialog is dismissed here because on success it stays open until
                    // getUserInfo gets a response.
                    progressBar.dialog.dismiss()
                    Utils.createDialog(
                            R.style.RoundShapeTheme,
                            this,
                            "User name or password invalid"
                    )
                }
            })
        } else {
            // Without a network, no request is made and no progress dialog is shown, so only the
            // toast appears.
            AlertUtils.showToast(
                    TrackQlikApplication.context!!,
                    getString(R.string.no_internet)
            )
        }
    }

    private fun getUserInfo(loginId: String) {
        // The current date is passed for both date arguments.
        var date = Utils.getCurrentDate()
        dashboardViewModel.getUserInfo(loginId,date,date).observe(this, Observer {
            // This runs on the user-info response. It closes the dialog left open by the login
            // success path, caches the result, sets the saved state to false, and then opens
            // MainScreenDialog.
            progressBar.dialog.dismiss()
            SharedPreferencesHelper.getInstance().userInfoDetails = it
            PrefrenceUtils.saveState(this, false)
            launchActivity(MainScreenDialog::class.java, null, true)
        })
    }

    private fun saveDataToPreferences(user: LoginResult) {
        SharedPreferencesHelper.getInstance().saveUserData(Gson().toJson(user))
        // A missing faceID is saved as an empty string, so the FACE_AUTH_USER_ID key is always
        // written.
        SharedPreferencesHelper.getInstance().saveString(SharedPreferencesHelper.FACE_AUTH_USER_ID, user?.resultSet?.faceID ?: "")
        SharedPreferencesHelper.getInstance().saveString(SharedPreferencesHelper.PASSWORD, findViewById<EditText>(R.id.mPassword)!!.text.toString())

    }

}
