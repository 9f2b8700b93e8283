package com.renbetix.trackQilk.view.barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.utility.AppConstants
import com.renbetix.trackQilk.utility.PermissionUtils
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

/**
 * Full-screen scanner that returns the decoded text to the caller as the "MESSAGE" extra, with
 * RESULT_OK.
 */
class BarCodeScannerActivity : BaseActivity(), ZBarScannerView.ResultHandler {

    private lateinit var mScannerView: ZBarScannerView

    /**
     * Only true when CAMERA was already held at creation; onResume and onPause check it before
     * touching the camera.
     */
    private var isCameraPermissionGranted = false

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        mScannerView = ZBarScannerView(this)
        setContentView(mScannerView) // Set the scanner view as the content view

        mScannerView.setAspectTolerance(0.5f)

        checkCameraPermission()
    }

    private fun checkCameraPermission() {
        if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA))
            makeRequestForCamera()
        else isCameraPermissionGranted = true
    }

    override fun onResume() {
        super.onResume()
        if (isCameraPermissionGranted) {
            mScannerView.setResultHandler(this) // Register ourselves as a handler for scan results.
            mScannerView.startCamera() // Start camera on resume
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCameraPermissionGranted)
            mScannerView.stopCamera() // Stop camera on pause
    }

    override fun handleResult(rawResult: Result?) {
        mScannerView.resumeCameraPreview(this)
        val resultIntent = Intent()
        // A null result is passed on as null contents, still with RESULT_OK.
        resultIntent.putExtra("MESSAGE", rawResult?.contents)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun makeRequestForCamera() {
        // The request code must match the branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), AppConstants.RQ_PERMISITION_CAMERA)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppConstants.RQ_PERMISITION_CAMERA -> {
                // An empty grantResults means the request was cancelled, so it is treated as a
                // denial.
                // The resume that follows the dialog then starts the camera with its handler.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    isCameraPermissionGranted = true
                else run { AlertUtils.showToast(this, "Permission Denied Please") }
            }
        }
    }
}
