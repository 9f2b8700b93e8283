/*
 * Shows a form field holding a horizontal list of attached files, with an add button that is
 * enabled or locked depending on write permission, the edit-before-start flag and
 * isStateBeforeStart. Construction inflates the layout and runs setUI. setUI makes sure the
 * state's file list exists before the adapter is built on it. Construction then sets the
 * visibility of the add button and the mandatory marker. Tapping add only reports to the
 * interaction listener; files are added through addFile, removed after a confirmation dialog, and
 * read out through getFilledData.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewDoucumentBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.view.FileAdapter
import com.renbetix.trackQilk.view.ItemClickListener
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

/*
* Document type field
*/
class DocumentsField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType = ActionType.ASSIGNED
) :
    BaseDynamicField<ViewDoucumentBinding>(context, interactionListener, fieldData, status = actionType) {
    var actionType:ActionType
    lateinit var adapter: FileAdapter
    init {
        this.actionType=actionType
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding must be set before setUI, because setUI and the methods it calls dereference
        // it with !!.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_doucument, null, false)
        view = binding!!.root
        setUI()
        // These checks run after setUI and override it: for a mandatory field the marker ends
        // visible even when enableFieldBaseOnStatus hid it for lack of write permission.
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            binding!!.addDocument.visibility = View.VISIBLE
        } else {
            binding!!.addDocument.visibility = View.GONE
        }
        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding?.ImageCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.ImageCodeFocus?.visibility = View.GONE
        }
    }

    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            // With edit-before-start set, adding is allowed only while isStateBeforeStart is true;
            // without it, only while it is false. A disabled button always shows the lock icon.
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    binding?.addDocument!!.isEnabled = true
                    binding!!.addDocument.setImageResource(R.drawable.ic_add_black_24dp)
                } else {
                    binding?.addDocument!!.isEnabled = false
                    binding!!.addDocument.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            } else {
                if(isStateBeforeStart()) {
                    binding?.addDocument!!.isEnabled = false
                    binding!!.addDocument.setImageResource(R.drawable.ic_lock_black_24dp)
                } else {
                    binding?.addDocument!!.isEnabled = true
                    binding!!.addDocument.setImageResource(R.drawable.ic_add_black_24dp)
                }
            }
        } else {
            binding?.ImageCodeFocus?.visibility = View.GONE
            binding?.addDocument!!.isEnabled = false
            binding!!.addDocument.setImageResource(R.drawable.ic_lock_black_24dp)
        }
    }

    override fun setUI() {
        enableFieldBaseOnStatus()
        // The adapter below is given this list with !!, so a null list is replaced with an empty
        // one first.
        if (fieldData.stateData.fileData == null) {
            fieldData.stateData.fileData= ArrayList()
        }
        binding?.labelDocument?.text = fieldData.taskDetail.fieldName
        registerListeners()
        initAdapter()
    }

    override fun registerListeners() {
        binding?.addDocument?.setOnClickListener {
            // The click adds nothing itself; it passes the tag, the position and the field data to
            // the interaction listener.
            interactionListener.onClicked("Document",position,fieldData)
        }
    }

    private fun initAdapter() {
        binding?.filesRecyclerview?.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets fieldData.stateData.fileData; additions and removals change that list
        // here and then notify the adapter.
        adapter = FileAdapter(context,fieldData.stateData.fileData!!,object : ItemClickListener {
            override fun onClickedItem(position: Int) {
            }

            override fun onDeleteClicked(position: Int) {
                AlertHelper.showCustomAlert(
                    context,
                    "Confirmation",
                    "Are you sure, you want to delete this image?",
                    "Yes",
                    "Cancel",
                    object : AlertItemClickListener {
                        override fun onClickedPositive() {
                            // position is the index passed to onDeleteClicked; the whole list is
                            // redrawn afterwards so later items show their shifted indices.
                            fieldData.stateData.fileData?.removeAt(position)
                            adapter.notifyDataSetChanged()
                        }
                        override fun onClickedNegative() {
                        }
                    })
            }
        })
        binding?.filesRecyclerview?.adapter = adapter
    }


    /**
     * An empty string means valid. A mandatory field fails while it holds no file.
     */
    override fun validate(): String {
        var message = ""
        if (fieldData.taskDetail.isFieldMandatory == true && fieldData.stateData.fileData.isNullOrEmpty()) {
            // Failure shows the marker; success leaves its visibility untouched.
            binding?.ImageCodeFocus?.visibility = View.VISIBLE
            message = "Please add '${fieldData.taskDetail.fieldName}'"
        }
        return message
    }

    fun addFile(fileData: FileData):Int{
        fieldData.stateData.fileData?.add(fileData)
        adapter.notifyDataSetChanged()
        // Returns the new item's index: a list of two grows to three and 2 is returned. If the
        // list is null, nothing is added and 0 is returned.
        return fieldData.stateData.fileData?.size?.minus(1) ?: 0
    }

    fun notifyListItem(pos: Int) {
        // Redraws one row after its FileData changed in place; pos must index the current list.
        adapter.notifyItemChanged(pos)
    }

    override fun getFilledData(): DynamicForm {
        // A null id leaves stateData.id unchanged.
        fieldData.taskDetail.ID?.let {
            fieldData.stateData.ID = it.toString()
        }
        // The state object itself is returned, carrying the file list as the add and delete paths
        // left it.
        return fieldData.stateData
    }
}
