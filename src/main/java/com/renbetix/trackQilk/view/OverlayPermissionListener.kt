/*
 * Alert listener like OverlayCoordinatesListener, but it reads the destination from
 * fragment.destinationLat and destinationLng instead of a coordinate list. Positive stores overlay
 * state 1 and starts the view through initializeView once overlay permission allows it. Negative
 * stores state 2 and opens Google Maps navigation to the same point.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

internal class OverlayPermissionListener(private val fragment: DynamicFormFragment) : AlertItemClickListener {
    override fun onClickedPositive() {
        PrefrenceUtils.saveOverlayState(fragment.requireContext(), 1)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(fragment.requireContext())) {
                fragment.askPermission()
            }
        }
        // The !! means positive fails with an exception if either destination field is still null.
        // canDrawOverlays is checked only on API 23 and up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) fragment.initializeView(fragment.destinationLat!!, fragment.destinationLng!!) else if (Settings.canDrawOverlays(fragment.requireContext())) fragment.initializeView(fragment.destinationLat!!, fragment.destinationLng!!) else {
            fragment.askPermission()
            Toast.makeText(fragment.requireContext(), "You need System Alert Window Permission to do this", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClickedNegative() {
        PrefrenceUtils.saveOverlayState(fragment.requireContext(), 2)
        // Latitude 12.5 and longitude 77.1 give google.navigation:q=12.5,77.1&mode=d.
        val gmmIntentUri = Uri.parse("google.navigation:q=" + fragment.destinationLat + "," + fragment.destinationLng + "&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        fragment.startActivity(mapIntent)
    }
}
