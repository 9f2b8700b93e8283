/*
 * Callbacks that SignatureAlertHelper calls after it closes its dialog on a button press.
 */
package com.renbetix.trackQilk.view.alerts

interface signatureAlertClickListener {
  fun onClickedPositive()
  fun onClickedNegative()
}
