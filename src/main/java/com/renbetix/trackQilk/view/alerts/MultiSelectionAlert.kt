/*
 * Shows a non-cancelable dialog with a searchable list of strings and reports one tapped item
 * through an ItemClickListner. The instance keeps the full list in itemArr and the adapter in
 * adapter. That lets the search box's text watcher call filter, which rebuilds the matches from
 * the full list and hands them to the adapter. Both fields are set in showCustomAlert, so filter
 * has nothing to work on until that has run.
 */
package com.renbetix.trackQilk.view.alerts

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.ProductSpinnerBinding
import com.renbetix.trackQilk.view.adapters.MultiSelectionAdapter
import java.util.Locale

class MultiSelectionAlert{

    /**
     * The full, unfiltered item list. filter always searches this list, not the adapter's current
     * contents.
     */
    var itemArr:ArrayList<String>? = ArrayList()
    var checkedValue : ArrayList<String>? = null
    var otp: String? = null
    var adapter: MultiSelectionAdapter? = null
    fun showCustomAlert(
        context: Context,
        title: String? = null,
        data: ArrayList<String>?,
        listener: ItemClickListner
    ): AlertDialog.Builder {
        // data must not be null, because the adapter uses itemArr!!; a click reads the shown
        // (filtered) item from the adapter.
        itemArr = data
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customLayoutBinding = DataBindingUtil.inflate<ProductSpinnerBinding>(
            inflater,
            R.layout.product_spinner,
            null,
            false
        )

        builder.setView(customLayoutBinding.root)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        adapter = MultiSelectionAdapter(context,itemArr!!)
        // The listener is notified before the dialog is dismissed, so it runs while the dialog is
        // still up.
        customLayoutBinding.listItem.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = adapter!!.getItem(position) as String
            listener.onItemSelect(selectedItem)
            println("Choosen Country = : " + selectedItem)
            alertDialog.dismiss()
        }
        customLayoutBinding.listItem.adapter = adapter
        //--------------- Seraching Filter ----------------------------
        customLayoutBinding.search.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // This runs on every edit, so the list narrows as the user types and widens again as
            // text is deleted.
            override fun afterTextChanged(editable: Editable) {
                //after the change calling the method and passing the search input
                filter(editable.toString())

            }
        })
        customLayoutBinding.apply {
            if (title.isNullOrEmpty()) {
                tvTitle.visibility = View.GONE
            } else {
                tvTitle.text = title
            }
            // Cancel closes the dialog without calling the listener.
            cancel.setOnClickListener {
                alertDialog.dismiss()
            }
        }

        return builder
    }
    /**
     * A case-insensitive substring match in the default locale, keeping the original order. For
     * items ["India","Indonesia","Chad"] and text "ind", the matches are ["India","Indonesia"].
     * Empty text matches every item. If itemArr is null, the adapter is left unchanged.
     */
    fun filter(text:String){
       var list:ArrayList<String> = ArrayList()
        itemArr?.let { items ->
            for(item in items){
                if(item.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))){
                    list.add(item)
                }
            }
            adapter?.filterList(list)
        }
    }
}
