/*
 * Callback for AlertHelper's two buttons, called after the dialog is dismissed.
 */
package com.renbetix.trackQilk.view.alerts

interface AlertItemClickListener {
    fun onClickedPositive()
    fun onClickedNegative()
}
