/*
 * Callback through which a table field reports changes to its owner, such as
 * ProductPriceTableField handing on a product picked in its chooser.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTableValue

interface FieldValueChangeListener {
    fun onProductChanged(product: ProductListResult.Product)
    fun onValue(value: String, item: LstTaskTemplateTableValue?, fieldPosition: Int)
}
