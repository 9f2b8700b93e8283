/*
 * Renders one dashboard grid card from an AdditionalInformation entry. The dataType decides
 * whether the card shows a link button or a text value. The link button reports the entry and its
 * position to the listener. A spacer view is visible only on the first card.
 */
package com.renbetix.trackQilk.view.adapters.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.RowDashboardGridItemBinding
import com.renbetix.trackQilk.model.AdditionalInformation
import com.renbetix.trackQilk.view.adapters.ItemClickListener

class DashboardViewHolder(val binding: RowDashboardGridItemBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(info: AdditionalInformation, listener: ItemClickListener) {
        binding.emptyView.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
        binding.tvTitle.text = info.label

        // Only the exact strings "Link" and "Text" change the button and the sub text. With any
        // other dataType, both keep the visibility they had before this bind.
        when(info.dataType){
            "Link" -> {
                binding.btnLink.visibility = View.VISIBLE
                binding.tvSub.visibility = View.GONE

                binding.btnLink.setOnClickListener {
                    listener.onClickedItem(info, adapterPosition)
                }
            }
            "Text" -> {
                binding.btnLink.visibility = View.GONE
                binding.tvSub.visibility = View.VISIBLE
                binding.tvSub.text = info.value
            }
        }

        // Card colours cycle through the listing palette by position
        binding.root.context?.let {
            val colors = it.resources.getIntArray(R.array.listing_colors)
            // The modulo wraps the position into the palette. With four colours, position 5 gets
            // index 1 and position 4 gets index 0.
            val selectedIndex = adapterPosition % colors.size
            val color = colors[selectedIndex]
            binding.cardView.setCardBackgroundColor(color)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): DashboardViewHolder {
            val binding = RowDashboardGridItemBinding.inflate(inflater, parent, false)
            return DashboardViewHolder(binding)
        }
    }
}
