package com.renbetix.trackQilk.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import androidx.core.content.ContextCompat
import com.annimon.stream.Stream
import com.applandeo.materialcalendarview.builders.DatePickerBuilder
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.SharedPreferencesHelper
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.faceauth.VoiceItHelper
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.utility.FileProviderUtils
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.renbetix.trackQilk.view.alerts.ProductSpinner
import com.renbetix.trackQilk.view.alerts.productClickListner
import com.renbetix.trackQilk.view.fields.BarCodeField
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.renbetix.trackQilk.view.fields.DocumentsField
import com.renbetix.trackQilk.view.fields.ImagesField
import com.renbetix.trackQilk.view.fields.ProductField
import com.renbetix.trackQilk.view.fields.QrCodeField
import com.renbetix.trackQilk.view.fields.SignatureField
import java.io.File
import java.util.Calendar

/**
 * Hosts the dynamic form fields and routes every picker, scanner, signature, caption and table
 * result back to the field at selectedFieldPosition.
 */
class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(), FieldInteractionListener,
    OnSelectDateListener, FaceAuthListener {
    /**
     * Field positions passed by the listeners index into this list.
     */
    private var dynamicFields: MutableList<BaseDynamicField<*>> = ArrayList()
    private var selectedFieldPosition = 0
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION: Int
    private val IMAGE_PICK_CODE: Int
    private val PICKFILE_RESULT_CODE: Int
    private val IMAGE_CAPTURE_CODE: Int
    var barCodePosition = 0
    var destinationLat: Double? = null
    var destinationLng: Double? = null
    var isSelectedQRField = false
    var clickedPickupNav = false
    var taskDetail: TaskDetailModelResponse.TaskDetail? = null

    var isSelectedDateField = false
    private var file_uri: File? = null
    private var file: Uri? = null
    private var captionFlag = false
    private var captionFlagMandatory = false

    private var isFaceAuth = false
    var isSelectedFaceAuthField = false

    private var photoFile: File? = null

    private lateinit var voiceItHelp: VoiceItHelper

    private var taskIDSig = 0
    private var taskPD = 0

    private var totalPriceFieldIndex = 0
    /**
     * Keyed by section id, with each value being the index of that section's total price field.
     */
    private var totalPriceFieldIndexMap: HashMap<Double, Int> = HashMap()


    private var FileData: List<FileData> = ArrayList()

    companion object {
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }
    }


    fun goBarCode(position: Int) {
        AlertHelper.showCustomAlert(requireContext(),
            null,
            "Add Barcode",
            "Manual",
            "Scanned",
            object : AlertItemClickListener {
                // Focusing the field lets the barcode be typed by hand.
                override fun onClickedPositive() {
                    (getDynamicFields()[position] as BarCodeField).requestFocus()
                }

                override fun onClickedNegative() {
                    // The scanner result comes back as request code 200 and is applied to this
                    // position.
                    selectedFieldPosition = position
                    val intent = Intent(context, BarcodeScanningActivity::class.java)
                    startActivityForResult(intent, 200)
                    (getDynamicFields()[position] as BarCodeField).removeFocus()
                }
            })
    }

    /**
     * isFaceAuth is cleared for every returning activity, including cancelled ones, before the
     * result code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isFaceAuth = false;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IMAGE_CAPTURE_CODE) {            //capture image
                if (captionFlag) {
                    val b: Bitmap? =
                        FileProviderUtils.getBitmapFromPath(photoFile?.path)
                    // The decoded bitmap is forced non-null, so the capture must have written to
                    // photoFile.
                    val bitmap = FileProviderUtils.scaleBitmap(b!!)
                    if (bitmap != null) {
                        //save image to app directory
                        file_uri = FileProviderUtils.createImageFileInImageFolder(
                            FileProviderUtils.generateImageFileName()
                        )
                        FileProviderUtils.saveBitmap(
                            bitmap,
                            file_uri!!.absolutePath
                        )

                        // With captions on, the scaled copy is uploaded only after the caption
                        // screen returns with request code 4000.
                        startCaptionActivity(file_uri!!.absolutePath.toString())

                    }
                } else {
                    //directly uploading file
                    //get image uri
                    val image_uri = photoFile!!.absolutePath.toString()
                    // The entry returned by addFile is the one passed to uploadFile, so the upload
                    // is tied to that item in the field.
                    var fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                        FileData(
                            null,
                            "",
                            image_uri,
                            "image",
                            false,
                            false
                        )

                    )


                    uploadFile(
                        Uri.fromFile(photoFile),
                        selectedFieldPosition,
                        fileData
                    )

                }
            } else if (requestCode == IMAGE_PICK_CODE) { //pick image from gallery

                //get image uri
                if (data != null) {
                    var image_uri: Any? = data.data
                    // The compressed copy is what gets shown or captioned, while the upload
                    // further down sends the original data.data.
                    image_uri?.let { image_uri = FileProviderUtils.getCompressedUri(requireContext(), it as Uri) };
                    //if caption check box is checked
                    if (captionFlag) {
                        startCaptionActivity(image_uri.toString())

                    } else {
                        //directly uploading file
                        val fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                            FileData(
                                null,
                                "",
                                image_uri.toString(),
                                "image",
                                false,
                                false
                            )

                        )

                        uploadFile(
                            data.data!!,
                            selectedFieldPosition,
                            fileData
                        )

                    }

                }
            } else if (requestCode == 4000) {
                // The caption screen returns the caption under "caption" and the image path under
                // "myData". The path becomes a file Uri for the upload.
                var resultCaption = data!!.getStringExtra("caption");
                var resulttImageData = data!!.getStringExtra("myData");
                var myDatauri = data!!.getStringExtra("myDatauri");
                file = Uri.fromFile(File(resulttImageData))
                Log.d(
                    "Response",
                    "message" + resultCaption.toString() + "\n" + "uri = " + resulttImageData.toString()
                )


                var fileData = (dynamicFields[selectedFieldPosition] as ImagesField).addFile(
                    FileData(
                        null,
                        resultCaption,
                        resulttImageData,
                        "image",
                        false,
                        false

                    )
                )


                uploadFile(
                    file!!,
                    selectedFieldPosition,
                    fileData
                )


            } else if (requestCode == 200) { //getting result from barcode scanner
                if (data != null) {
                    var s = data.getStringExtra("MESSAGE")

                    // Barcode and QR scans share request code 200, and isSelectedQRField decides
                    // which field type receives the text. A missing "MESSAGE" is passed on as an
                    // empty string.
                    if (isSelectedQRField) {

                        (dynamicFields[selectedFieldPosition] as QrCodeField).onQrDetected(
                            s ?: ""
                        )


                    } else {
                        (dynamicFields[selectedFieldPosition] as BarCodeField).addBarCode(
                            s ?: ""
                        )
                    }
                }
            } else if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                if (clickedPickupNav) {
                    if (taskDetail != null && taskDetail!!.pickupGPSCoordinate != null) {
                        // Pickup coordinates are stored as "lat,lng". For example, "24.86,67.00"
                        // becomes 24.86 and 67.00.
                        var marker = taskDetail!!.pickupGPSCoordinate?.split(",")
                        initializeView(marker!![0].toDouble(), marker[1].toDouble())
                    }
                } else {
                    // Without pickup navigation, destinationLat and destinationLng must already be
                    // set.
                    initializeView(destinationLat!!, destinationLng!!)
                }
            } else if (requestCode == 300) { //capture a signature



                if (data != null) {
                    val extras = data!!.extras
                    // The signature screen returns PNG-style image bytes under "picture". They are
                    // decoded and saved as a new image file before upload.
                    val byteArray = extras!!.getByteArray("picture")
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray!!.size)
                    //save image to app directory
                    file_uri = FileProviderUtils.createImageFileInImageFolder(
                        FileProviderUtils.generateImageFileName()
                    )
                    FileProviderUtils.saveBitmap(
                        bitmap,
                        file_uri!!.absolutePath
                    )
                    val fileData = (dynamicFields.get(selectedFieldPosition) as SignatureField).addSignature(
                        file_uri!!)
                    uploadFile(
                        Uri.fromFile(file_uri),
                        selectedFieldPosition,
                        fileData
                    )

                }
            } else if (requestCode === PICKFILE_RESULT_CODE) {
                if (data != null) {
                    Log.d("Response", "" + data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS"));

                    // The stored path is the whole selected list as text, but only the first
                    // selected item is uploaded.
                    var fileData = (dynamicFields[selectedFieldPosition] as DocumentsField).addFile(
                        FileData(
                            null,
                            null,
                            data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS").toString(),
                            "file",
                            false,
                            false
                        )

                    )


                    uploadFile(
                        data.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")!!.get(0) as Uri,
                        selectedFieldPosition,
                        fileData
                    )


                }
            } else if (requestCode == 425) {
                var position = selectedFieldPosition


                // The table screen returns the edited FieldData, which replaces the field's data
                // outright.
                dynamicFields[position].fieldData =
                    data?.getSerializableExtra("data") as FieldData


                // Only price tables affect the section and grand totals.
                if (dynamicFields.get(position).fieldData?.taskDetail?.fieldType == "Price Table") {
                    updateTotalCostField(position)
                }


            }
        }
    }

    private fun startCaptionActivity(uriPath: String) {
        ViewUtils.startCaptionActivity(this, uriPath, captionFlagMandatory)
    }

    private fun updateTotalCostField(fieldPosition: Int) {
        // The map links a section id to the index of that section's total price field. -1 means
        // the section has none, so nothing is written and the grand total is left alone.
        totalPriceFieldIndex = totalPriceFieldIndexMap[dynamicFields.get(fieldPosition).fieldData?.taskDetail?.sectionId] ?: -1
        if (totalPriceFieldIndex == -1) return
        val td = dynamicFields[fieldPosition].fieldData?.taskDetail ?: return
        var totalPrice = 0.0
        // A null table list returns before updateGrandTotal. An empty list skips the section total
        // but still refreshes the grand total.
        val tables = td.lstTaskTemplateTable ?: return
        if (tables.isNotEmpty()) {
            for (table in tables) {
                val tableValues = table.lstTaskTemplateTableValues
                if (tableValues != null) {
                    for (value in tableValues) {
                        if (value.tableFieldType == "Item Total") {
                            // Only "Item Total" cells count, and a null value counts as zero. For
                            // example, two tables with item totals "12.5" and "7.5" write "20.0"
                            // into the section's total field.
                            totalPrice +=
                                if (value.tableFieldValue == null) 0.0 else value.tableFieldValue.toDouble()
                        }
                    }
                }
            }
            (getDynamicFields()[getTotalPriceFieldIndex()] as BaseDynamicField<*>).updateValue(
                totalPrice.toString()
            )
        }

        updateGrandTotal()
    }

    private fun updateGrandTotal() {
        // The last field in the form is treated as the grand total slot, so the form must hold at
        // least one field.
        var lastFieldPosition = dynamicFields.size - 1
        val lastField = dynamicFields[lastFieldPosition] as BaseDynamicField<*>
        when (lastField.fieldData.taskDetail.fieldType) {
            "Grand Total" -> {
                var total = 0.0
                // Sums the filled value of every section total field, skipping null or empty ones.
                // For example, section totals "20.0" and "5.0" give "25.0".
                totalPriceFieldIndexMap.forEach { (_, priceFieldPosition) ->
                    val value = (dynamicFields[priceFieldPosition] as BaseDynamicField<*>).filledData.value
                    if (!value.isNullOrEmpty()) {
                        total += value.toDouble()
                    }
                }
                (dynamicFields[lastFieldPosition] as BaseDynamicField<*>).updateValue(
                    total.toString()
                )
            }
            else -> {
            }
        }
    }

    override fun onClicked(filedType: String, position: Int, item: FieldData) {
        // Every result handler indexes dynamicFields with this position, so it must be set before
        // any picker or scanner is launched.
        selectedFieldPosition = position
        when (filedType) {
            "Date" -> {
                isSelectedDateField = true
                openDatePicker()
            }
            "Table", "Price Table" -> {
                DynamicTableActivity.launchActivityForResult(this, item)
            }
            "customer_signature" -> {
                getCustomerSignature(
                    taskIDSig,
                    taskPD
                )
            }
            "Product" -> {
                getPopupForProduct()
            }
            "Face Authentication" -> {
                // If the user, result set or face id is missing, the click is ignored and
                // isSelectedFaceAuthField stays unchanged.
                val user = SharedPreferencesHelper.getInstance().userDetails ?: return
                val userDetail = user.resultSet ?: return
                val faceID = userDetail.faceID ?: return
                isSelectedFaceAuthField = true
                voiceItHelp.encapsulatedFaceVerification(faceID)
            }
            "Barcode" -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The position is kept so the barcode flow can resume once the camera
                    // permission request is answered.
                    barCodePosition = position
                    makeRequestForBarCode()
                    return
                }

                goBarCode(position)
            }
            "QR Code" -> {
                isSelectedQRField = true
                val intent = Intent(context, BarcodeScanningActivity::class.java)
                startActivityForResult(intent, 200)
            }
            "signature" -> {
                goDigitalSignature()
            }
            "Document" -> {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    pickupFilePicker()


                } else {
                    makeRequestForExernalStorage()
                }
            }
            else -> {

            }
        }
    }

    fun getPopupForProduct() {


        showDialog()
    }

    private fun showDialog() {
        val productList = SharedPreferencesHelper.getInstance().productList
        ProductSpinner.showCustomAlert(
            requireContext(),
            "Product List",
            productList,
            "OK",
            null,
            object : productClickListner {
                override fun onItemSelect(productValue: ProductListResult.Product) {
                    (getDynamicFields()[selectedFieldPosition] as ProductField).addChipToProduct(
                        productValue
                    )
                }
            })
    }


    override fun selectImage(filedType: String, position: Int, item: FieldData, i: Int) {
        selectedFieldPosition = position
        // "C" opens the camera and "G" opens the gallery. Any other value does nothing.
        if (item.taskDetail.fieldTypeValue == "C") {
            captureCameraDialog()
        } else if (item.taskDetail.fieldTypeValue == "G") {
            captureDialog()
        }
    }


    private fun openRangePicker() {
        val firstDate = Calendar.getInstance()
        // The picker starts from five days before today to three days after, and a range may not
        // exceed 10 days.
        firstDate.add(Calendar.DATE, -5)
        val secondDate = Calendar.getInstance()
        secondDate.add(Calendar.DATE, 3)
        val selectedDates: MutableList<Calendar> = ArrayList()
        selectedDates.add(firstDate)
        selectedDates.add(secondDate)
        DatePickerBuilder(requireContext(), this)
            .pickerType(1)
            .headerColor(R.color.colorPrimaryDark)
            .headerLabelColor(R.color.white)
            .abbreviationsBarColor(R.color.white)
            .abbreviationsLabelsColor(R.color.black)
            .pagesColor(R.color.white)
            .selectionColor(R.color.colorPrimaryDark)
            .selectionLabelColor(R.color.white)
            .todayLabelColor(R.color.primary)
            .dialogButtonsColor(R.color.black)
            .daysLabelsColor(R.color.black)
            .anotherMonthsDaysLabelsColor(R.color.colorPrimaryDark)
            .maximumDaysRange(10)
            .build()
            .show()
    }

    override fun onSelect(calendars: List<Calendar>) {
        // Each selected day is checked on its own, so one selection can show several messages.
        Stream.of(calendars).forEach { calendar1 ->
            if (calendar1.timeInMillis < System.currentTimeMillis()) {
                ValidationSnackbar.getInstance().show(
                    requireContext(),
                    getString(R.string.start_date_greater_than_now)
                )
            } else if ((calendars.last()
                    .timeInMillis - calendars.first().timeInMillis) < 86400000L
            ) {
                ValidationSnackbar.getInstance().show(
                    requireContext(),
                    getString(R.string.end_date_start_date_greater_than_today)
                )
            } else {
                // A non-null result is the message to show, and null means the day is accepted.
                DateUtil.isAfterFromNow(calendar1.timeInMillis)?.let {
                    ValidationSnackbar.getInstance().show(
                        requireContext(), it
                    )
                }
            }
        }


    }
}
