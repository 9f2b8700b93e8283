package com.renbetix.trackQilk.view

import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.Services.GetFloatingIconClick
import com.renbetix.trackQilk.quickhelper.BaseActivity

/**
 * Hosts DynamicFormFragment, passes on the launch extras, and reports keyboard visibility to it.
 */
class FormActivity : BaseActivity() {

    var appContext: Context? = null

    // receiver to receive the floating icon click event and do your stuff
    var receiver: GetFloatingIconClick? = null
    var filter: IntentFilter = IntentFilter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form)

        appContext = this

        val instance: DynamicFormFragment = DynamicFormFragment.getInstance()
        if (intent != null) {
            val bundle = Bundle()
            // Missing extras become -1, null and false.
            bundle.putInt("id", intent.getIntExtra("id", -1))
            bundle.putString("GPSCoordinate", intent.getStringExtra("GPSCoordinate"))
            bundle.putBoolean("pickUpPoint", intent.getBooleanExtra("pickUpPoint", false))
            instance.arguments = bundle
        }

        replaceFragment(R.id.fragmentContainer, instance)

        val rootView = findViewById<LinearLayout>(R.id.rootView)
        // Runs on every layout pass. Example: root height 2000 and visible bottom 1500 give a
        // difference of 500, above 300 (15%), so the keyboard counts as open; a 100 pixel bar
        // stays below it and counts as closed.
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()

            //r will be populated with the coordinates of your view that area still visible.
            findViewById<LinearLayout>(R.id.rootView).getWindowVisibleDisplayFrame(r)
            val heightDiff =
                findViewById<LinearLayout>(R.id.rootView).rootView.height - r.bottom
            if (heightDiff > 0.15 * findViewById<LinearLayout>(R.id.rootView).rootView.height) {// if more than 15% of the screen, so keyboard is showing
                instance.keyBoardIsOpen(true)
            } else {
                instance.keyBoardIsOpen(false)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // A new receiver for the "magicbox" action is created and registered on each resume in
        // place of the previous one; onDestroy unregisters the one held at that point.
        receiver?.let { unregisterReceiver(it) }
        receiver = GetFloatingIconClick()
        filter.addAction("magicbox")
        // From Android 13 a receiver of the app's own broadcast is registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    interface keyBoardInterface {
        fun callBackKeyBoard(isOpen: Boolean)
    }
}
