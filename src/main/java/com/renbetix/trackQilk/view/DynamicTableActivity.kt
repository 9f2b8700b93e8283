/*
 * Shows one table field of a task as a screen of editable rows, one TableFieldsBlock per row, and
 * hands the edited field back to the calling fragment. A fragment starts it with
 * launchActivityForResult and a FieldData extra. onCreate reads that extra in parseBundle, then
 * createFields copies the headers and builds blocks from the stored rows. For a price table with
 * write access, the add button builds a blank row from the headers. On back, getFilledData and
 * getFieldsData read every block into the FieldData, which is returned with RESULT_OK.
 */
package com.renbetix.trackQilk.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.adapter.local.Singleton
import com.renbetix.trackQilk.databinding.ActivityDynamicTableBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.PriceTableFields
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.TableData
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTable
import com.renbetix.trackQilk.model.TaskDetailModelResponse.LstTaskTemplateTableValue
import com.renbetix.trackQilk.quickhelper.BaseActivity
import com.renbetix.trackQilk.quickhelper.BaseFragment
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener
import com.renbetix.trackQilk.view.fields.tableFields.TableFieldsBlock

class DynamicTableActivity : BaseActivity() {

    lateinit var binding: ActivityDynamicTableBinding
    var fieldData: FieldData? = null
    /**
     * True only when the field type is exactly "Price Table". It decides whether the add button
     * can show, and it is passed to every block.
     */
    var isPriceTable = false
    /**
     * Holds one block per row on screen, in display order. Stored rows and rows added with the
     * button both land here, and the back handler reads only this list.
     */
    var blocks = mutableListOf<TableFieldsBlock>()
    /**
     * Column headers copied from the task detail. Each new row gets one value per header, in this
     * order.
     */
    var headers = mutableListOf<TaskDetailModelResponse.LstTaskTemplateTableHeader>()

    companion object {
        const val REQ_CODE_DYNAMIC_TABLE = 425
        // Starts the screen from a fragment, so the result arrives at that fragment's
        // onActivityResult under requestCode, which is 425 unless given.
        fun launchActivityForResult(
            context: BaseFragment,
            fieldData: FieldData,
            requestCode: Int = REQ_CODE_DYNAMIC_TABLE
        ) {
            val intent = Intent(context.context, DynamicTableActivity::class.java)
            intent.putExtra("data", fieldData)
            context.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic_table)
        setSupportActionBar(binding.toolbar)

        // parseBundle must run first, because the price-table check and createFields read the
        // fieldData and isPriceTable it sets.
        parseBundle()
        if (isPriceTable) {
            // A price table with no template products ends here. The alert's Ok closes the screen,
            // and no rows or title are built.
            if (Singleton.getTemplateProductList().isEmpty()) {
                AlertHelper.showCustomAlert(this,
                    null,
                    "No Products are available",
                    "Ok",
                    null,
                    object : AlertItemClickListener {
                        override fun onClickedPositive() {
                            finish()
                        }

                        override fun onClickedNegative() {

                        }
                    })
                return
            }
        }



        createFields()
        binding.titleBar.titleTv.text = fieldData?.taskDetail?.fieldName
    }

    private fun parseBundle() {
        val bundle = intent.extras
        fieldData = bundle?.get("data") as FieldData?
        if (fieldData?.taskDetail?.fieldType.equals("Price Table")) {
            isPriceTable = true
        }
    }

