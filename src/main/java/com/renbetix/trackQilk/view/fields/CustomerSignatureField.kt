/*
 * Shows a signature field as a label and a tappable area, and leaves the capture itself to the
 * interaction listener. A tap sends the listener the "customer_signature" tag with this field's
 * position and data. No value is read from the view, so getFilledData only fills in the ID,
 * validate always passes, and updateStatus only runs the base behaviour.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewCustomerSignatureBinding
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.view.FileAdapter

class CustomerSignatureField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData
) : BaseDynamicField<ViewCustomerSignatureBinding>(context, interactionListener, fieldData) {

    lateinit var adapter: FileAdapter
    var filesData: MutableList<FileData> = ArrayList()
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_customer_signature, null, false)
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        binding?.labelImage?.text = fieldData.taskDetail.fieldName
        registerListeners()
    }

    override fun registerListeners() {
        binding?.viewCustomerSignature?.setOnClickListener{
            interactionListener.onClicked("customer_signature",position,fieldData)
        }
    }


    override fun getFilledData(): DynamicForm {
        // The ID is copied only when it is present; otherwise stateData keeps whatever ID it
        // already had, and Value is never set here.
        fieldData.taskDetail.ID?.let {
            fieldData.stateData.ID=it.toString()
        }
        return fieldData.stateData
    }

    override fun validate(): String = ""

    override fun updateStatus(newStatus: ActionType) {
        super.updateStatus(newStatus)
    }
}
