/*
 * Shows a non-cancelable dialog that lists the template products, with a search box that narrows
 * the list; tapping a product hands it back through productClickListner. showCustomAlert fills the
 * shared productList, builds the adapter and wires the listeners. The top-level filter reads that
 * same productList and adapter, so it has an effect only after showCustomAlert has run. Each
 * search is matched against the full productList, so deleting search text brings products back.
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
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.ProductSpinnerBinding
import com.renbetix.trackQilk.model.ProductListResult.Product
import com.renbetix.trackQilk.view.adapters.ProductSpinnerList

object ProductSpinner {
  var otp: String? = null
  /**
   * Holds the full, unfiltered set of products, and filter always searches this list rather than
   * the adapter's current contents.
   */
  var productList:MutableList<Product> = ArrayList()
  /**
   * Replaced on every showCustomAlert call, and filter does nothing while it is still null.
   */
  var adapter: ProductSpinnerList? = null
  var checkedValue: ArrayList<String>? = null
  fun showCustomAlert(
      context: Context,
      title: String? = null,
      message: String? = null,
      positiveBtnText: String,
      negativeBtnText: String? = null,
      productClickListner: productClickListner
    ): AlertDialog.Builder {
    val builder = AlertDialog.Builder(context)
    val inflater =
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val binding: ProductSpinnerBinding =
      DataBindingUtil.inflate(inflater, R.layout.product_spinner, null, false)
    builder.setView(binding.root)
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    // Cleared before refilling so reopening does not duplicate products; it stays empty when
    // the template has no products.
    productList.clear()
    productList.addAll(Singleton.getTemplateProductList())


    adapter = ProductSpinnerList(context, productList)


    // Picking a product reports it to the caller and then closes the dialog, while the cancel
    // button closes the dialog without any callback.
    binding.listItem.setOnItemClickListener { _, view, position, _ ->
      val textContent = view.findViewById<TextView>(R.id.Producttitle)

      val selectedProduct = adapter!!.getItem(position) as Product
      productClickListner.onItemSelect(selectedProduct)

      println("Choosen Country = : $selectedProduct")

      dialog.dismiss()
    }
    binding.listItem.adapter = adapter

    binding.search.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable) {
        filter(s.toString())
      }
    })

  if (title == null || title.isEmpty())
      binding.tvTitle.visibility = View.GONE
    else
      binding.tvTitle.text = title
  binding.cancel.setOnClickListener {
    dialog.dismiss()
  }
    return builder
  }

}

/**
 * Keeps the products whose name or code contains text, ignoring case, so "ab" keeps a product
 * named "Cable" and empty text matches every product; name and code must be non-null.
 */
fun filter(text: String) {
  val filteredList = ArrayList<Product>()
  ProductSpinner.productList.forEach {
    if(it.name!!.lowercase().contains(text.lowercase()) || it.code!!.lowercase().contains(text.lowercase())){
      filteredList.add(it)
    }
  }

  ProductSpinner.adapter?.filterList(filteredList)
}
