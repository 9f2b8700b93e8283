/*
 * Shows AdditionalInformation entries in a RecyclerView, with rows made and filled by
 * DashboardViewHolder. The count follows listData, and every bind passes the shared
 * ItemClickListener so that a row can report its item and position.
 */
package com.renbetix.trackQilk.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.model.AdditionalInformation
import com.renbetix.trackQilk.view.adapters.viewholders.DashboardViewHolder

class DashboardListAdapter(
    var listData: List<AdditionalInformation>,
    val listener: ItemClickListener
) : RecyclerView.Adapter<DashboardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DashboardViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: DashboardViewHolder, position: Int) {
        holder.bind(listData.get(position), listener)

    }



}
