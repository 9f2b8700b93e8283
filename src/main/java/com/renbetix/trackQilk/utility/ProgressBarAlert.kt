/*
 * Shows a single reusable ProgressDialog with the please_wait text, creating it on the first
 * showProgress call; calls made while it is showing do nothing, and dismissProgress does nothing
 * before the first show.
 */
package com.renbetix.trackQilk.utility

import android.app.ProgressDialog
import android.content.Context
import com.renbetix.trackQilk.R

class ProgressBarAlert(val context: Context) {

    var pogressDialog: ProgressDialog? = null

    fun showProgress(){
        if (pogressDialog != null && pogressDialog!!.isShowing){
            return
        }
        if (pogressDialog == null){
            pogressDialog = ProgressDialog(context)
        }
        pogressDialog!!.setMessage(context.getString(R.string.please_wait))
        pogressDialog!!.show()
    }

    fun dismissProgress(){
        pogressDialog?.dismiss()
    }

}