    private fun createFields() {
        // The add button shows only for a price table whose agentCan equals the FIELD_WRITE value;
        // every other case hides it.
        if (isPriceTable) {
            if (fieldData?.taskDetail?.agentCan == AccessPermission.FIELD_WRITE.value) {
                binding.titleBar.addImv.visibility = View.VISIBLE
            } else {
                binding.titleBar.addImv.visibility = View.GONE
            }
        } else {
            binding.titleBar.addImv.visibility = View.GONE
        }

        fieldData?.taskDetail?.lstTaskTemplateTableHeader?.let {
            for (item in it) {
                headers.add(item)
            }
        }


        var fieldsData = fieldData?.taskDetail?.lstTaskTemplateTable
        if (fieldsData != null && fieldsData.isNotEmpty()) {
            for (item in fieldsData) {
                // A row with no values list gets no block, so it is also absent from the rows that
                // getFieldsData writes back.
                val rowValues = item.lstTaskTemplateTableValues ?: continue
                // A missing agentCan is passed on as the FIELD_WRITE value.
                val tableFieldsBlock =
                    TableFieldsBlock(
                        this,
                        rowValues,
                        isPriceTable,
                        agentCan = (fieldData?.taskDetail?.agentCan ?: AccessPermission.FIELD_WRITE.value)
                    )
                binding.tableView.tableContainer.addView(tableFieldsBlock.view)
                blocks.add(tableFieldsBlock)
            }
        }


        binding.titleBar.addImv.setOnClickListener {
            val blockFields = mutableListOf<LstTaskTemplateTableValue>()

            // Builds a blank row with one value per header. Known field types map to their
            // PriceTableFields value, and any other type leaves tableFieldType unset. For example,
            // headers Item Name and UnitPrice give two values, typed FILED_NAME and
            // FILED_UNIT_PRICE, each with ID 0 and the fieldId of its header.
            for (value in headers) {
                val taskDetailModel = LstTaskTemplateTableValue()
                when (value.fieldType) {
                    "Item Quantity" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_ITEM_QUANTITY.value
                    }

                    "Item Total" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_TOTAL_COST.value
                    }

                    "Item Discount" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_DISCOUNT.value
                    }

                    "Item Code" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_CODE.value
                    }

                    "Item Name" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_NAME.value
                    }

                    "Item Tax" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_TAX.value
                    }

                    "UnitPrice" -> {
                        taskDetailModel.ID = 0
                        taskDetailModel.tableFieldType = PriceTableFields.FILED_UNIT_PRICE.value
                    }

                    else -> {}
                }
                taskDetailModel.tableFieldName = value.header
                // ID 0 is set for every value, including headers of an unlisted type, and every
                // new value is marked actionable.
                taskDetailModel.ID = 0
                taskDetailModel.fieldId = value.id
                taskDetailModel.isFieldActionable = true
                blockFields.add(taskDetailModel)
            }

            val blackTable = TableFieldsBlock(
                this,
                blockFields,
                isPriceTable,
                agentCan = (fieldData?.taskDetail?.agentCan ?: AccessPermission.FIELD_WRITE.value)
            )
            binding.tableView.tableContainer.addView(blackTable.view)
            blocks.add(blackTable)
            // Scrolls vertically to the scroll view's own bottom coordinate after the new block is
            // appended.
            binding.tableView.scrollView.scrollTo(0, binding.tableView.scrollView.bottom)
        }
    }

    override fun onBackPressed() {
        // Collects the entered values before getFieldsData rebuilds the stored rows. Both read the
        // same blocks, and the result is always RESULT_OK with the updated FieldData.
        var filledData = getFilledData()
        val intent = Intent()
        getFieldsData()
        fieldData?.stateData = filledData
        intent.putExtra("data", fieldData)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    fun getFilledData(): DynamicForm {
        // Keyed by the task detail ID as text. A null ID becomes the string "null" through
        // Kotlin's nullable toString.
        val data = DynamicForm(fieldData?.taskDetail?.ID.toString())

        // Any preset table data is cleared, so the result holds exactly one TableData per block,
        // in block order.
        data.tableData?.clear()

        for (blockField in blocks) {
            val value = TableData()
            value.tableData = blockField.filledData
            data.tableData?.add(value)

        }
        return data
    }

    fun getFieldsData(){

        // The stored rows are replaced, not merged: the list is cleared, then refilled with one
        // row per block. If the list is null, nothing is written, because the continue skips every
        // block.
        fieldData?.taskDetail?.lstTaskTemplateTable?.clear()

        for (blockField in blocks) {
            val value = LstTaskTemplateTable()
            val tableRows = fieldData?.taskDetail?.lstTaskTemplateTable ?: continue
            value.lstTaskTemplateTableValues = blockField.getBlockFieldsData()
            tableRows.add(value)
        }

    }
}
