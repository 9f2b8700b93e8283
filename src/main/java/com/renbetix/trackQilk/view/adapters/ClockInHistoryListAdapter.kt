/*
 * Shows ClockInDetail entries in a RecyclerView, with rows created and filled by
 * ClockInHistoryViewHolder. The row count follows actions, and each bind passes the shared
 * ActionClickListener so that a row can ask for map navigation.
 */
package com.renbetix.trackQilk.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.model.ClockInDetail
import com.renbetix.trackQilk.view.adapters.viewholders.ClockInHistoryViewHolder

class ClockInHistoryListAdapter(
    var actions: List<ClockInDetail>,
    val listener: ActionClickListener
) : RecyclerView.Adapter<ClockInHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClockInHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ClockInHistoryViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    override fun onBindViewHolder(holder: ClockInHistoryViewHolder, position: Int) {
        // The position from RecyclerView is below actions.size, so the lookup stays in range.
        holder.bind(actions.get(position), listener)

    }



}
