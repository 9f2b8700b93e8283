/*
 * Wraps a VoiceItAPI2 client for face authentication: create a user, enroll their face, then
 * verify it, with each asynchronous result sent to a FaceAuthListener. The client is built once in
 * init, from the logged-in user's stored VoiceIt credentials, or from VoiceItConfigs when no user
 * data is stored at all. If stored credentials are blank the client stays null; createUser,
 * enrollment and verification then only show a toast, and deleteUser does nothing. Results arrive
 * later through JsonHttpResponseHandler callbacks, not before a method returns. Successful
 * enrollment also sets the IS_FACE_ENROLL_DONE preference.
 */
package com.renbetix.trackQilk.faceauth

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.drawer.TrackQlikApplication
import com.renbetix.trackQilk.model.FaceAuthResponse
import com.renbetix.trackQilk.model.LoginResult
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.google.gson.Gson
import com.loopj.android.http.JsonHttpResponseHandler
import com.voiceit.voiceit2.VoiceItAPI2
import cz.msebera.android.httpclient.Header
import org.json.JSONException
import org.json.JSONObject

class VoiceItHelper(
    val appCompatActivity: AppCompatActivity,
    val listener: FaceAuthListener
) {

    /**
     * Null means no usable credentials; each public method either checks it or uses a safe call
     * before touching the API.
     */
    var myVoiceIt2: VoiceItAPI2? = null

    private val phrase = "never forget tomorrow is a new day"
    private val contentLanguage = "no-STT"
    private val doLivenessCheck: Boolean = true
    init {
        // userData is stored as JSON and parsed into LoginResult with Gson to read the VoiceIt key
        // and token.
        val userData= SharedPreferencesHelper.getInstance().userData
        if(userData!=null){
            val loginResult = Gson().fromJson(userData, LoginResult::class.java)
            // Stored credentials that are missing or empty leave the client unset
            myVoiceIt2 =  if (loginResult?.resultSet?.voiceitApiKey!=null && loginResult?.resultSet?.voiceitToken!=null
                && !loginResult?.resultSet?.voiceitApiKey.isNullOrEmpty()
                && !loginResult?.resultSet?.voiceitToken.isNullOrEmpty()
            ) {
                VoiceItAPI2(loginResult?.resultSet?.voiceitApiKey, loginResult?.resultSet?.voiceitToken)
            }else{
                null
            }
        }
        else {
            // This fallback is taken only when no user data is stored at all; stored data with
            // blank credentials leaves the client null instead.
            myVoiceIt2 = VoiceItAPI2(VoiceItConfigs.API_KEY, VoiceItConfigs.API_TOKEN)
        }
    }
    /*
       2) Enrollment - encapsulatedFaceEnrollment
    */
    fun encapsulatedFaceEnrollment(userId: String) {
        // The activity is handed to the SDK as `it`, together with the userId to enroll.
        appCompatActivity.let {
           if(myVoiceIt2==null){
               AlertUtils.showToast(TrackQlikApplication.appContext,"Either You do not have Face auth or it is expired")
           }else{
               myVoiceIt2?.encapsulatedFaceEnrollment(it, userId, object : JsonHttpResponseHandler() {
                   override fun onSuccess(
                       statusCode: Int,
                       headers: Array<out Header>?,
                       response: JSONObject
                   ) {
                       // The flag is saved before the listener runs, so the listener already sees
                       // enrollment marked as done.
                       SharedPreferencesHelper.getInstance().saveBoolean( SharedPreferencesHelper.IS_FACE_ENROLL_DONE,true)
                       listener.onRegisterSuccess()
                   }

                   override fun onFailure(
                       statusCode: Int,
                       headers: Array<out Header>?,
                       throwable: Throwable?,
                       errorResponse: JSONObject?
                   ) {
                       // With a JSON error body, the listener gets that JSON as text; with no
                       // body, it gets the fixed text "Failed!".
                       if (errorResponse != null) {
                           println("encapsulatedFaceEnrollment Result : $errorResponse")
                           listener.onFailure("$errorResponse")
                       } else {
                           listener.onFailure("Failed!")
                       }
                   }
               })
           }

        }
    }

    /*
       3) Verification - encapsulatedFaceVerification
    */
    fun encapsulatedFaceVerification(userId: String) {
        appCompatActivity.let {
            if(myVoiceIt2==null){
                AlertUtils.showToast(TrackQlikApplication.appContext,"Either You do not have Face auth or it is expired")
            }else{
                // Liveness checking is turned on through doLivenessCheck, which is always true.
                myVoiceIt2?.encapsulatedFaceVerification(it, userId, "", false, doLivenessCheck, object : JsonHttpResponseHandler() {
                    override fun onSuccess(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        response: JSONObject
                    ) {
                        println("encapsulatedFaceVerification Result : $response")

                        // The whole success JSON is mapped onto FaceAuthResponse; fields the JSON
                        // lacks keep their defaults.
                        val faceAuthResponse =
                            Gson().fromJson(response.toString(), FaceAuthResponse::class.java)
                        listener.authSuccess(faceAuthResponse)

                    }

                    override fun onFailure(
                        statusCode: Int,
                        headers: Array<out Header>?,
                        throwable: Throwable?,
                        errorResponse: JSONObject?
                    ) {
                        if (errorResponse != null) {
                            println("encapsulatedFaceVerification Result : $errorResponse")
                            listener.onFailure("$errorResponse")
                        } else {
                            listener.onFailure("Failed!")
                        }
                    }
                })
            }
        }
    }

    /*
      1) Create User
   */
    fun createUser(){
        if(myVoiceIt2==null){
            AlertUtils.showToast(TrackQlikApplication.appContext,"Either You do not have Face auth or it is expired")
        }else{
            myVoiceIt2?.createUser(object : JsonHttpResponseHandler() {
                override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONObject)
                {
                    println("createUser Result : $response")
                    // getString throws JSONException when "userId" is missing, and the catch then
                    // reports the full response as a failure.
                    try {
                        val userId = response.getString("userId");
                        listener.onUserCreatedSuccess("$userId")
                    } catch (e: JSONException) {
                        Log.e("createUser exception",response.toString())
                        listener.onFailure("Failed\n"+"$response")
                    }
                }
                override fun onFailure(
                    statusCode: Int,
                    headers: Array<out Header>?,
                    throwable: Throwable?,
                    errorResponse: JSONObject?
                ) {
                    if (errorResponse != null) {
                        println("createUser Result : $errorResponse")
                    }
                    // When errorResponse is null, the template yields the text "null", so the
                    // listener gets "Failed\nnull".
                    listener.onFailure("Failed\n"+"${errorResponse?.toString()}")
                }
            })
        }
    }

    /*
      4) Delete User
   */
    fun deleteUser(userId: String){
        // With a null client the safe call skips the request, with no toast and no listener call.
        myVoiceIt2?.deleteUser(userId, object : JsonHttpResponseHandler() {
            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONObject) {
                // Both outcomes of the delete are only printed; the listener is not told.
                println("deleteUser Result : $response")
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                throwable: Throwable?,
                errorResponse: JSONObject?
            ) {
                if (errorResponse != null) {
                    println("deleteUser Result : $errorResponse")
                }
            }
        })

    }
}
