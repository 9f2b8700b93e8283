/*
 * Alert button listener with empty positive and negative callbacks.
 */
package com.renbetix.trackQilk.view

import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

internal class IsValidatedAlertListener : AlertItemClickListener {
    override fun onClickedPositive() {}
    override fun onClickedNegative() {}
}
