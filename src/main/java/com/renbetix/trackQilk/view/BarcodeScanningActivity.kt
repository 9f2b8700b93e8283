/*
 * Shows a full-screen ZBar camera scanner and returns the first code it reads. On creation it
 * checks the camera permission and asks for it if missing. The isCameraPermissionGranted flag is
 * set by that check or by a granted request, and it decides whether onResume starts the camera and
 * onPause stops it. A decoded result goes back under the "MESSAGE" extra with RESULT_OK and the
 * screen finishes. If permission is refused, a toast is shown and the screen stays open with no
 * camera running.
 */
package com.renbetix.trackQilk.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.utility.AppConstants
import com.renbetix.trackQilk.utility.PermissionUtils
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class BarcodeScanningActivity : AppCompatActivity(), ZBarScannerView.ResultHandler {
    private var isCameraPermissionGranted: Boolean = false
    private lateinit var mScannerView: ZBarScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mScannerView = ZBarScannerView(this)
        setContentView(mScannerView)
        checkCameraPermission()
    }

    override fun onResume() {
        super.onResume()
        // The camera starts here once permission is held: at creation, or granted from the
        // dialog, whose result comes just before this resume.
        if (isCameraPermissionGranted) {
            mScannerView.setResultHandler(this)
            mScannerView.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isCameraPermissionGranted) {
            mScannerView.stopCamera()
        }
    }

    override fun handleResult(result: Result?) {
        mScannerView.resumeCameraPreview(this)
        val i = Intent()
        // A null result puts a null string under "MESSAGE", and the caller still receives
        // RESULT_OK.
        i.putExtra("MESSAGE", result?.contents)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    private fun checkCameraPermission() {
        if (!PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            makeRequestForCamera()
        } else {
            isCameraPermissionGranted = true
        }
    }

    private fun makeRequestForCamera() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA), AppConstants.RQ_PERMISITION_CAMERA
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        when (requestCode) {
            AppConstants.RQ_PERMISITION_CAMERA -> {
                // An empty grant array means the request was cancelled; it is treated like a
                // denial, so the flag stays false.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isCameraPermissionGranted = true
                } else {
                    AlertUtils.showToast(
                        this,
                        "Permission Denied, you can not scan any code without camera permission"
                    )
                }
            }
        }
    }
}
