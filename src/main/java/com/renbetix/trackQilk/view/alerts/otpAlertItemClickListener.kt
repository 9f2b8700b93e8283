/*
 * Callbacks for a dialog's two buttons, where the positive one receives an OTP string.
 */
package com.renbetix.trackQilk.view.alerts

interface otpAlertItemClickListener {
  fun onClickedPositive(otp: String)
  fun onClickedNegative()
}
