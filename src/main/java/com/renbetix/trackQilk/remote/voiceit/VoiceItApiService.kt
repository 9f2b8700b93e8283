/*
 * Builds a Retrofit client for the VoiceIt endpoint that sends basic-auth credentials supplied by
 * the caller on every request.
 */
package com.renbetix.trackQilk.remote.voiceit

import com.google.gson.GsonBuilder
import com.renbetix.trackQilk.remote.AppApiService
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class VoiceItApiService {
    companion object {
        const val BASE_URL = "https://api.voiceit.io/"
        /**
         * Replaced on each getInstance call, so every call builds a new client and Retrofit
         * instance.
         */
        private var service: VoiceItApi? = null
        @JvmStatic
        fun getInstance(username: String, password: String): VoiceItApi {
            // Both timeouts are 30 seconds; the first interceptor passes requests through
            // unchanged, then BasicAuthInterceptor applies the given credentials.
            val client: OkHttpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain -> chain.proceed(chain.request()) }
                .addInterceptor(BasicAuthInterceptor(username, password)).build()
            val gson = GsonBuilder()
                .setLenient()
                .create()
            // A system property named by AppApiService.BASE_URL_SETTING overrides BASE_URL when
            // set.
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty(AppApiService.BASE_URL_SETTING, BASE_URL)!!)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
            service = retrofit.create(VoiceItApi::class.java)
            return service!!
        }
    }

}
