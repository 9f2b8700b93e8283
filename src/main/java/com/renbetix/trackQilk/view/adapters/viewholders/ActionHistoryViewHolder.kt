/*
 * Fills one action-history row with a bold-labelled status and date, a colour tint on the action
 * icon, and a map button. The adapter gets holders from create and calls bind for each position.
 * bind sets every view and the click listener again each time, so a recycled holder takes on the
 * current entry's values.
 */
package com.renbetix.trackQilk.view.adapters.viewholders

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.databinding.RowActionHistoryItemBinding
import com.renbetix.trackQilk.model.TaskActionHistory
import com.renbetix.trackQilk.view.adapters.ActionClickListener

class ActionHistoryViewHolder(val binding: RowActionHistoryItemBinding) : RecyclerView.ViewHolder(
    binding.root
){
    fun bind(action: TaskActionHistory, listener: ActionClickListener) {
        // A null status or date becomes an empty string, so the row still shows the bold label on
        // its own.
        binding.tvStatus.text = toHtml("<b>Status:</b> ${action.action ?: ""}")
        binding.tvStatusUpdateDate.text = toHtml("<b>Date:</b> ${action.actionDateTime ?: ""}")

        val colorString = action.actionColor
        if (!colorString.isNullOrEmpty()) {
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read.
                // The catch then applies the same fixed colour used when no colour is given.
                binding.imvAction.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.MULTIPLY);
            } catch(e: Exception) {
                binding.imvAction.setColorFilter(Color.parseColor("#777777"), PorterDuff.Mode.MULTIPLY);
            }
        } else {
            binding.imvAction.setColorFilter(Color.parseColor("#777777"), PorterDuff.Mode.MULTIPLY);
        }

        binding.goToMap.visibility = if( action.GPSCoordinate?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.goToMap.setOnClickListener {
            listener.onMapNavigationSelected(action.GPSCoordinate!!)
        }
    }

    @Suppress("DEPRECATION")
    private fun toHtml(text: String): Spanned {
        // The two-argument Html.fromHtml exists from API 24. Older devices use the one-argument
        // form, whose deprecation warning is suppressed above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(text)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ActionHistoryViewHolder {
            val binding = RowActionHistoryItemBinding.inflate(inflater, parent, false)
            return ActionHistoryViewHolder(binding)
        }
    }
}
