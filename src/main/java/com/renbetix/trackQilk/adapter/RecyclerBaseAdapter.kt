/*
 * Base RecyclerView adapter holding an item list, a context and one click listener for subclasses,
 * and meeting Filterable with no filter unless a subclass overrides getFilter.
 */
package com.renbetix.trackQilk.adapter

import android.content.Context
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerBaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>(), Filterable {
    var mDataList: List<T>? = null
    protected var mContext: Context? = null
    var recyclerViewItemSelectedListener: RecyclerViewItemSelectedListener? = null


    fun setItemClickListener(listener: RecyclerViewItemSelectedListener) {
        this.recyclerViewItemSelectedListener = listener
    }

    interface RecyclerViewItemSelectedListener {
        fun onItemClicked(position: Int, id: Int, data: Any?)
    }

    /**
     * Returning null means this adapter offers no filtering; subclasses override this to supply a
     * Filter.
     */
    override fun getFilter(): Filter? {
        return null
    }
}
