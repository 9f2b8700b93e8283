/*
 * Shows TaskActionHistory entries in a RecyclerView, with each row built and filled by
 * ActionHistoryViewHolder. RecyclerView calls onCreateViewHolder for new rows and onBindViewHolder
 * to fill reused ones, and every bound row gets the same listener.
 */
package com.renbetix.trackQilk.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.model.TaskActionHistory
import com.renbetix.trackQilk.view.adapters.viewholders.ActionHistoryViewHolder

class ActionHistoryListAdapter(
    var actions: List<TaskActionHistory>,
    val listener: ActionClickListener
) : RecyclerView.Adapter<ActionHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ActionHistoryViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: ActionHistoryViewHolder, position: Int) {
        // The position given by RecyclerView is below getItemCount, so it indexes actions
        // directly.
        holder.bind(actions.get(position), listener)

    }



}
