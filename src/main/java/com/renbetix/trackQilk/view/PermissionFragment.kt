/*
 * Keeps the user on a permissions screen until storage read, storage write, fine location and
 * camera are all granted. Every onResume runs the check again. When everything is granted, the
 * fragment pops the activity's back stack. Otherwise it shows a dialog that either closes the
 * activity or opens this app's system settings page. Returning from settings resumes the fragment,
 * so the check runs again at that point.
 */
package com.renbetix.trackQilk.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.renbetix.trackQilk.BuildConfig
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.quickhelper.BaseFragment
import com.renbetix.trackQilk.utility.PermissionUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionFragment : BaseFragment() {
    /**
     * Kept so a later resume can tell whether the prompt is already on screen.
     */
    private var dialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_permissions, container, false)
    }

    private fun parseArguments() {}
    override fun onResume() {
        super.onResume()
        checkForPermissions()
    }

    private fun checkForPermissions() {
        // All four must be granted. A single missing one, for example camera, leads to the dialog
        // branch.
        if (PermissionUtils.isPermissionGranted(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) && PermissionUtils.isPermissionGranted(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) && PermissionUtils.isPermissionGranted(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) && PermissionUtils.isPermissionGranted(
                requireContext(),
                Manifest.permission.CAMERA
            )
        ) {
            // Removes the top entry of the host activity's back stack, returning to the screen
            // beneath.
            activity?.supportFragmentManager?.popBackStack()
        } else {
            // If the fragment resumes while the prompt is still showing, it returns here, so a
            // second dialog is never stacked on the first.
            if (dialog?.isShowing == true) {
                return
            }
            dialog = MaterialAlertDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.title_permissions))
                .setMessage(resources.getString(R.string.permissions_message))
                .setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                    // Cancel closes the whole host activity, not just this fragment.
                    activity?.finish()
                }
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                    dialog.dismiss()
                    navigateToPermissions()
                }
                .show()
        }
    }

    private fun navigateToPermissions() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package-scheme URI points the settings screen at this app's own details page.
        val uri = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
        intent.data = uri
        startActivity(intent)
    }

}
