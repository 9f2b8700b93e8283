/*
 * Creates the Retrofit client for the TrackQlik API and turns any HTTP 401 into a forced logout.
 * Each getInstance call builds a new OkHttp client with 60-second connect and read timeouts plus
 * an interceptor. It then builds the service against the base URL, stores it in service and
 * returns it. When the interceptor sees a 401, handleAuthExpire clears the stored preferences,
 * stops TrackingService and opens LoginActivity from the focused activity. The response still goes
 * back to the caller, so repositories see the 401 as well.
 */
package com.renbetix.trackQilk.remote

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.drawer.LoginActivity
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.tracker.Constants
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.tracker.TrackingService

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppApiService {

    companion object {
        const val BASE_URL = "https://service-host.example/ServiceApi/api/"
        /**
         * A system property that points the app at another server.
         */
        const val BASE_URL_SETTING = "trackqlik.baseUrl"
        /**
         * Written only as a side effect: getInstance overwrites it on every call and never returns
         * an earlier value.
         */
        private var service: TrackQlik? = null

        @JvmStatic
        fun getInstance(): TrackQlik {
            val okHttpClient = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        val response = chain.proceed(chain.request())

                        // An unauthorized response means the session has expired
                        if (response.code() == 401) {
                            // Runs on the thread that executes the call, before the caller
                            // receives the response.
                            handleAuthExpire()
                        }
                        response
                    }
                    .build()

            service = Retrofit.Builder()
                    .baseUrl(System.getProperty(BASE_URL_SETTING, BASE_URL)!!)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(TrackQlik::class.java)
            return service!!
        }

        private fun handleAuthExpire() {
            val instance = TrackQlikApplication.getInstance()
            // With no application instance, nothing is cleared or shown and the 401 simply passes
            // through.
            if (instance != null) {

                // An exception in any step skips the steps after it, yet the navigation below
                // still runs.
                try {
                    // Clear all data here
                    SharedPreferencesHelper.getInstance().clearData()
                    PrefrenceUtils.clear(instance)
                    instance.stopService(Intent(instance, TrackingService::class.java))

                    val pref: SharedPreferences = instance.getSharedPreferences(
                        Constants.PREF_MDM,
                        Context.MODE_PRIVATE
                    )
                    pref.edit().clear().apply()

                    val prefCheck: SharedPreferences = instance.getSharedPreferences(
                        Constants.CheckStatus,
                        Context.MODE_PRIVATE
                    )
                    prefCheck.edit().clear().apply()

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // If no activity holds focus, the data is cleared but the login screen is not
                // opened.
                val currentActivity = instance.currentFocussedActivity
                if (currentActivity != null) {
                    Singleton.isUserLoggedOut = true
                    val intent = Intent(currentActivity, LoginActivity::class.java)
                    // NEW_TASK combined with CLEAR_TASK empties the current task before
                    // LoginActivity starts, so Back cannot return to screens from the expired
                    // session.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

                    currentActivity.startActivity(intent)
                    currentActivity.finish()
                }
            }
        }
    }
}
