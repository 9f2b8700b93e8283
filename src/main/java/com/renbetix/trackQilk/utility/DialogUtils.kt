/*
 * Offers shortcuts for showing AlertOptionDialog from an activity and for showing short toasts.
 * Each choice-dialog call builds the argument Bundle through Utils, creates the fragment with
 * getInstance, shows it on the activity's support fragment manager and then attaches the listener.
 */
package com.renbetix.trackQilk.utility

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

object DialogUtils {
    fun showChoiceDialog(
        context: AppCompatActivity, alertId: Int, title: String,
        description: String, positiveBtnText: String, negativeBtnText: String,
        listener: AlertOptionDialog.DialogActionSelectedListener
    ) {
        val bundle = Utils.getAlertOptionDialogBundle(alertId, title, description, positiveBtnText, negativeBtnText)
        val alertFragment: AlertOptionDialog = AlertOptionDialog.getInstance(bundle)
        alertFragment.show(context.supportFragmentManager, null)
        // Assigning the listener after show still works because show only commits the fragment
        // transaction asynchronously, so no button can be clicked until the view exists.
        alertFragment.dialogActionSelectedListener = listener
    }

    fun showChoiceDialog(
        context: AppCompatActivity, alertId: Int, title: String,
        description: String, positiveBtnText: String, negativeBtnText: String,
        listener: AlertOptionDialog.DialogActionSelectedListener,
        isCancelable: Boolean
    ) {
        val bundle = Utils.getAlertOptionDialogBundle(alertId, title, description, positiveBtnText, negativeBtnText)
        val alertFragment: AlertOptionDialog = AlertOptionDialog.getInstance(bundle)
        alertFragment.show(context.supportFragmentManager, null)
        alertFragment.setCancelable(false)
        alertFragment.dialogActionSelectedListener = listener
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
