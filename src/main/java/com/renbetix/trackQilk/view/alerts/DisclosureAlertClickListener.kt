/*
 * Callback for the single button of LocationDisclosureAlert's dialog.
 */
package com.renbetix.trackQilk.view.alerts

interface DisclosureAlertClickListener {
    fun onClickedOk()
}
