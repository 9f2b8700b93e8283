/*
 * Shows one collection record as five plain text fields. It takes no listener, so these rows are
 * display-only.
 */
package com.renbetix.trackQilk.view.adapters.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renbetix.trackQilk.databinding.ItemCollectionRowBinding
import com.renbetix.trackQilk.model.CollectionData

class CollectionViewHolder(val binding: ItemCollectionRowBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(collection: CollectionData){
        binding.tvCodeAmount.text = collection.receievedCollection ?: ""
        binding.tvAmountCollected.text = collection.actualCollection ?: ""
        binding.tvDate.text = collection.date ?: ""
        // taskID is not a String, so it is turned into one. A null ID leaves an empty field, like
        // the other fields.
        binding.tvTaskId.text = collection.taskID?.toString() ?: ""
        binding.tvOrderId.text = collection.orderID ?: ""
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): CollectionViewHolder {
            val binding = ItemCollectionRowBinding.inflate(inflater, parent, false)
            return CollectionViewHolder(binding)
        }
    }
}
