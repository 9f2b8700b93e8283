/*
 * Builds one text-entry row of a task table from a shared LstTaskTemplateTableValue and sets its
 * label, value, enabled state, icon and input type from that item. In price tables, each edit of a
 * watched row calls the listener so the owning block can recompute the total. The total-cost row
 * is disabled and gets no watcher; its text changes only through onValueUpdate. onProductUpdated
 * fills the price, discount, quantity and tax rows with the watcher detached. getFieldData writes
 * the current text back into the shared item, while getFilledData returns a new DynamicForm and
 * leaves the item alone.
 */
package com.renbetix.trackQilk.view.fields.tableFields

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.databinding.ViewEdittextBinding
import com.renbetix.trackQilk.enums.PriceTableFields
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.ProductListResult
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class TableEditField(context: Context, val item: TaskDetailModelResponse.LstTaskTemplateTableValue,
                     val fieldEditable: Boolean,
                     val listener: FieldValueChangeListener,
                     val isPriceTable: Boolean,
                     override var fieldPosition: Int) : IDynamicTableField {

    /**
     * Assigned only by registerListeners, which setUI skips for the total-cost row, so every use
     * must be guarded by isTotalCostField.
     */
    private lateinit var textWatcher: TextWatcher
    private var isTotalCostField = false
    lateinit var binding: ViewEdittextBinding
    lateinit var view: View

    /**
     * The layout is inflated with no parent and not attached, so the owner must add containerView
     * itself.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        binding = DataBindingUtil.inflate(
                (inflater as LayoutInflater), R.layout.view_edittext, null, false)
        view = binding.root
        setUI()
    }

    override fun setUI() {
        // The type-name checks at the end of setUI can still override this number input type.
        if (isPriceTable)
            binding.editFieldText.inputType = InputType.TYPE_CLASS_NUMBER

        // The row is writable only when the block's permission and the item's own flag both allow
        // it.
        binding.editFieldText.isEnabled = fieldEditable && item.isFieldActionable
        binding.labelEditText.text = item.tableFieldName
        // The initial text is set before the watcher exists, so it neither fires onValue nor
        // changes the icon.
        binding.editFieldText.setText(item.tableFieldValue)
        // The total-cost row gets no watcher, so the text the block writes into it cannot start
        // another recalculation.
        isTotalCostField = item.tableFieldType == PriceTableFields.FILED_TOTAL_COST.value
        if (isTotalCostField)
            binding.editFieldText.isEnabled = false
        else
            registerListeners()

        // Comparing with true makes a null flag count as not mandatory.
        if (item.isMandatory == true)
            binding.editTextCodeFocus.visibility = View.VISIBLE
        else
            binding.editTextCodeFocus.visibility = View.GONE
        // The edit pen shows only when the item is actionable and the row is editable; every other
        // case shows the lock.
        if (item.isFieldActionable) {
            if (fieldEditable)
                binding.actionicon.setImageResource(R.drawable.editpen)
            else
                binding.actionicon.setImageResource(R.drawable.ic_lock_black_24dp)
        } else {
            binding.actionicon.setImageResource(R.drawable.ic_lock_black_24dp)
        }
        // The constant sits on the left, so a null type matches nothing and the earlier input type
        // stays.
        if ("Telephone" == item.tableFieldType)
            binding.editFieldText.inputType = InputType.TYPE_CLASS_PHONE
        else if ("Email" == item.tableFieldType)
            binding.editFieldText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        else if ("Number" == item.tableFieldType)
            binding.editFieldText.inputType = InputType.TYPE_CLASS_NUMBER
        else if ("Text" == item.tableFieldType)
            binding.editFieldText.inputType = InputType.TYPE_CLASS_TEXT

    }

    override val containerView: View
        get() = view


    /**
     * Only mandatory Text rows are checked; an empty string means the row is valid, and any other
     * text is the error message.
     */
    override fun validate(): String {
        if ("Text" == item.tableFieldType
                && item.isMandatory == true) {
            if (TextUtils.isEmpty(binding.editFieldText.text.toString())) {
                return ("Please enter " + item.tableFieldName)
            }
        }
        return ""
    }

    override fun getFieldData(): TaskDetailModelResponse.LstTaskTemplateTableValue {
            // This changes the item the block also holds. Empty price-table values become "0" so
            // the total calculation can parse them.
            item.tableFieldValue = binding.editFieldText.text.toString()
            if (item.tableFieldValue!!.isEmpty() && isPriceTable)
                item.tableFieldValue = "0"
            return item
        }


    override fun getFilledData(): DynamicForm {
            var value = binding.editFieldText.text.toString()
            if (value.isEmpty() && isPriceTable) value = "0"
            // A null ID is sent as "0".
            val id = item.ID?.toString() ?: "0"

            val fieldform = DynamicForm(id, value)
            fieldform.fieldId = item.fieldId
            return fieldform
        }

    override fun registerListeners() {
        // Only price tables report changes, and the row passes its own fieldPosition.
        textWatcher = object : TextChangeListener() {
            override fun afterTextChanged(s: Editable?) {
                if (isPriceTable) {
                    listener.onValue(s.toString(), item, fieldPosition)
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // count is the number of characters inserted, so a pure deletion shows the edit
                // icon and any insertion shows the check icon.
                if (count == 0) {
                    binding.actionicon.setImageResource(R.drawable.ic_edit_black_24dp)
                } else {
                    binding.actionicon.setImageResource(R.drawable.ic_check_black_24dp)
                }

            }
        }
        binding.editFieldText.addTextChangedListener(textWatcher)
    }

    override fun onProductUpdated(product: ProductListResult.Product) {
        // Product values are applied with the text watcher detached
        if (!isTotalCostField)
            // Without this, each setText below would fire onValue and recompute the total partway
            // through the update; the block recomputes once afterwards.
            binding.editFieldText.removeTextChangedListener(textWatcher)

        // Rows of other types keep their text; for example, quantity becomes "1" and discount "0"
        // whatever they held before.
        when (item.tableFieldType) {
            PriceTableFields.FILED_UNIT_PRICE.value -> {
                binding.editFieldText.setText(product.unitPrice.toString())
                item.tableFieldValue = product.unitPrice.toString()
            }
            PriceTableFields.FILED_DISCOUNT.value -> {
                binding.editFieldText.setText("0")
                item.tableFieldValue = "0"
            }

            PriceTableFields.FILED_ITEM_QUANTITY.value -> {
                binding.editFieldText.setText("1")
                item.tableFieldValue = "1"
            }

            PriceTableFields.FILED_TAX.value -> {
                // A null tax becomes "0", and the item takes its value from the text just set.
                binding.editFieldText.setText(product.tax?.toString() ?: "0")
                item.tableFieldValue = binding.editFieldText.text.toString()
            }
        }
        if (!isTotalCostField)
            binding.editFieldText.addTextChangedListener(textWatcher)
    }

    /**
     * Only the total-cost row shows the pushed value; other rows ignore it.
     */
    override fun onValueUpdate(value: String) {
        super.onValueUpdate(value)
        if (isTotalCostField)
            binding.editFieldText.setText(value)
    }
}
