/*
 * Shows one agent as a four-line label and reports taps on the whole row by position.
 */
package com.renbetix.trackQilk.view.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.databinding.RowUserListItemBinding
import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.view.ItemClickListener

class AgentViewHolder(val binding: RowUserListItemBinding) : RecyclerView.ViewHolder(binding.root){

    fun bind(user: Agent, callback: ItemClickListener) {
        binding.tvUserName.text = "Agent Username" + ":" +  user.username + "\n" +
                "Agent Name" + ":" + user.name + "\n" +
                "Distance From Task" + ":" + user.distanceFromTask + "\n" +
                "Status" + ":" + user.status

        binding.root.setOnClickListener {
            // adapterPosition is read when the tap happens, not when bind runs, so the index
            // follows later list changes. During removal it is RecyclerView.NO_POSITION (-1).
            callback.onClickedItem(adapterPosition)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): AgentViewHolder {
            val binding = RowUserListItemBinding.inflate(inflater, parent, false)
            return AgentViewHolder(binding)
        }
    }
}
