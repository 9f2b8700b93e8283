package com.renbetix.trackQilk.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.Services.FloatingViewService
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.drawer.DigitalSignatureActivity
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.room.DbRecordStatus
import com.renbetix.trackQilk.room.RoomDb
import com.renbetix.trackQilk.room.TaskItemDetail
import com.renbetix.trackQilk.utility.FileProviderUtils
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.view.fields.MainProductFieldRow
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import droidninja.filepicker.FilePickerBuilder
import java.io.File

class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener,
    OnSelectDateListener,FaceAuthListener {

    private var isPickupTask: Boolean = false
    
    /**
     * Result and permission request codes share handlers, so each value must stay distinct. This
     * includes the literal 300 used for the signature screen.
     */
    private val IMAGE_PICK_CODE = 1000
    private val PICKFILE_RESULT_CODE = 1002
    private val IMAGE_CAPTURE_CODE = 1001
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084
    private val CAMERA_REQUEST_CODE = 102
    private val CAMERA_REQUEST_BARCODE = 104
    private val READ_WRITE_EXTERNAL_STORAGE = 100
    private var photoFile: File? = null
    private var roomItemDetail: TaskItemDetail? = null

    var taskDetail: TaskDetailModelResponse.TaskDetail? = null

    /**
     * Stored before the barcode permission request, so the scanner opens for the same field once
     * permission is granted.
     */
    private var barCodePosition: Int = 0


    private fun loadProductsData() {
        taskDetail?.productTableHeader?.let {
            // Headers are read by position. For ["Item", "Qty"] the price header stays blank.
            binding.tvProductName.text = if (it.isNotEmpty()) it[0] else ""
            binding.tvQuantity.text = if (it.size > 1) it[1] else ""
            binding.tvPrice.text = if (it.size > 2) it[2] else ""
        }
        if (taskDetail?.productTable?.isNotEmpty() == true) {
            binding.viewProducts.visibility = View.VISIBLE
            binding.tvProductTableName.visibility = View.VISIBLE
            binding.grandTotalView.visibility = View.VISIBLE
            taskDetail?.productTable?.forEachIndexed { index, productTable ->

                binding.viewProducts.addView(
                    MainProductFieldRow(
                        requireContext(),
                        productTable,
                        index
                    ).view
                )
            }
        } else {
            binding.viewProducts.visibility = View.GONE
            binding.tvProductTableName.visibility = View.GONE
            binding.grandTotalView.visibility = View.GONE
        }
        // This runs after the row check and wins over it. Rows are still added, but the section
        // stays hidden when the flag is false. A null flag leaves the visibility chosen above.
        if (taskDetail?.isShowProductTableOnMainTask == false) {
            binding.viewProducts.visibility = View.GONE
            binding.tvProductTableName.visibility = View.GONE
            binding.grandTotalView.visibility = View.GONE
        }
        // Null names and totals show "-" rather than an empty label.
        binding.tvProductTableName.text = taskDetail?.productTableName ?: "-"
        binding.grandTitleLabel.text = (taskDetail?.productTableTotalName ?: "-") + ": "
        binding.grandTitleTv.text = taskDetail?.productTableGrandTotal ?: "-"
    }

    /**
     * Each status shows one next action. A status not listed here, or an ASSIGNED task with an
     * unlisted acknowledgement type, gets no action from this method.
     */
    private fun setActionButtons(detail: TaskDetailModelResponse.TaskDetail) {
        binding.status.text = detail.status
        if (detail.status == ActionType.ASSIGNED.value) {
            if (detail.agentAppSettings?.acknowledgementType == ActionType.NONE.value) {
                // Pickup tasks must be picked up before they can start; after PICKED_UP the start
                // action is shown.
                if (isPickupTask) {
                    showPickupAction()
                } else {
                    showStartAction()
                }
            } else if (detail.agentAppSettings?.acknowledgementType == ActionType.Accept.value || detail.agentAppSettings?.acknowledgementType == ActionType.ACCEPTED.value) {
                showAcceptAction()
            } else if (detail.agentAppSettings?.acknowledgementType == ActionType.ACKNOWLEDGE.value) {
                showAcknowledgeAction()
            }
        } else if (detail.status == ActionType.STARTED.value) {
            // A null or false setting skips the arrive step and goes straight to completion.
            if (detail.agentAppSettings?.showArrivedButton == true) {
                showArriveAction()
            } else {
                showSuccessfulAction()
            }
        } else if (detail.status == ActionType.ACCEPTED.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
        } else if (detail.status == ActionType.ACKNOWLEDGE_STATUS.value) {
            if (isPickupTask) {
                showPickupAction()
            } else {
                showStartAction()
            }
        } else if (detail.status == ActionType.ARRIVED.value) {
            showSuccessfulAction()
        } else if (detail.status == ActionType.RESUMED.value) {
            // This reads the fragment's taskDetail, not the detail parameter.
            if (taskDetail?.nextStatus == ActionType.ARRIVED.value) {
                showArriveAction()
            } else {
                showSuccessfulAction()
            }
        } else if (detail.status == ActionType.PICKED_UP.value) {
            showStartAction()
        } else if (detail.status == ActionType.PAUSED.value) {
            showResumeAction()
        } else if (detail.status == ActionType.RESCHEDULED.value) {
            showStartAction()
        }
    }


    /**
     * The settings screen is opened for this package only. Its result comes back under
     * CODE_DRAW_OVER_OTHER_APP_PERMISSION.
     */
    internal fun askPermission() {
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().packageName)
            ), CODE_DRAW_OVER_OTHER_APP_PERMISSION
        )
    }

    /**
     * The floating view service starts before Maps takes the foreground.
     */
    internal fun initializeView(lat: Double, lng: Double) {
        requireContext().startService(
            Intent(
                requireContext(),
                FloatingViewService::class.java
            )
        )
        // For lat 24.86, lng 67.0 the uri is "google.navigation:q=24.86,67.0&mode=d", and d asks
        // for driving directions.
        val gmmIntentUri = Uri.parse("google.navigation:q=$lat,$lng" + "&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Binding the intent to the Maps package means that app must be installed. Otherwise
        // startActivity throws ActivityNotFoundException.
        mapIntent.setPackage("com.google.android.apps.maps")

        startActivity(mapIntent)
    }

    private fun captureCameraDialog() {
        // The network is checked before the permission, because the image is only useful if it can
        // be uploaded.
        if (NetworkConnection.isConnected(requireContext())) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                makeRequestForCamera()
            } else {
                pickImageFromCamera()
            }
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    private fun captureDialog() {// Options to be shown in the Alert Dialog
        val options = arrayOf<CharSequence>("Take a Photo", "Pick from Gallery")
        // Creating the Alert Dialog Box
        val builder = AlertDialog.Builder(requireContext())
        builder.setIcon(R.mipmap.ic_launcher) // Will set the launcher icon
        builder.setTitle("Open Photo") // Will set the title of dialog

        // The branch index follows the options array order: 0 is camera and 1 is gallery.
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> {// Call the methos to take a Photo with camera
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        makeRequestForCamera()
                    } else {
                        pickImageFromCamera()
                    }
                }
                1 -> {// Will Pick a File From Storage
                    // If the user has not given permission to access their storage then we will ask for permission
                    val result =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    val result1 =
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    if (result == PackageManager.PERMISSION_GRANTED
                        && result1 == PackageManager.PERMISSION_GRANTED
                    ) {
                        pickImageFromGallery()
                    } else {
                        makeRequestForExernalStorage()
                    }

                }
            }
        }

        val dialog = builder.create()
        dialog.setCancelable(true)
        dialog.show()
    }

    // Method to request for the permission to use the camera
    private fun makeRequestForCamera() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_REQUEST_CODE
        )
    }

    // Method to request for the permission to use the camera
    private fun makeRequestForBarCode() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_REQUEST_BARCODE
        )
    }

    // Method to request for the permission to use the external storage
    private fun makeRequestForExernalStorage() {
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), READ_WRITE_EXTERNAL_STORAGE
        )
    }

    private fun pickImageFromGallery() {// Opening Gallery to chose a File
        if (NetworkConnection.isConnected(requireContext())) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, IMAGE_PICK_CODE)
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    private fun pickImageFromCamera() {
        if (NetworkConnection.isConnected(requireContext())) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The file is kept in a field so the capture result can find the image. EXTRA_OUTPUT
            // makes the camera write the full image into it.
            photoFile = FileProviderUtils.createImageFileInImageFolder(
                FileProviderUtils.generateImageFileName()
            )
            // The authority must match a FileProvider declared for the app; getUriForFile throws
            // IllegalArgumentException otherwise.
            val fileprovider = FileProvider.getUriForFile(
                requireContext(),
                "com.orient.trackQilk.provider",
                photoFile!!
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileprovider)

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            // If no camera app can take the intent, nothing opens, but photoFile is still
            // replaced.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivityForResult(intent, IMAGE_CAPTURE_CODE)
            }
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload images"
            )
        }
    }

    private fun pickupFilePicker() {
        if (NetworkConnection.isConnected(requireContext())) {
            // A max count of 1 means at most one file comes back under PICKFILE_RESULT_CODE.
            FilePickerBuilder.Companion.getInstance().setMaxCount(1)
                .setActivityTheme(R.style.LibAppTheme)
                .pickFile(this, PICKFILE_RESULT_CODE)
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload files"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.startShimmerAnimation()
    }

    override fun onPause() {
        view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!.stopShimmerAnimation()
        // State is saved on every pause, so the stored JSON holds the field values as they were at
        // the last pause.
        saveDataState()
        super.onPause()
    }

    private fun saveDataState() {
        if (taskDetail == null)
            return
        // getter is called for its effect; the result is not used
        preparedData
        // The list is cleared before refilling, so repeated pauses do not add each field's data a
        // second time.
        if (taskDetail?.fieldsData == null) {
            taskDetail?.fieldsData = ArrayList()
        } else {
            taskDetail?.fieldsData?.clear()
        }
        // Entries are added in dynamicFields order, one per field.
        dynamicFields.forEach { item ->
            taskDetail?.fieldsData?.add(item.getFieldData())
        }

        // The record is built once and then kept, so later pauses change only its data JSON and
        // pass the same record back to insertDetails. A new record starts as pending for the
        // current session user.
        roomItemDetail = roomItemDetail?.apply {
            data = Gson().toJson(taskDetail)
        } ?: TaskItemDetail(
            taskID.toString(),
            Gson().toJson(taskDetail),
            DbRecordStatus.STATUS_PENDING.value,
            AppSession.geSessionInstance().userId.toString(),
            0,
            ""
        )
        RoomDb.getDb().taskDetailDao().insertDetails(roomItemDetail!!)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result decides each case. For the storage request, that is
        // READ_EXTERNAL_STORAGE.
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickImageFromCamera()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            READ_WRITE_EXTERNAL_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    pickImageFromGallery()
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            CAMERA_REQUEST_BARCODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    goBarCode(barCodePosition)
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Permission Denied",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun goDigitalSignature() {
        if (NetworkConnection.isConnected(requireContext())) {
            // The result for 300 must be matched by the same literal wherever activity results are
            // handled.
            startActivityForResult(
                Intent(context, DigitalSignatureActivity::class.java),
                300
            )
        } else {
            AlertUtils.showToast(
                requireContext(),
                "Connect with internet to upload signature"
            )
        }
    }
}
