/*
 * Shows one barcode form field whose text box is filled either by typing or by a scanned code,
 * with a scan button, an edit/lock icon and a mandatory marker. Construction inflates the layout
 * and runs setUI, which applies the lock rules, shows the stored value and attaches listeners.
 * Taps on the scan button or box go to interactionListener tagged "Barcode", and a scanned code
 * returns through addBarCode. Each text change is written straight into
 * fieldData.taskDetail.fieldValue.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewBarcodeBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.utility.viewutils.TextChangeListener

class BarCodeField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewBarcodeBinding>(context, interactionListener, fieldData, status = actionType) {

    /**
     * Without write access the field is locked. Otherwise isFieldEditBeforeStart picks the
     * editable phase: true allows edits only before start, false only after. For example, true
     * with an after-start status locks the field.
     */
    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()

        // Fields the agent may not write are locked
        if (fieldData.taskDetail.agentCan != AccessPermission.FIELD_WRITE.value) {

            binding?.barCodeFocus?.visibility = View.GONE

            binding?.editFieldBarcode?.isEnabled = false
            binding?.scan?.isEnabled = false
            binding!!.editBarcode.setImageResource(R.drawable.ic_lock_black_24dp)

            // Returning here keeps the status rules below from re-enabling a read-only field.
            return
        }


        if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
            if (isStateBeforeStart()) {
                binding?.scan?.isEnabled = true
                binding?.editFieldBarcode?.isEnabled = true
                binding!!.editBarcode.setImageResource(R.drawable.editpen)
            } else {
                binding?.scan?.isEnabled = false
                binding?.editFieldBarcode?.isEnabled = false
                binding!!.editBarcode.setImageResource(R.drawable.ic_lock_black_24dp)
            }
        } else {
            if (isStateBeforeStart()) {
                binding?.scan?.isEnabled = false
                binding!!.editBarcode.setImageResource(R.drawable.ic_lock_black_24dp)
                binding?.editFieldBarcode?.isEnabled = false
            } else {
                binding?.scan?.isEnabled = true
                binding?.editFieldBarcode?.isEnabled = true
                binding!!.editBarcode.setImageResource(R.drawable.editpen)
            }
        }

    }

    /**
     * Runs after the base constructor, so fieldData and status are set, and binding must exist
     * before setUI because the helpers dereference it with !!.
     */
    init {

        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_barcode, null, false)
        this.view = binding!!.root

        setUI()
    }


    override fun setUI() {

        enableFieldBaseOnStatus()

        binding?.labelText?.text = fieldData.taskDetail.fieldName

        // Listeners are attached before the stored value is set, so setting it runs the watcher
        // and a non-empty value swaps the lock or pen icon for the check icon.
        registerListeners()
        fieldData.taskDetail.fieldValue?.let {
            binding?.editFieldBarcode?.setText(it)
        }

        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding!!.barCodeFocus.visibility = View.VISIBLE
        } else {
            binding!!.barCodeFocus.visibility = View.GONE
        }
        // Without focusability a tap fires the click listener instead of placing a cursor.
        removeFocus()

    }

    override fun registerListeners() {
        binding?.editFieldBarcode?.addTextChangedListener(object :
            TextChangeListener() {
            override fun afterTextChanged(s: Editable?) {
                fieldData.taskDetail.fieldValue = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // count is the number of characters just inserted, so a deletion shows the edit
                // icon even when text remains. For example, backspace on "123" leaves "12" with
                // count 0.
                if (count == 0)
                    binding!!.editBarcode.setImageResource(R.drawable.ic_edit_black_24dp)
                else binding!!.editBarcode.setImageResource(R.drawable.ic_check_black_24dp)
            }
        })
        binding?.scan?.setOnClickListener {
            interactionListener.onClicked("Barcode", position, fieldData)
        }

        binding?.editFieldBarcode?.setOnClickListener {
            interactionListener.onClicked("Barcode", position, fieldData)
        }

        // The icon acts as a confirm button. On failure, validate itself shows the marker and
        // focuses the box.
        binding!!.editBarcode.setOnClickListener {
            if (validate().isEmpty()) {
                removeFocus()
            }
        }
    }

    fun addBarCode(barcode: String) {

        binding!!.editFieldBarcode.setText(barcode);
    }

    /**
     * An empty string means valid, and only mandatory fields are checked. For example, an empty
     * box for fieldName Serial returns "Please add 'Serial'".
     */
    override fun validate(): String {

        if (fieldData.taskDetail.isFieldMandatory == true) {
            if (TextUtils.isEmpty(binding!!.editFieldBarcode.text.toString())) {
                binding!!.barCodeFocus.visibility = View.VISIBLE
                requestFocus()
                return "Please add '${fieldData.taskDetail.fieldName}'"

            }
        }
        return ""
    }

    /**
     * Focusability is restored first because removeFocus took it away. Inside apply, requestFocus
     * resolves to the EditText's own method, not this one.
     */
    fun requestFocus() {
        binding?.editFieldBarcode?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    fun removeFocus() {
        binding?.editFieldBarcode?.apply {
            isFocusableInTouchMode = false
            isFocusable = false
        }
    }

    /**
     * Writes into fieldData.stateData in place and returns that same object.
     */
    override fun getFilledData(): DynamicForm {
        val formData = fieldData.stateData
        formData.ID = fieldData.taskDetail.ID?.toString()
        formData.Value= binding?.editFieldBarcode?.text.toString()
        return formData
    }
}
