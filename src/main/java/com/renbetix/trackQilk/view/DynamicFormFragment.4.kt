package com.renbetix.trackQilk.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.FormViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.SubmitAction
import com.renbetix.trackQilk.faceauth.FaceAuthListener
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseFragment
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.utility.ViewUtils
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

class DynamicFormFragment : MvvmBaseFragment<FormViewModel>(),
    FieldInteractionListener,
    OnSelectDateListener,
    FaceAuthListener {

    private var clickedPickupNav: Boolean = false
    var stringArray: Array<String>? = null
    var isPickupTask: Boolean = false
        private set
    private var selectedSubmitAction: SubmitAction? = null
    var destinationLat: Double? = null
    var destinationLng: Double? = null


    // Fills the form from the task details and wires up the call, SMS, navigation and pause buttons.
    private fun publishData(taskDetail: TaskDetailModelResponse.TaskDetail) {

        setTaskDetail(taskDetail)
        Singleton.setTemplateProductIds(taskDetail.templateProductIds)
        if (isPickupTask) {
            binding.pickupAddressView.visibility = View.VISIBLE
            binding.pickupTimeView.visibility = View.VISIBLE
            binding.tvPickupAddress.text = taskDetail.pickupAddress
            binding.dateTimePickup.text = taskDetail.pickupBefore
            binding.dateTime.text = taskDetail.deliveryBefore
            binding.orderIdTitle.visibility = View.VISIBLE

        } else {
            binding.pickupAddressView.visibility = View.GONE
            binding.pickupTimeView.visibility = View.GONE
            // Non-pickup tasks show their window as "start - complete".
            binding.dateTime.text = taskDetail.startBefore + " - " + taskDetail.completeBefore
            binding.orderIdTitle.visibility = View.VISIBLE
        }

        val customerName = taskDetail.customerName
        binding.customerName.text = (taskDetail.customerName)
        binding.customerAddress.text = (taskDetail.customerAddress)
        // Without an order ID the order title is hidden, but the task ID is shown in both
        // branches.
        if (taskDetail.orderID.isNullOrEmpty()) {
            binding.orderIdTitle.visibility = View.GONE
            binding.taskIdTitle.text = (getString(R.string.text_task_id, "${taskDetail.ID}"))

        } else {
            binding.orderIdTitle.visibility = View.VISIBLE
            binding.orderIdTitle.text = (getString(R.string.text_order_id, "${taskDetail.orderID}"))
            binding.taskIdTitle.text = (getString(R.string.text_task_id, "${taskDetail.ID}"))
        }
        binding.tvCreatedDate.text = "Created Date: " + (taskDetail.createdDateTime ?: "")
        binding.tvAssignedDate.text = "Assigned Date: " + (taskDetail.assignedDateTime ?: "")

        // The description section is hidden only here and is never made visible again in this
        // method.
        if (taskDetail.description.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.descriptionView).visibility = View.GONE
        }

        // The flag-taking fromHtml overload exists from API 24. Older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            binding.desc.text = Html.fromHtml(
                taskDetail.description ?: "",
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            binding.desc.text = Html.fromHtml(taskDetail.description ?: "")
        }

        binding.status.text = (taskDetail.status)
        // A comma-separated "lat,lng" string is expected: "24.86,67.01" gives destinationLat 24.86
        // and destinationLng 67.01. A null GPSCoordinate leaves both coordinates as they were.
        stringArray = taskDetail.GPSCoordinate?.split(",")?.toTypedArray()
        if (stringArray?.isNotEmpty() == true) {

            destinationLat = stringArray!![0].toDouble()
            destinationLng = stringArray!![1].toDouble()
        }
        AppSession.geSessionInstance().setTaskPdid(taskDetail.taskPdID);
        val customerContact = taskDetail.customerContact
        // Rescheduling is offered only when the setting is enabled and the task has not started
        // yet. A null status is checked as an empty string.
        binding.btnReschedule.visibility =
            if (taskDetail.agentAppSettings?.isRescheduleTaskEnabled == true && Utils.isBeforeStart(
                    Utils.getActionType(taskDetail.status ?: "")
                )
            ) View.VISIBLE else View.GONE


        binding.phoneDailer.setOnClickListener {
            ViewUtils.dialNumber(
                requireContext(), customerContact!!
            )
        }

        binding.sms.setOnClickListener {
            ViewUtils.sendSms(
                requireContext(), customerContact!!, customerName!!
            )
        }

        binding.goToMap.setOnClickListener {

            clickedPickupNav = false;

            // Overlay state 1 opens the in-app overlay and state 2 hands off to Google Maps. Any
            // other value asks the user which to use.
            if (PrefrenceUtils.getOverlayState(requireContext()) == 1) {
                initializeView(destinationLat!!, destinationLng!!)

            } else if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 2
            ) {

                // mode=d requests driving navigation, and setPackage restricts the intent to the
                // Google Maps app.
                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + destinationLat + "," + destinationLng + "&mode=d")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)

            } else {
                AlertHelper.showCustomAlert(
                    requireContext(),
                    getString(R.string.app_name),
                    "Do You Want to Overlay " + getString(R.string.app_name) + " App on Map",
                    "Yes",
                    "No",
                    object : AlertItemClickListener {
                        override fun onPositiveClicked(dialog: DialogInterface) {}
                        override fun onNegativeClicked(dialog: DialogInterface, dontAskAgain: Boolean) {

                        }

                        override fun onInputSubmit(submittedInput: String) {

                        }
                    })
            }


        }

        binding.goToMapPickupAddress.setOnClickListener {

            clickedPickupNav = false
            // This local array shadows the stringArray property, so the pickup button navigates to
            // the pickup coordinates and not the customer's.
            val stringArray: Array<String> =
                taskDetail.pickupGPSCoordinate?.split(",")?.toTypedArray() ?: emptyArray()
            // With no pickup coordinates the array is empty and the click does nothing.
            if (stringArray.isNullOrEmpty()) {
                return@setOnClickListener
            }
            if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 1
            ) {

                initializeView(
                    stringArray[0].toDouble(), stringArray[1].toDouble()
                )
            } else if (PrefrenceUtils.getOverlayState(
                    requireContext()
                ) == 2
            ) {

                val gmmIntentUri =
                    Uri.parse("google.navigation:q=" + stringArray[0] + "," + stringArray[1] + "&mode=d")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                startActivity(mapIntent)

            } else {
                AlertHelper.showCustomAlert(
                    requireContext(),
                    getString(R.string.app_name),
                    "Do You Want to Overlay " + getString(R.string.app_name) + " App on Map",
                    "Yes",
                    "No",
                    object : AlertItemClickListener {
                        // Accepting records the overlay as enabled and then opens the overlay at
                        // the pickup point.
                        override fun onPositiveClicked(dialog: DialogInterface) {
                            PrefrenceUtils.saveOverlayEnabled(
                                requireContext(),
                                true
                            )
                            initializeView(
                                stringArray[0].toDouble(), stringArray[1].toDouble()
                            )
                        }

                        // Ticking "don't ask again" stores state 2, so later clicks skip this
                        // prompt and go straight to Google Maps.
                        override fun onNegativeClicked(dialog: DialogInterface, dontAskAgain: Boolean) {
                            if (dontAskAgain) {
                                PrefrenceUtils.saveOverlayState(
                                    requireContext(), 2
                                )
                            }
                            val gmmIntentUri =
                                Uri.parse("google.navigation:q=" + stringArray[0] + "," + stringArray[1] + "&mode=d")
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)

                        }

                        override fun onInputSubmit(submittedInput: String) {

                        }
                    }
                )
            }

        }

        binding.btnPause.setOnClickListener {
            // The action is recorded before the geofence check, so it stays set even when the
            // check blocks the pause.
            selectedSubmitAction = SubmitAction.SUBMIT_PAUSE
            val currentLocation = Utils.getLocation(taskDetail.GPSCoordinate)
            if (currentLocation != null) {
                val distancenBetwn = Utils.calculateDistance(
                    currentLocation, Utils.getLocation(
                        latitude, longitude
                    )
                )
                // The geofence applies only when pause verification is on and a radius is
                // configured. Otherwise pausing is allowed from any distance.
                if (taskDetail.agentAppSettings?.identityVerificationForPause == true
                    && taskDetail.agentAppSettings?.geoFenceForPauseRadius != null
                ) {
                    val radius =
                        taskDetail.agentAppSettings?.geoFenceForPauseRadius!!.toDouble()

                    Log.d("DFF", "radius = " + radius + ", distance= " + distancenBetwn)
                    // Example: with a radius of 100 and a distance of 250, the toast says "You are
                    // 150.0 Meters Away" and the pause stops here.
                    if (radius < distancenBetwn) {
                        AlertUtils.showToast(
                            requireContext(),
                            "You are " + ((distancenBetwn - radius).toString()) + " Meters Away to pause the task. You should be within " + (radius.toString()) + " Meters of Client location to pause the Task"
                        );

                        return@setOnClickListener
                    }
                }
            }
            // A null setting counts as no verification, so the pause is submitted directly.
            if (taskDetail.agentAppSettings?.identityVerificationForPause ?: false) {
                requestFaceAuth(SubmitAction.SUBMIT_PAUSE, ActionType.PAUSED)

            } else {
                // When offline, only the status is updated and the form is not submitted.
                if (NetworkConnection.isConnected(requireContext())) submitFormData(
                    SubmitAction.SUBMIT_PAUSE, ActionType.PAUSED.value
                )
                else updateStatus(SubmitAction.SUBMIT_PAUSE.value, ActionType.PAUSED.value)
            }
        }


        // Form data for assigned or acknowledged tasks loads only when no acknowledgement is
        // required. Every other status always loads it.
        if (taskDetail.status == ActionType.ASSIGNED.value || taskDetail.status == ActionType.ACKNOWLEDGE.value) {
            if (taskDetail.agentAppSettings?.acknowledgementType == ActionType.NONE.value) {
                loadData(taskDetail)
            }

        } else {
            loadData(taskDetail)
        }


        bottomActionBlock(taskDetail)

        loadProductsData();


    }

    /**
     * Returns a fresh fragment with no arguments, so the task data arrives through publishData.
     */
    companion object {
        fun getInstance(): DynamicFormFragment {
            return DynamicFormFragment()
        }
    }


}
