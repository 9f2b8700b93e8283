/*
 * Turns a list of table template values into rows stacked in one container and keeps each row in
 * fieldsList in the same order. In ordinary tables, Dropdown and Product types get their own field
 * classes and all other types become TableEditField. In price tables, name and code rows become
 * ProductPriceTableField and all others become TableEditField. Each of these edit and
 * product-price rows gets a TableFieldDataUpdateListener, whose callbacks recompute the total cost
 * from the rows' current values. A product change is first pushed to every row, and only then is
 * the total recomputed.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.ViewTableFieldsBlockBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.PriceTableFields
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse

class TableFieldsBlock(private val context: Context,
                       private val tableFields: List<TaskDetailModelResponse.LstTaskTemplateTableValue>,
                       private val isPriceTable: Boolean = false,
                       val agentCan: String = AccessPermission.FIELD_WRITE.value) {

    lateinit var view: View
    private lateinit var binding: ViewTableFieldsBlockBinding
    /**
     * Kept in the same order as tableFields and the container's child views.
     */
    private var fieldsList: MutableList<IDynamicTableField> = arrayListOf()

    /**
     * Inflated detached; the caller attaches view.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        binding = DataBindingUtil.inflate(
                (inflater as LayoutInflater), R.layout.view_table_fields_block, null, false)
        view = binding.root
        setUI()
    }

    fun setUI() {
        // Any agentCan other than FIELD_WRITE makes every row read-only, although each row also
        // checks the item's own actionable flag.
        val enabled = agentCan == AccessPermission.FIELD_WRITE.value

        // Every branch adds one, so each row's position equals its index in tableFields and
        // fieldsList.
        var position = 0
        tableFields.forEach { tableField ->
            val tableFieldUIBuilder: IDynamicTableField
            if (!isPriceTable) {
                when {
                    tableField.tableFieldType == "Dropdown" -> {
                        tableFieldUIBuilder = DropDownTableField(context, tableField, enabled, position)
                        position++
                    }

                    tableField.tableFieldType == "Product" -> {
                        tableFieldUIBuilder = ProductTableField(context, tableField, enabled, position)
                        position++
                    }

                    else -> {
                        tableFieldUIBuilder = TableEditField(context, tableField, enabled,
                                TableFieldDataUpdateListener(), isPriceTable, position)
                        position++
                    }
                }
            } else {
                tableFieldUIBuilder =
                        when (tableField.tableFieldType) {
                            PriceTableFields.FILED_NAME.value,
                            PriceTableFields.FILED_CODE.value -> ProductPriceTableField(context, tableField, enabled,
                                    TableFieldDataUpdateListener(), position)
                            else ->
                                TableEditField(context, tableField, enabled,
                                        TableFieldDataUpdateListener(), isPriceTable, position
                                )
                        }
                position++

            }
            // The view is added and the row is recorded together, so the two lists stay aligned.
            binding.container.addView(tableFieldUIBuilder.containerView)
            fieldsList.add(tableFieldUIBuilder)
        }

        registerListeners()

    }

    fun validate(): String {
        return ""
    }

    /**
     * For TableEditField rows, getFieldData also writes the current text into the shared item; the
     * !! throws if any row returns null.
     */
    fun getBlockFieldsData(): List<TaskDetailModelResponse.LstTaskTemplateTableValue> {
        val previousFieldsData: MutableList<TaskDetailModelResponse.LstTaskTemplateTableValue> = arrayListOf()
        fieldsList.forEach { item ->
            previousFieldsData.add(item.getFieldData()!!)
        }
        return previousFieldsData
    }


    fun registerListeners() {

    }

    /**
     * Builds a new list on each access from every row's getFilledData.
     */
    val filledData: MutableList<DynamicForm>
        get() {
            val filledData: MutableList<DynamicForm> = arrayListOf()
            fieldsList.forEach { view ->
                filledData.add(view.getFilledData())
            }
            return filledData
        }

    /**
     * Reads price, quantity, tax and discount from the rows by type and writes the result into the
     * total-cost row; if several rows share a type, the last one wins.
     */
    private fun calculateTotalCost() {

        var price = 0.0
        var quantity = 0
        var totalCost = 0
        var tax = 0.0
        var discount = 0.0
        var totalCostFiledView: IDynamicTableField? = null

        // getFieldData is called only to read the type, but TableEditField rows also copy their
        // text into their items here.
        fieldsList.forEach { view ->
            if (view.getFieldData()?.tableFieldType == PriceTableFields.FILED_UNIT_PRICE.value)
                // getFilledData turns empty price-table text into "0", so empty rows count as
                // zero.
                price = view.getFilledData().Value?.toDouble() ?: 0.0
            else if (view.getFieldData()?.tableFieldType == PriceTableFields.FILED_ITEM_QUANTITY.value)
                quantity = view.getFilledData().Value?.toInt() ?: 0
            else if (view.getFieldData()?.tableFieldType == PriceTableFields.FILED_TAX.value)
                tax = view.getFilledData().Value?.toDouble() ?: 0.0
            else if (view.getFieldData()?.tableFieldType == PriceTableFields.FILED_DISCOUNT.value)
                discount = view.getFilledData().Value?.toDouble() ?: 0.0
            else if (view.getFieldData()?.tableFieldType == PriceTableFields.FILED_TOTAL_COST.value)
                totalCostFiledView = view
        }

        // Tax and discount are percentages of the gross cost. For example, price 50.0, quantity 3,
        // tax 10 and discount 5 give 150 + 15 − 7.5 = 157.5, which toInt truncates to 157.
        val grossCost = (price * quantity)
        val taxCost = grossCost * (tax / 100)
        val discountCost = grossCost * (discount / 100)
        totalCost = (grossCost + taxCost - discountCost).toInt()
        // Without a total-cost row, nothing is updated.
        totalCostFiledView?.onValueUpdate(totalCost.toString())
    }

    inner class TableFieldDataUpdateListener : FieldValueChangeListener {

        /**
         * The arguments are ignored; any change recomputes the whole total.
         */
        override fun onValue(value: String, item: TaskDetailModelResponse.LstTaskTemplateTableValue?, fieldPosition: Int) {

            calculateTotalCost()
        }

        /**
         * Rows apply the product with their watchers detached, so the total is computed once after
         * all of them have updated.
         */
        override fun onProductChanged(product: ProductListResult.Product) {
            fieldsList.forEach { field ->
                field.onProductUpdated(product)
            }
            calculateTotalCost()
        }
    }
}
