/*
 * Shows a non-cancelable dialog with a customer signature image that Glide loads from url, or a
 * "not found" message in its place when url is null or empty. The title and the negative button
 * are hidden when their text is null or empty. Each button closes the dialog before calling the
 * matching signatureAlertClickListener method. The dialog is already showing when the builder is
 * returned.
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
import com.renbetix.trackQilk.databinding.SignatureAlertLayoutBinding
import com.bumptech.glide.Glide

object SignatureAlertHelper {
 var otp: String? = null

  fun showCustomAlert(
      context: Context,
      title: String? = null,
      url: String? = null,
      positiveBtnText: String,
      negativeBtnText: String? = null,
      signatureAlertClickListener: signatureAlertClickListener
    ): AlertDialog.Builder {
    val builder = AlertDialog.Builder(context)
    val inflater =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val binding: SignatureAlertLayoutBinding =
      DataBindingUtil.inflate(inflater, R.layout.signature_alert_layout, null, false)
    builder.setView(binding.root)
    // With cancel turned off, the back key and touches outside do not close the dialog, so it can
    // only end through one of its buttons.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()


  if(title == null || title.isEmpty())
      binding.tvTitle.visibility = View.GONE
    else
      binding.tvTitle.text = title
     if(url == null || url.isEmpty()){
       binding.customerImage.visibility = View.GONE
       binding.hideStatus.text = "Customer Signature Not Found"
       binding.hideStatus.visibility = View.VISIBLE
     }else{

       // Glide loads the image asynchronously, so it may appear after the dialog is already
       // visible.
       Glide.with(context).load(url).into(binding.customerImage)
     }
    if (negativeBtnText == null || negativeBtnText.isEmpty())
      binding.btnNegative.visibility = View.GONE
    else
      binding.btnNegative.text = negativeBtnText
    binding.btnPositive.text = positiveBtnText
   binding.btnNegative.setOnClickListener {
     dialog.dismiss()
     signatureAlertClickListener.onClickedNegative()
   }
   binding.btnPositive.setOnClickListener {
     dialog.dismiss()
     signatureAlertClickListener.onClickedPositive()
   }
    return builder
  }


}
