/*
 * Builds a dialog holding a spinner, plus a text beside it when a title is given. It stores the
 * dialog from the latest show in dialog, and dismiss closes that one. Calling show again replaces
 * the stored reference, so dismiss reaches only the newest dialog.
 */
package com.renbetix.trackQilk.utility

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A dialog with a spinner and an optional message, shown while a request runs.
 */
class CustomProgressBar {

    lateinit var dialog: Dialog

    fun show(context: Context): Dialog {
        return show(context, null)
    }

    fun show(context: Context, title: CharSequence?): Dialog {
        val layout = LinearLayout(context)
        layout.gravity = Gravity.CENTER_VERTICAL
        // Padding values are raw pixels, not dp.
        layout.setPadding(48, 48, 48, 48)
        layout.addView(ProgressBar(context))
        if (title != null) {
            val text = TextView(context)
            text.text = title
            text.setPadding(32, 0, 0, 0)
            layout.addView(text)
        }
        dialog = Dialog(context)
        dialog.setContentView(layout)
        // Back presses and taps outside the dialog do not close it; only dismiss does.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    fun dismiss() {
        // A dismiss before any show does nothing, instead of raising
        // UninitializedPropertyAccessException.
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }
}
