/*
 * Lists products with their name and code in a two-text row from item_list_layout. The displayed
 * list starts as the constructor list and can be swapped through filterList, which then makes the
 * attached view redraw, so count, items and views all read whatever dataList holds at that moment.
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
import com.renbetix.trackQilk.model.ProductListResult

class ProductSpinnerList(
    private val mContext: Context,
    list: List<ProductListResult.Product>
) :
    BaseAdapter() {
    private var dataList: List<ProductListResult.Product> = ArrayList()

    private var itemChecked: ArrayList<Boolean>? = null
    private var data: ArrayList<ProductListResult.Product>? = null

    init {
        dataList = list
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Unlike ProductSpinnerAdapter this returns the product itself, so callers can read the
     * clicked entry from the currently shown list.
     */
    override fun getItem(position: Int): Any? {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is reused when present, and both texts are set on every call, so no value
        // stays behind from an earlier position.
        val view: View = convertView ?: LayoutInflater.from(mContext).inflate(
            R.layout.item_list_layout,
            parent, false
        )
        val txtView = view.findViewById<TextView>(R.id.Producttitle)
        val txtCode = view.findViewById<TextView>(R.id.code)
        txtView.text = dataList[position].name
        txtCode.text = dataList[position].code


        return view
    }

    /**
     * Lint flags notifyDataSetChanged as too broad, and the annotation silences that warning for
     * this method.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun filterList(filterdNames: ArrayList<ProductListResult.Product>) {
        // The given list becomes the shown list itself, so later changes to it show up on the next
        // redraw. An empty list leaves a count of zero.
        dataList = filterdNames
        notifyDataSetChanged()
    }
}
