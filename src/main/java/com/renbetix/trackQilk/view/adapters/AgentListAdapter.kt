/*
 * Shows Agent entries in a RecyclerView, with each row created and filled by AgentViewHolder. The
 * row count follows userList, and the same itemClickListener is handed to every row at bind time
 * so that rows can report clicks.
 */
package com.renbetix.trackQilk.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.model.Agent
import com.renbetix.trackQilk.view.ItemClickListener
import com.renbetix.trackQilk.view.adapters.viewholders.AgentViewHolder

class AgentListAdapter(
    var userList: List<Agent>,
    val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<AgentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return AgentViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    override fun onBindViewHolder(holder: AgentViewHolder, position: Int) {
        // The row gets its agent and the shared listener together, so a reused holder is fully
        // refilled for its new position.
        holder.bind(userList[position], itemClickListener)
    }
}
