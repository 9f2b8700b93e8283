/*
 * Lists the clock-in records stored on the session user and lets each record open its location in
 * Google Maps; the close icon behaves like the back button.
 */
package com.renbetix.trackQilk.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.AppSession
import com.renbetix.trackQilk.databinding.ActivityClockInHistoryBinding
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.renbetix.trackQilk.view.adapters.ActionClickListener
import com.renbetix.trackQilk.view.adapters.ClockInHistoryListAdapter

class ClockInHistoryActivity : MvvmBaseActivity<Any>() {
    lateinit var binding: ActivityClockInHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clock_in_history)
        setUI()
    }

    private fun setUI() {
        val userRes = AppSession.geSessionInstance().userInfo
        val adapter = ClockInHistoryListAdapter(
            userRes?.clockinDetails ?: ArrayList(),
            object : ActionClickListener {
                override fun onMapNavigationSelected(coordinates: String) {
                    // For coordinates "12.5,77.6" this builds geo:12.5,77.6?z=21, a geo URI at
                    // zoom level 21.
                    val gmmIntentUri = Uri.parse("geo:$coordinates?z=21")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // If no app can take the intent, the tap does nothing instead of throwing
                    // ActivityNotFoundException.
                    if (mapIntent.resolveActivity(packageManager) != null) {
                        startActivity(mapIntent)
                    }
                }

            })
        binding.clockInRv.apply {
            layoutManager = LinearLayoutManager(this@ClockInHistoryActivity)
            // The this qualifier sets the RecyclerView's own property; a bare adapter on the left
            // would name the local val.
            this.adapter = adapter
        }
        addEventListeners()
    }

    private fun addEventListeners() {
        binding.imvCancel.setOnClickListener {
            onBackPressed()
        }
    }
}
