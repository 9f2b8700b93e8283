/*
 * Thin wrappers over the AndroidX permission check and permission request.
 */
package com.renbetix.trackQilk.utility

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * All permissions go in one request, and the user's answer arrives later in the activity's
     * onRequestPermissionsResult with this requestCode.
     */
    fun askPermission(activity: Activity, requestCode: Int, vararg permissions: String) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
