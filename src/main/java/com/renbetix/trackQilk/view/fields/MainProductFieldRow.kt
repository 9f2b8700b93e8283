/*
 * Builds one table row view for a product line item, showing name, price and quantity with "-" for
 * any missing value. Rows alternate background colours by position to form stripes. The
 * constructor inflates the layout and fills it, so the view is ready once the object exists.
 */
package com.renbetix.trackQilk.view.fields

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.MainProductRowBinding
import com.renbetix.trackQilk.model.TaskTableInfo

@SuppressLint("ResourceAsColor")
class MainProductFieldRow(private val context: Context, private val taskTableInfo: TaskTableInfo, private val position: Int) {

    var binding: MainProductRowBinding
    var view: View

    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater, R.layout.main_product_row,
            null, false
        )
        view = binding.root

        setUI()
    }

    fun setUI() {
        binding.tvProductName.text = taskTableInfo.itemName ?: "-"
        binding.tvPrice.text = taskTableInfo.itemPrice?.toString() ?: "-"
        binding.tvQuantity.text = taskTableInfo.quantity?.toString() ?: "-"
        // Even positions get light gray and odd ones white, e.g. rows 0 and 2 are gray and row 1
        // is white.
        if(position % 2 == 0){
            binding.rootView.setBackgroundColor(ContextCompat.getColor(context,R.color.lightgray))
        }else{
            binding.rootView.setBackgroundColor(ContextCompat.getColor(context,R.color.white))
        }


    }
}
