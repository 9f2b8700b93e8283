/*
 * A singleton whose connectivity check is exposed as a static method for Java callers such as
 * NetworkManager.
 */
package com.renbetix.trackQilk.utility

import android.content.Context
import android.net.ConnectivityManager

object NetworkConnection {

    /**
     * True while the device has a connected network.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, and the comparison with true turns
        // that null into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
