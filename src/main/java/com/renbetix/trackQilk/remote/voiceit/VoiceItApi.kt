/*
 * Declares one Retrofit GET endpoint returning a preview for an api call id as a raw body.
 */
package com.renbetix.trackQilk.remote.voiceit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface VoiceItApi {
    @GET("preview/by_api_call_id/{apiCallId}")
    fun getPreview(@Path("apiCallId") apiCallId: String): Call<ResponseBody>
}
