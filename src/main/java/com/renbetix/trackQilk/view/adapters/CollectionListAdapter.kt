/*
 * Shows CollectionData entries in a RecyclerView, with CollectionViewHolder creating and filling
 * each row. The count follows data, and unlike the other list adapters here it gives rows no
 * listener, so bound rows get only their data item.
 */
package com.renbetix.trackQilk.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.model.CollectionData
import com.renbetix.trackQilk.view.adapters.viewholders.CollectionViewHolder

class CollectionListAdapter(
    var data:ArrayList<CollectionData>
) : RecyclerView.Adapter<CollectionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return CollectionViewHolder.create(layoutInflater, parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(
            data.get(position))
    }
}
