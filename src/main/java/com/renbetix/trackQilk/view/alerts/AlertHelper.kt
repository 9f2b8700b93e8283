/*
 * Builds and shows a non-cancelable dialog from a data-bound custom layout, fills its title,
 * message and buttons from the arguments, and reports which button closed it through an
 * AlertItemClickListener. The dialog is shown before its views are filled. Each button dismisses
 * the dialog before calling the listener. The shown dialog is returned so the caller can also
 * dismiss it in code.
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
import com.renbetix.trackQilk.databinding.CustomAlertLayoutBinding

object AlertHelper {

    fun showCustomAlert(
        context: Context,
        title: String? = null,
        message: String? = null,
        positiveBtnText: String,
        negativeBtnText: String? = null,
        alertItemClickListener: AlertItemClickListener
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customLayoutBinding = DataBindingUtil.inflate<CustomAlertLayoutBinding>(
            inflater,
            R.layout.custom_alert_layout,
            null,
            false
        )

        builder.setView(customLayoutBinding.root)
        // Back presses and outside touches don't close it, so the user can only leave through the
        // two buttons.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        // A transparent window background means only the layout's own background is drawn around
        // the content.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        customLayoutBinding.apply {
            // Both null and "" hide the view rather than showing an empty line; the message and
            // negative button follow the same rule.
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = title
            }

            if (message.isNullOrEmpty()) {
                tvMessage.visibility = View.GONE
            } else {
                tvMessage.text = message
            }

            if (negativeBtnText.isNullOrEmpty()) {
                btnNegative.visibility = View.GONE
            } else {
                btnNegative.text = negativeBtnText
            }
            btnPositive.text = positiveBtnText

            // This handler is attached even when the button is hidden. Dismissal comes first, so
            // the listener runs with the dialog already closed.
            btnNegative.setOnClickListener {
                alertDialog.dismiss()
                alertItemClickListener.onClickedNegative()
            }
            btnPositive.setOnClickListener {
                alertDialog.dismiss()
                alertItemClickListener.onClickedPositive()
            }
        }

        return alertDialog
    }
}
