/*
 * Fills one clock-in history row with two lines, each a bold label followed by a time and a date.
 * The row has a separate map button for the clock-in and the clock-out event. Each button appears
 * only when its own coordinate is non-empty. Its listener passes that coordinate to the shared
 * ActionClickListener.
 */
package com.renbetix.trackQilk.view.adapters.viewholders

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.databinding.RowClockinHistoryItemBinding
import com.renbetix.trackQilk.model.ClockInDetail
import com.renbetix.trackQilk.view.adapters.ActionClickListener

class ClockInHistoryViewHolder(val binding: RowClockinHistoryItemBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(itemDetails: ClockInDetail, listener: ActionClickListener) {

        // A missing time or date becomes an empty string, so with both values null the line is
        // just the bold label and spaces.
        binding.tvClockIn.text = toHtml("<b>Clock In:</b> ${itemDetails.clockIn ?: ""} ${itemDetails.clockInDate ?: ""}")
        binding.tvClockOut.text = toHtml("<b>Clock Out:</b> ${itemDetails.clockOut ?: ""} ${itemDetails.clockOutDate ?: ""}")

        binding.goToClockInMap.visibility = if( itemDetails.clockInGPSCoordinate?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.goToClockOutMap.visibility = if( itemDetails.clockOutGPSCoordinate?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // The listeners are set even when a button is hidden. A GONE view gets no taps, so the !!
        // runs only after a non-empty coordinate made the button visible.
        binding.goToClockInMap.setOnClickListener {
            listener.onMapNavigationSelected(itemDetails.clockInGPSCoordinate!!)
        }

        binding.goToClockOutMap.setOnClickListener {
            listener.onMapNavigationSelected(itemDetails.clockOutGPSCoordinate!!)
        }
    }

    @Suppress("DEPRECATION")
    private fun toHtml(text: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ClockInHistoryViewHolder {
            val binding = RowClockinHistoryItemBinding.inflate(inflater, parent, false)
            return ClockInHistoryViewHolder(binding)
        }
    }
}
