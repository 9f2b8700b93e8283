/*
 * Full-screen, title-less host that places a DashboardFragment into fragmentContainer and asks for
 * confirmation before leaving.
 */
package com.renbetix.trackQilk.view

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

internal class DashboardActivity : MvvmBaseActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this call comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setContentView(R.layout.activity_dashbaord)
        replaceFragment(R.id.fragmentContainer, DashboardFragment())
    }

    /**
     * Back never closes the screen directly: only the dialog's positive button finishes it, and
     * the negative handler does nothing.
     */
    override fun onBackPressed() {
        AlertHelper.showCustomAlert(this, getString(R.string.app_name), "Do You really want to exit", "Yes", "No", object : AlertItemClickListener {
            override fun onClickedPositive() {
                finish()
            }

            override fun onClickedNegative() {

            }
        })
    }
}
