/*
 * Shows a non-cancelable dialog that lists product rows under a title, a three-column header and a
 * grand-total line. Each TaskTableInfo becomes one MainProductFieldRow, added to the dialog's
 * container in list order. Only the close button dismisses the dialog. The builder is returned,
 * and the dialog is already on screen by then.
 */
package com.renbetix.trackQilk.view.alerts

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.DialogProductListBinding
import com.renbetix.trackQilk.model.TaskTableInfo
import com.renbetix.trackQilk.view.fields.MainProductFieldRow

object MainProductDialog {

    fun showAlert(context: Context,
                  title: String?,
                  grandTotalName: String?,
                  grandTotal: String?,
                  headerList: List<String>?,
                  productTable: List<TaskTableInfo>?): AlertDialog.Builder {

        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayoutBinding = DataBindingUtil
            .inflate<DialogProductListBinding>(inflater, R.layout.dialog_product_list, null, false)

        builder.setView(dialogLayoutBinding.root)
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()

        dialogLayoutBinding.apply {
            imgBtnClose.setOnClickListener { alertDialog.dismiss() }
            // A null text falls back to "-". For example, grandTotalName "Total" gives the label
            // "Total: ", while null gives "-: ".
            tvTitle.text = title ?: "-"
            grandTitleLabel.text = "${grandTotalName ?: "-"}${": "}"
            grandTitleTv.text = grandTotal ?: "-"

            // Up to three header names fill the columns in order, and missing ones become "". For
            // example, ["Item","Qty"] leaves the price column blank. A null list leaves the
            // layout's own texts in place.
            headerList?.let {
                tvProductName.text = if (it.isNotEmpty()) it[0] else ""
                tvQuantity.text = if (it.size > 1) it[1] else ""
                tvPrice.text = if (it.size > 2) it[2] else ""
            }

            // This running position is passed to each row: 0 for the first item, 1 for the second,
            // and so on.
            var index=0
            productTable?.let { list ->
                list.forEach { info ->
                    val row = MainProductFieldRow(context, info,index)
                    viewProducts.addView(row.view)
                    index++
                }
            }
        }

        return builder
    }

}
