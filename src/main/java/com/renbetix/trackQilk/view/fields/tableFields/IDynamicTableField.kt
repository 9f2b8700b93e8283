/*
 * Common contract for cells of a dynamic template table. Each cell exposes its inflated view,
 * builds its UI and listeners, can react to a product update, and reports its value both as a
 * DynamicForm and back into its source item.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import android.view.View
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTableValue

interface IDynamicTableField {
    val containerView: View?
    fun setUI()
    fun registerListeners()
    fun onProductUpdated(product: ProductListResult.Product)
    /**
     * The shown implementations return an empty string when the field is valid.
     */
    fun validate() : String
    fun getFilledData() : DynamicForm
    fun getFieldData() : LstTaskTemplateTableValue?
    var fieldPosition: Int

    // No-op unless a field needs to react to external value updates.
    fun onValueUpdate(value:String){

    }
}
