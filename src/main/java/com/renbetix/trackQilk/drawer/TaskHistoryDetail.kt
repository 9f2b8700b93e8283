/*
 * Shows the details of one task, fetched by id, and lets the user call or text the customer or
 * start turn-by-turn navigation to the task's location. onCreate reads the launch extras, then
 * registerObservers creates the view model. After that, requestTaskDetails fetches the task, and
 * publishData fills the views, sets the destination and wires the buttons. publishData finally
 * builds a tabbed pager of action history and summary data. A saved overlay state decides whether
 * navigation also starts FloatingViewService, navigates alone, or first asks the user which to do.
 */
package com.renbetix.trackQilk.drawer

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.Services.FloatingViewService
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.AlertUtils
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.tracker.PrefrenceUtils
import com.renbetix.trackQilk.utility.CustomProgressBar
import com.renbetix.trackQilk.utility.NetworkConnection
import com.renbetix.trackQilk.view.adapters.SummaryPagerAdapter
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.google.android.material.tabs.TabLayout

class TaskHistoryDetail : MvvmBaseActivity<LoginViewModel>() {

    private lateinit var viewPagerAdapter: SummaryPagerAdapter

    companion object {
        private const val REQUEST_CODE_LOCATION = 102
    }

    val progressBar = CustomProgressBar()
    /**
     * Stays 0 until onCreate reads the "id" extra, which falls back to -1 when absent; the value
     * is sent unchanged to taskListDetailById.
     */
    var taskID = 0
    var isManager = false
    /**
     * Nullable, but onCreate always assigns it with a default of false, so the later pickUpPoint!!
     * holds once onCreate has run. It also picks the date format in publishData.
     */
    var pickUpPoint : Boolean? = null
    var startIntent:Intent ?= null
    /**
     * Request code attached to the overlay-permission settings screen that askPermission opens.
     */
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    var permission: Array<String> = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Fallback destination, kept when the task has no usable coordinate. publishData may overwrite
     * both values, and every navigation path reads them at click time.
     */
    var destinationLat = "28.6367764"
    var destinationLng = "77.4023482"
    var gps: String? = null
    var stringArray : Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_details_bg)
        taskID = intent.getIntExtra("id",-1)
        isManager = intent.getBooleanExtra("ShowActions",false)
        pickUpPoint = intent.getBooleanExtra("pickUpPoint",false)
         // Split on commas, so "1.5,2.5" gives ["1.5", "2.5"]; the result is null when the extra
         // is missing.
         stringArray = intent.getStringExtra("GPSCoordinate")?.split(",")?.toTypedArray()

        // Must run before requestTaskDetails, which dereferences viewModel!! and would throw if it
        // were still unset.
        registerObservers()
        // When offline, onCreate skips the request silently, so the no-internet toast in
        // requestTaskDetails does not appear on this path.
        if (NetworkConnection.isConnected(this) ){
            requestTaskDetails()
        }
    }

    override fun registerObservers() {
        super.registerObservers()

        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // Closes the spinner that requestTaskDetails opened and shows the error text using the
        // application context.
        viewModel!!.getError().observe(this,{
            progressBar.dialog.dismiss()
            AlertUtils.showToast(TrackQlikApplication.context!!,it)
        })

    }

    fun requestTaskDetails(){
        if (NetworkConnection.isConnected(applicationContext)) {
            progressBar.show(this, "Please Wait...")
            // Each call adds a new observer to the LiveData that is returned. On success, the task
            // detail is stored in the session before the views are filled.
            viewModel!!.taskListDetailById(taskID,pickUpPoint!!).observe(this, Observer {
                if (it.isSuccess!!) {
                    progressBar.dialog.dismiss()
                    AppSession.geSessionInstance().taskDetailModel = it.resultSet?.taskDetail
                    publishData(it)
                } else {
                    progressBar.dialog.dismiss()
                    // This text is fixed and shown for any unsuccessful result, whatever the
                    // cause.
                    Toast.makeText(this, "username or password is invalid", Toast.LENGTH_LONG)
                        .show()
                }
                progressBar.dialog.dismiss()
            })
        }else{
            AlertUtils.showToast(TrackQlikApplication.context!!,getString(R.string.no_internet))
        }
    }

    fun publishData(response : TaskDetailModelResponse){
        // Captured here so the SMS greeting can use it later.
        val customerNameText = response.resultSet!!.taskDetail!!.customerName


        findViewById<TextView>(R.id.customerName).setText(response.resultSet!!.taskDetail!!.customerName)
        findViewById<TextView>(R.id.customerAddress).setText(response.resultSet!!.taskDetail!!.customerAddress)
        // The created and assigned dates fall back to an empty string, while the customer fields
        // above use !! and throw on null.
        findViewById<TextView>(R.id.tvCreatedDate).setText(response.resultSet?.taskDetail?.createdDateTime?:"")
        findViewById<TextView>(R.id.tvAssignedDate).setText(response.resultSet?.taskDetail?.assignedDateTime?:"")
          // A pickup shows the delivery time, or "-" if it is null. Any other task shows its
          // window as "startBefore - completeBefore", for example "10:00 - 12:00".
          if (pickUpPoint == true){
              findViewById<TextView>(R.id.dateTime).setText("${response.resultSet!!.taskDetail!!.deliveryDateTime ?: "-"}")
          }else
        findViewById<TextView>(R.id.dateTime).setText("${response.resultSet!!.taskDetail!!.startBefore} - ${response.resultSet!!.taskDetail!!.completeBefore}")

        // A null orderID leaves only the bare prefix "Order ID# ".
        if (response.resultSet!!.taskDetail!!.orderID  == null){
            findViewById<TextView>(R.id.orderIdTv).setText("Order ID# ")
        }else{
            findViewById<TextView>(R.id.orderIdTv).setText("Order ID# ${response.resultSet!!.taskDetail!!.orderID}")
        }

        findViewById<TextView>(R.id.taskIdTitle).setText("Task ID# ${response.resultSet!!.taskDetail!!.taskID}")

        val htmlString: String? =  response.resultSet!!.taskDetail!!.description

        // On N and later the compact HTML mode is used; older versions use the one-argument form.
        // A null description leaves the desc view untouched.
        if (htmlString != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                findViewById<TextView>(R.id.desc).setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT))
            } else {
                findViewById<TextView>(R.id.desc).setText(Html.fromHtml(htmlString))
            }
        }


        // A string without a comma, or a lone ",", keeps the fallback destination. For example,
        // "31.5,74.3" gives lat "31.5" and lng "74.3".
        response.resultSet?.taskDetail?.gPSCoordinate?.takeIf {
            it.contains(",") && it !=","
        }?.let { coordinate ->
            val elements = coordinate.split(",")
             // Only the first two parts are used, so "31.5,74.3,9" drops "9", and "31.5," gives an
             // empty lng.
             destinationLat= elements[0]
             destinationLng = elements[1]

        }



        findViewById<TextView>(R.id.status).setText(response.resultSet!!.taskDetail!!.status)
        // Stored in the session next to taskDetail.
        AppSession.geSessionInstance().taskPdid = response.resultSet!!.taskDetail!!.taskPdID


        // Read once here; both the dial and SMS listeners use this captured value.
        val customerContact = response.resultSet!!.taskDetail!!.customerContact

        findViewById<ImageView>(R.id.phoneDailer).setOnClickListener {

            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$customerContact")
            startActivity(intent)

        }
        findViewById<ImageView>(R.id.sms).setOnClickListener {
            val smsNumber = "$customerContact"
            // An SENDTO intent with an smsto: URI opens a messaging app with the body prefilled,
            // for example "Hi, Sam".
            val sendIntent = Intent(Intent.ACTION_SENDTO,Uri.parse( "smsto:"+smsNumber ));
            sendIntent.putExtra("sms_body", "Hi, ${customerNameText}")
            startActivity(sendIntent)
        }

        findViewById<ImageView>(R.id.goToMap).setOnClickListener {

                // State 1 means navigate and show the floating view, and 2 means navigate only.
                // Any other value shows the dialog, which saves the user's choice.
                if (PrefrenceUtils.getOverlayState(this) == 1) {
                    initializeView()
                } else {
                    if (PrefrenceUtils.getOverlayState(this) == 2) {
                        // The navigation URI is pinned to the Google Maps package with mode=d, for
                        // example "google.navigation:q=31.5,74.3&mode=d".
                        val gmmIntentUri = Uri.parse("google.navigation:q=$destinationLat,$destinationLng&mode=d")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage("com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } else {
                        AlertHelper.showCustomAlert(this,getString(R.string.app_name),"Do You Want to Overlay ${getString(R.string.app_name)} App on Map","Yes","No",object : AlertItemClickListener{
                            override fun onClickedPositive() {
                                // This is saved before the permission outcome is known, so later
                                // taps go straight to the state-1 path.
                                PrefrenceUtils.saveOverlayState(this@TaskHistoryDetail,1)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    if (!Settings.canDrawOverlays(this@TaskHistoryDetail)) {
                                        askPermission()
                                    }
                                }
                                    // Before M there is no runtime overlay permission, so the view
                                    // starts at once. On M and later it starts only if the
                                    // permission is granted now; otherwise the settings screen
                                    // opens and a toast explains why.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        initializeView()
                                    } else {
                                        //If the draw over permission is not available open the settings screen
                                        //to grant the permission.
                                        if (Settings.canDrawOverlays(this@TaskHistoryDetail)) {
                                            initializeView()
                                        } else {
                                            askPermission()
                                            Toast.makeText(
                                                this@TaskHistoryDetail, "You need System Alert Window Permission to do this",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                            }

                            override fun onClickedNegative() {
                                // Remembers the "No" choice so later taps navigate without the
                                // dialog or the overlay.
                                PrefrenceUtils.saveOverlayState(this@TaskHistoryDetail,2)
                                val gmmIntentUri = Uri.parse("google.navigation:q=$destinationLat,$destinationLng&mode=d")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                mapIntent.setPackage("com.google.android.apps.maps")
                                startActivity(mapIntent)
                            }

                        })
                    }

                }
        }

        // Only shown when the launching screen passed ShowActions as true.
        if(isManager){
            findViewById<LinearLayout>(R.id.agentView).setVisibility(View.VISIBLE)
            findViewById<AppCompatTextView>(R.id.tvAgentName).setText(response.resultSet?.taskDetail?.agent?:"")
        }

        findViewById<LinearLayout>(R.id.viewPagerContainer).setVisibility(View.VISIBLE)
        // The pager is built only after every view above has been filled.
        setViewPagerAdapter(response)


    }

    internal fun askPermission() {
        // Opens the system overlay-permission screen for this app's own package.
        startActivityForResult(
            Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            ),
            CODE_DRAW_OVER_OTHER_APP_PERMISSION
        )
    }

    internal fun initializeView() {
        // Starts navigation first, then FloatingViewService; the service intent is kept in
        // startIntent.
        val gmmIntentUri = Uri.parse("google.navigation:q=$destinationLat,$destinationLng&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
         startIntent = Intent(this@TaskHistoryDetail, FloatingViewService::class.java)
        startService(startIntent)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Uses the window token of the currently focused view and does nothing when no view has focus.
     */
    fun hideSoftKeyboard(v: View) {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun setViewPagerAdapter(details: TaskDetailModelResponse) {
        // A new adapter is created on every publish, replacing any earlier one.
        viewPagerAdapter = SummaryPagerAdapter(this@TaskHistoryDetail)
        findViewById<ViewPager2>(R.id.viewPager).adapter = viewPagerAdapter
        // Swiping is off, so pages change only when a tab is selected.
        findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // The no-argument Handler binds to the current thread's looper, so the data is pushed on a
        // later pass after the adapter is attached. A null list leaves that page unchanged.
        Handler().post {
            details.resultSet?.taskDetail?.actionHistory?.let { viewPagerAdapter.updateActionHistoryData(it) }
            details.resultSet?.taskDetail?.additionalInformation?.let { viewPagerAdapter.updateSummaryData(it) }
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab selects page 0.
                findViewById<ViewPager2>(R.id.viewPager).currentItem = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
}
