/*
 * OkHttp interceptor that adds a basic Authorization header to each outgoing request, using
 * credentials encoded once at construction.
 */
package com.renbetix.trackQilk.remote.voiceit

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs every request with HTTP basic authentication.
 */
class BasicAuthInterceptor(username: String, password: String) : Interceptor {
    /**
     * Built once as "Basic " followed by the base64 of username:password, and reused for every
     * call.
     */
    private val credentials = Credentials.basic(username, password)

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any Authorization value already on the request instead of adding a
        // second one.
        return chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
    }
}
