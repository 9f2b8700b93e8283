/*
 * Stores login state, user details, tokens and settings in one private SharedPreferences file.
 * getInstance opens the file on its first call and creates a single Editor, which every write
 * method reuses. Each write follows its put with commit, which writes synchronously. LoginResult
 * and UserInfoDetails are stored as Gson JSON strings and rebuilt on each read. All members are
 * reached through getInstance, so the application context must be available before any getter or
 * setter runs.
 */
package com.renbetix.trackQilk.adapter.local

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.model.UserInfoDetails
import com.google.gson.Gson

class SharedPreferencesHelper
private constructor() {
    fun isFcmTokenSynced(): Boolean {
        return sSharedPreferences!!.getBoolean(IS_FCM_TOKEN_SYNCED, false)
    }

    fun setFcmTokenSynced(value: Boolean) {
        editor?.putBoolean(IS_FCM_TOKEN_SYNCED, value)
        editor?.commit()
    }

    var fcmToken: String?
        get() {
            // Unlike most getters here, this one returns null when the preferences were never
            // opened, rather than throwing.
            return if (sSharedPreferences != null) sSharedPreferences!!.getString(FCM_TOKEN, null) else null
        }
        set(token) {
            editor?.putString(FCM_TOKEN, token)
            editor?.commit()
        }
    // The getter reads preferences directly, so the value is whatever saveUserData or
    // setUserDetails last stored under USER_DATA.
    var userData: String? = null
        get() = sSharedPreferences!!.getString(USER_DATA, null)

    val userDetails: LoginResult?
        get() {
            val userDetailString = userData
            // A new LoginResult is parsed from the JSON on every access, and nothing is cached. A
            // missing entry yields null.
            return userDetailString?.let { Gson().fromJson(it, LoginResult::class.java) }
        }

    // A null argument writes nothing, so the previously stored user stays in place.
    fun setUserDetails(userDetails: LoginResult?) {
        if (userDetails != null) {
            editor?.putString(USER_DATA, Gson().toJson(userDetails))
            editor?.commit()
        }
    }

    var userInfoDetails: UserInfoDetails?
        get() {
            if (sSharedPreferences != null) {
                val userDetailString = sSharedPreferences!!.getString(USER_INFO_DATA, null)
                if (userDetailString != null) {
                    return Gson().fromJson(userDetailString, UserInfoDetails::class.java)
                }
            }
            return null
        }
        set(userDetails) {
            // As with setUserDetails, null leaves the stored value untouched rather than removing
            // it.
            if (userDetails != null) {
                editor?.putString(USER_INFO_DATA, Gson().toJson(userDetails))
                editor?.commit()
            }
        }
    var productList: String? = null
        get() = sSharedPreferences!!.getString(PRODUCT_LIST, null)
    var securityHeader: String? = null
        get() = sSharedPreferences!!.getString(SECURITY_HEADER, null)
    var currentLanguage: String? = null
        get() = sSharedPreferences!!.getString(CURR_LANG, "")
    val isLoggedIn: Boolean
        get() = sSharedPreferences!!.getBoolean(IS_LOGGED_IN, false)

    fun setLoggedIn(isLoggedIn: Boolean) {
        editor!!.putBoolean(IS_LOGGED_IN, isLoggedIn)
        editor!!.commit()
    }

    // Removes every key in the file, including the login flag, the user data and the tokens.
    fun clearData() {
        editor!!.clear()
        editor!!.commit()
    }

    fun saveUserData(userData: String) {
        editor!!.putString(USER_DATA, userData)
        editor!!.commit()
        // Storing user data also marks the session as logged in, so isLoggedIn returns true
        // afterwards.
        setLoggedIn(true)
    }

    fun saveProductList(productList: String) {
        editor!!.putString(PRODUCT_LIST, productList)
        editor!!.commit()
        // Saving the product list also sets the logged-in flag, the same as saveUserData.
        setLoggedIn(true)
    }

    fun saveSecurityHeader(token: String) {
        editor!!.putString(SECURITY_HEADER, token)
        editor!!.commit()
    }

    fun setRememberMe(rememberMe: Boolean) {
        saveBoolean(REMEMBER_ME, rememberMe)
    }

    fun saveArray(key: String, array: List<Int>) {
        // Joins the values with commas and stores the result under the given key. For example, [3,
        // 7, 9] becomes "3,7,9".
        val result = TextUtils.join(",", array)
        saveString(key, result)
    }

    fun getStringData(key: String): String? {
        return sSharedPreferences!!.getString(key, null)
    }

    fun saveBoolean(key: String, value: Boolean) {
        editor!!.putBoolean(key, value)
        editor!!.commit()
    }

    fun getBooleanData(key: String): Boolean {
        return sSharedPreferences!!.getBoolean(key, false)
    }

    fun saveString(key: String, value: String) {
        editor!!.putString(key, value)
        editor!!.commit()
    }

    fun saveInt(key: String, value: Int) {
        editor!!.putInt(key, value)
        editor!!.commit()
    }

    companion object {
        // Shared preferences file name
        private val PREF_NAME = "shell_tracker_preferences"
        private val CURR_LANG = "current_language"
        private val IS_LOGGED_IN = "is_logged_in"
        private val REMEMBER_ME = "is_remembered"
        private val USER_DATA = "user_data"
        private val PRODUCT_LIST = "product_list"
        private val SECURITY_HEADER = "security_header"
        /**
         * Only this app can read the file.
         */
        private val PRIVATE_MODE = Context.MODE_PRIVATE
        private val KEY_BASE_URL = "base_url"
        val REAR_CAMERA = "rear_camera"
        val SCANNER_ENABLED = "scanner_enabled"
        val ALLOW_DEVICE_SLEEP = "allow_device_sleep"
        val PASSWORD = "password"
        val FACE_AUTH_USER_ID = "face_auth_user_id"
        val IS_FACE_ENROLL_DONE = "is_face_enroll_done"
        private var sSharedPreferences: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null
        private var mContext: Context? = null
        private val USER_INFO_DATA = "user_info_data"
        private val IS_FCM_TOKEN_SYNCED = "fcm_token_synced"
        private val FCM_TOKEN = "fcm_token"
        private var uniqInstance: SharedPreferencesHelper? = null
        /**
         * Synchronized so that concurrent first calls create only one instance, one preferences
         * handle and one editor.
         */
        @Synchronized
        fun getInstance(): SharedPreferencesHelper {
            if (uniqInstance == null) {
                mContext = TrackQlikApplication.getAppContext()
                sSharedPreferences = mContext!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
                editor = sSharedPreferences!!.edit()
                uniqInstance = SharedPreferencesHelper()
            }
            return uniqInstance!!
        }
    }
}
