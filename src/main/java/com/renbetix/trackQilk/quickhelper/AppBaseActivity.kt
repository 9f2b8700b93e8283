/*
 * Adds a connection check to BaseActivity. Each resume tests network and GPS and then shows or
 * dismisses a DialogConnectionErrorFragment, and each pause dismisses it. Both steps run only
 * while connectionCheckEnabled is true. A single dialog reference is kept in alertConnectionError,
 * so checkConnections dismisses the old dialog before creating a new one instead of stacking them.
 */
package com.renbetix.trackQilk.quickhelper

import android.os.Build
import android.os.Bundle

import com.renbetix.trackQilk.quickhelper.dialogs.ConnectionTypes
import com.renbetix.trackQilk.quickhelper.dialogs.DialogConnectionErrorFragment
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils

open class AppBaseActivity : BaseActivity() {

    private var alertConnectionError: DialogConnectionErrorFragment? = null
    /**
     * Set this to false before onResume to skip both the check on resume and the dismissal on
     * pause.
     */
    var connectionCheckEnabled = true

    /**
     * True from onPause until the next onResume.
     */
    var isOnPauseSate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected open fun registerOnClickListeners() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isOnPauseSate = false
        if (connectionCheckEnabled) {
            checkConnections()
        }
    }

    override fun onPause() {
        super.onPause()
        isOnPauseSate = true
        if (connectionCheckEnabled) {
            dismissConnectionAlert()
        }
    }

    //#-------- Alert Helper Methods --------//
    private fun checkConnections() {
        if (connectionCheckEnabled) {
            val isNetworkAccessible = NetworkConnection.isConnected(this)
            val isGpsEnabled = Utils.checkProviderEnabled(this)
            // Network state counts only below Android N; from N on, GPS alone decides. For
            // example, an offline Android 9 device with GPS on takes the dismiss branch.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !isNetworkAccessible) || !isGpsEnabled) {
                alertConnectionError?.dismiss()
                alertConnectionError = DialogConnectionErrorFragment.newInstance(ConnectionTypes.INTERNET_AND_GPS)
                alertConnectionError?.show(supportFragmentManager, null)
            } else {
                dismissConnectionAlert()
            }
        }
    }

    private fun dismissConnectionAlert() {
        alertConnectionError?.dismiss()
    }
}
