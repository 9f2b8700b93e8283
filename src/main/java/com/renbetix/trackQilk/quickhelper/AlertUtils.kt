/*
 * Shows short toasts and a single-button dialog fragment. When no usable text is given and
 * Singleton reports a logout, the text toast shows a logged-out notice instead.
 */
package com.renbetix.trackQilk.quickhelper

import android.content.Context
import android.widget.Toast

import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.utility.SingleButtonAlert

object AlertUtils {

    fun showToast(context: Context, textResourceId: Int) {
        showToast(context, context.getString(textResourceId))
    }

    fun showToast(context: Context, text: String?) {
        // The notice is used only when text is null or the literal string "null" and the user is
        // logged out. For example, null text while logged in still goes to Toast.makeText
        // unchanged.
        if ((text != null && text != "null") || !Singleton.isUserLoggedOut) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "You have been logged out", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dialog fragment box is shown by this method with the given message
     */
    fun showSingleBtnAlert(activity: BaseActivity, message: String, listener: SingleButtonAlert.AlertActionListener? = null) {
        val singleButtonAlert = SingleButtonAlert.newInstance(message)
        if (listener != null)
            singleButtonAlert.alertActionListener = listener
        singleButtonAlert.show(activity.supportFragmentManager, null)
    }
}
