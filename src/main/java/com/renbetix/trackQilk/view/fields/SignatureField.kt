/*
 * Lets the user attach signature images and shows them in a horizontal RecyclerView whose adapter
 * is given stateData.fileData. The constructor inflates the layout and runs setUI, which applies
 * the edit rules, makes sure fileData is a list and builds the adapter. Tapping the add button
 * only reports a "signature" click to the interaction listener; images come back in through
 * addSignature or addFile, which append to the same list and refresh the adapter. Deleting goes
 * through a confirmation dialog, and validate and getFilledData read that same list.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewSignatureBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.FileData
import com.renbetix.trackQilk.view.FileAdapter
import com.renbetix.trackQilk.view.ItemClickListener
import com.renbetix.trackQilk.view.alerts.AlertHelper
import com.renbetix.trackQilk.view.alerts.AlertItemClickListener

import java.io.File

class SignatureField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewSignatureBinding>(
        context,
        interactionListener,
        fieldData,
        status = actionType
    ) {

    lateinit var adapter: FileAdapter
    lateinit var file: File

    init {
        binding = (
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_signature,
                null,
                false
            )
        )
        view = binding?.root!!
        setUI()
    }


    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        // The add button is enabled only with write permission, and then only before start when
        // isFieldEditBeforeStart is true and only after start when it is false; a disabled button
        // shows the lock icon instead of the add icon.
        val enabled = fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value
        if (!enabled) {
            binding?.ImageCodeFocus?.visibility = View.GONE
            binding!!.addsignature.isEnabled = false
            binding!!.addsignature.setImageResource(R.drawable.ic_lock_black_24dp)
        } else {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    binding!!.addsignature.isEnabled = true
                    binding!!.addsignature.setImageResource(R.drawable.ic_add_black_24dp)
                } else {
                    binding!!.addsignature.isEnabled = false
                    binding!!.addsignature.setImageResource(R.drawable.ic_lock_black_24dp)
                }
            } else {

                if (isStateBeforeStart()) {
                    binding!!.addsignature.isEnabled = false
                    binding!!.addsignature.setImageResource(R.drawable.ic_lock_black_24dp)
                } else {
                    binding!!.addsignature.isEnabled = true
                    binding!!.addsignature.setImageResource(R.drawable.ic_add_black_24dp)
                }
            }

        }
    }

    override fun setUI() {
        // Runs before the mandatory marker is set below, so for a mandatory field the marker ends
        // up visible even when the no-permission branch hid it.
        enableFieldBaseOnStatus()

        // initAdapter and validate dereference fileData with !!, so it has to be non-null before
        // they run.
        if (fieldData.stateData.fileData == null) {
            fieldData.stateData.fileData = ArrayList()
        }
        binding?.labelImage?.text = fieldData.taskDetail.fieldName
        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding?.ImageCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.ImageCodeFocus?.visibility = View.GONE
        }
        registerListeners()
        initAdapter()

    }

    override fun registerListeners() {
        binding?.addsignature?.setOnClickListener {
            interactionListener.onClicked("signature", position, fieldData)

        }
    }

    private fun initAdapter() {
        binding?.imagesRecyclerview?.layoutManager =
            LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // The adapter is given the stateData list, and every add or remove on that list below is
        // followed by a notify call on the adapter.
        adapter = FileAdapter(context,
            fieldData.stateData.fileData!!,
            object : ItemClickListener {
                override fun onDeleteClicked(position: Int) {
                    AlertHelper.showCustomAlert(
                        context,
                        context.getString(R.string.confirmation),
                        context.getString(R.string.delete_signature_message),
                        "Yes",
                        "Cancel",
                        object : AlertItemClickListener {
                            // position here is the row passed to onDeleteClicked, not the field's
                            // own position.
                            override fun onClickedPositive() {
                                fieldData.stateData.fileData?.removeAt(position)
                                adapter.notifyDataSetChanged()

                            }

                            override fun onClickedNegative() {

                            }

                        })
                }

                override fun onClickedItem(position: Int) {
                }
            })
        binding?.imagesRecyclerview?.adapter = adapter
    }

    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory == true) {
            // Also shows the mandatory marker again so that the missing field is highlighted.
            if (fieldData.stateData.fileData!!.size <= 0) {
                binding!!.ImageCodeFocus.visibility = View.VISIBLE
                return "Please add '" + fieldData.taskDetail.fieldName + "'"
            }
        }
        return ""
    }

    fun addFile(fileData: FileData): Int {
        fieldData.stateData.fileData?.add(fileData)
        adapter.notifyDataSetChanged()
        // Returns the index of the new entry: a list of two files becomes three and 2 is returned;
        // a null list gives 0.
        return fieldData.stateData.fileData?.size?.minus(1) ?: 0
    }

    fun addSignature(file: File): Int {
        return addFile(
            FileData(
                null,
                null,
                Uri.fromFile(file).toString(),
                "image",
                false,
                false
            )
        )
    }

    fun notifyListItem(pos: Int) {
        adapter.notifyItemChanged(pos)
    }

    override fun getFilledData(): DynamicForm {
        // The ID is copied only when present, so a null task ID leaves any earlier stateData.ID in
        // place.
        fieldData.taskDetail.ID?.let {
            fieldData.stateData.ID = it.toString()
        }
        return fieldData.stateData
    }

}
