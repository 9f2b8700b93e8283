/*
 * Shows a non-cancelable dialog, built from a data-bound layout, that explains why background
 * location permission is requested. It tells a DisclosureAlertClickListener when its one button is
 * pressed. The dialog is created and shown inside the call. The caller gets back the builder used
 * to create it, while the shown dialog itself is reachable only from the button handler.
 */
package com.renbetix.trackQilk.view.alerts

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.DialogBgLocationDisclosureBinding

object LocationDisclosureAlert {

    fun showLocationDisclosureAlert(
        context: Context,
        listener: DisclosureAlertClickListener
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customLayoutBinding = DataBindingUtil.inflate<DialogBgLocationDisclosureBinding>(
            inflater,
            R.layout.dialog_bg_location_disclosure,
            null,
            false
        )

        builder.setView(customLayoutBinding.root)
        // Not cancelable, so from the user's side the button is the only way to close the dialog.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        customLayoutBinding.apply {
            // The explanation is fixed here rather than passed in, so every call shows the same
            // text.
            val message= "Reason : Why we need \"ALLOW ALL THE TIME\" background location permission ? \n\nOn Web we have special auto assignment module which assign you new field tasks related to customers nearest to your field location so that you can always travel less to perform your job and make happy customers. That's only possible if we have your latest location all the time.  ( only when you are on Duty in our app)\n\nTo achieve this Please select first option \"Allow all the time\" when our app requests  for location permission after login. \n\nWe only collect your background location when you are \"On-Duty\". To stop your background location you can simply press\"Off Duty\" and our location service stops automatically."
            if (message.isEmpty()) {
                tvDescription.visibility = View.GONE
            } else {
                tvDescription.text = message
            }
            // The dialog is dismissed before onClickedOk runs, so the listener always sees it
            // already closed.
            btnPositive.setOnClickListener {
                alertDialog.dismiss()
                listener.onClickedOk()
            }
        }

        return builder
    }
}
