package com.renbetix.trackQilk.utility

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Manage Dynamics Permissions
 */
class ManagePermissions(val activity: Activity, val list: List<String>, val code: Int) {

    // Check permissions at once
    fun checkPermissions() {
        if (isPermissionsGranted() != PackageManager.PERMISSION_GRANTED) {
            showAlert()
        }
    }

    // Check permissions status
    private fun isPermissionsGranted(): Int {
        // PERMISSION_GRANTED : Constant Value: 0
        // PERMISSION_DENIED : Constant Value: -1
        var counter = 0
        for (permission in list) {
            // The codes are summed, with PERMISSION_GRANTED as 0 and PERMISSION_DENIED as -1.
            // Three permissions with one denied give -1, and only an all-granted list gives 0. An
            // empty list also counts as granted.
            counter += ContextCompat.checkSelfPermission(activity, permission)
        }
        return counter
    }

    // Show alert dialog to request denied permission
    private fun showAlert() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Need permission(s)")
        builder.setMessage("Some permissions are required to do the task.")
        builder.setPositiveButton("OK") { dialog, which ->
            requestPermissions()
        }
        builder.setNeutralButton("Cancel", null)
        val dialog = builder.create()
        dialog.show()
    }

    private fun requestPermissions() {
        // The alert that led here is the rationale, so OK requests the whole list whether or not
        // one is due.
        ActivityCompat.requestPermissions(activity, list.toTypedArray(), code)
    }

    fun processPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        var result = 0

        // An empty result array means the request was cancelled, so nothing was granted.
        // requestCode and permissions are not consulted.
        if (grantResults.size > 0) {
            for (perms in grantResults) {
                result += perms
            }
        }
        return grantResults.size > 0 && result == PackageManager.PERMISSION_GRANTED
    }
}
