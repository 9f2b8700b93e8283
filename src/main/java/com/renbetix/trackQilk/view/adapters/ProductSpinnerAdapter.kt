/*
 * Fills a dropdown with products. Each row inflates drop_down_item and shows one text field per
 * product. typeNameField, fixed at construction, picks whether every row shows the product name or
 * its code, and the row count is the size of the list given.
 */
package com.renbetix.trackQilk.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.model.ProductListResult

class ProductSpinnerAdapter(
    private val mContext: Context,
    list: List<ProductListResult.Product>,
    val typeNameField: Boolean
) :
    BaseAdapter() {
    /**
     * Replaced in init by the constructor list, so the empty starting value is never read.
     */
    private var dataList: List<ProductListResult.Product> = ArrayList()

    init {
        dataList = list
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Gives no product back, so a selected item has to be mapped to a product through its
     * position.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused and only its text is reset, so a new view is inflated
        // only when none is given.
        val view: View = convertView ?: LayoutInflater.from(mContext).inflate(
            R.layout.drop_down_item,
            parent, false
        )

        val txtView = view.findViewById<TextView>(R.id.tvItem)
        // With typeNameField true a product is shown by its name, with false by its code.
        if (typeNameField) {
            txtView.text = dataList.get(position).name
        } else {
            txtView.text = dataList.get(position).code
        }

        return view
    }
}
