/*
 * Shows whatever list it currently holds and does no filtering itself; filterList swaps in a list
 * that the caller has already narrowed. Positions, items and ids all refer to the current list. An
 * id is just the row index, so the same item can get a different id after a filter.
 */
package com.renbetix.trackQilk.view.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renbetix.trackQilk.R

/**
 * List of MultiSelectionAlert: one text row per item, narrowed through filterList. getItem reads
 * the shown (filtered) list.
 */
class MultiSelectionAdapter(private val mContext: Context, list: ArrayList<String>) : BaseAdapter() {
    private var dataList: ArrayList<String> = list

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): Any = dataList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses convertView when one is given. Every row comes from drop_down_item and has its
        // tvItem text overwritten, so no old text remains on a reused row.
        val view: View = convertView ?: LayoutInflater.from(mContext).inflate(
            R.layout.drop_down_item,
            parent, false
        )
        view.findViewById<TextView>(R.id.tvItem).text = dataList[position]
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterdNames: ArrayList<String>) {
        // The list is kept as given rather than copied, so the caller's later changes to it change
        // what the adapter shows.
        dataList = filterdNames
        notifyDataSetChanged()
    }
}
