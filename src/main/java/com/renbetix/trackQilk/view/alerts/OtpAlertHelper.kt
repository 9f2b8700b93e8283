/*
 * Shows a non-cancelable dialog with an OTP entry field and reports the outcome to an
 * otpAlertItemClickListener. The positive button only closes the dialog when the field holds text.
 * That text is stored in the shared otp field and also passed to the listener. The negative button
 * closes the dialog and calls onClickedNegative. The builder is returned after the dialog is
 * shown.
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
import com.renbetix.trackQilk.databinding.OtpAlertLayoutBinding

object OtpAlertHelper {
    /**
     * Holds the last confirmed code. Because it lives on an object, it is shared by all calls and
     * kept until the next confirm overwrites it.
     */
    var otp: String? = null
    fun showCustomAlert(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveBtnText: String,
        negativeBtnText: String? = null,
        alertItemClickListener: otpAlertItemClickListener
    ): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customLayoutBinding = DataBindingUtil.inflate<OtpAlertLayoutBinding>(
            inflater,
            R.layout.otp_alert_layout,
            null,
            false
        )

        builder.setView(customLayoutBinding.root)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        customLayoutBinding.apply {
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = title
            }
            if (negativeBtnText.isNullOrEmpty()) {
                btnNegative.visibility = View.GONE
            } else {
                btnNegative.text = negativeBtnText
            }
            btnPositive.text = positiveBtnText
            btnNegative.setOnClickListener {
                alertDialog.dismiss()
                alertItemClickListener.onClickedNegative()
            }
            btnPositive.setOnClickListener {

                // Any non-empty text passes, with no length or digit check. Empty input shows the
                // error on the field and keeps the dialog open.
                if (editOTP.text.toString().isNotEmpty()) {
                    alertDialog.dismiss()
                    otp = editOTP.text.toString()
                    alertItemClickListener.onClickedPositive(otp!!)

                } else {
                    editOTP.error = "Enter OTP"
                }

            }
        }
        return builder
    }
}
