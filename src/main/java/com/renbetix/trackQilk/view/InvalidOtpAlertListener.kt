/*
 * Alert listener that passes its seek bar to the fragment's invalidateSeekBar whichever button is
 * pressed; StartOtpListener shows it when an entered OTP does not match.
 */
package com.renbetix.trackQilk.view

import android.widget.SeekBar
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

internal class InvalidOtpAlertListener(private val fragment: DynamicFormFragment, private val seekBar: SeekBar) : AlertItemClickListener {
    override fun onClickedPositive() {
        fragment.invalidateSeekBar(seekBar)
    }

    override fun onClickedNegative() {
        fragment.invalidateSeekBar(seekBar)
    }
}
