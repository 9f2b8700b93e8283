/*
 * Request-code constants and intent launchers for screens that leave the current view. One opens
 * the caption screen from a fragment for a result, and the others hand a phone number to the
 * system SMS or dialer apps. The caption result arrives in the fragment's onActivityResult with
 * RQ_CAPTION_ACTIVITY, so the request codes must stay distinct.
 */
package com.renbetix.trackQilk.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.renbetix.trackQilk.quickhelper.BaseFragment
import com.renbetix.trackQilk.view.AddCaptionActivity

object ViewUtils {

    const val RQ_BARCODE_ACTIVITY = 200
    const val RQ_SIGNATURE_ACTIVITY = 300
    const val RQ_USER_SELECTION = 500
    const val RQ_CAPTION_ACTIVITY = 4000


    //Opens AddCaptionActivity for the given image path
    fun startCaptionActivity(
        fragment: BaseFragment,
        uriPath: String,
        captionFlagMandatory: Boolean
    ) {
        // Launching through the fragment routes the result back to that fragment, not to its host
        // activity.
        fragment.startActivityForResult(
            Intent(
                fragment.context,
                AddCaptionActivity::class.java
            ).apply {
                // AddCaptionActivity must read the same "myData" and "captionMandatory" keys.
                putExtra("myData", uriPath)
                putExtra("captionMandatory", captionFlagMandatory)
            },
            RQ_CAPTION_ACTIVITY
        )
    }

    //Opens default message application directly
    fun sendSms(context: Context, phoneNumber: String, customerName: String) {
        val uri = "smsto:" + phoneNumber
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
        // Prefills the message body with a greeting. The number is concatenated into the URI
        // without encoding.
        smsIntent.putExtra("sms_body", "Hi, $customerName")
        context.startActivity(smsIntent)
    }

    //Opens default dialing application directly with a number entered
    fun dialNumber(context: Context, phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        context.startActivity(intent)
    }

}
