/*
 * Builds a notes field that holds a list of NoteEditField rows and stores them together as one
 * JSON array of strings. setUI decodes the stored array into rows and sets the add button's
 * enabled state. It then wires the button to append an empty row. Every row is built on this
 * field's fieldData, so the rows and the parent write to the same stateData and taskDetail.
 * getFilledData collects each row's text in order and replaces the shared value with the encoded
 * array.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewNotesBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotesField(
    context: Context, interactionListener: FieldInteractionListener, fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewNotesBinding>(
        context,
        interactionListener,
        fieldData,
        0,
        actionType
    ) {
    /**
     * Holds the rows in display order; getFilledData and validate walk this list, not the
     * container's views.
     */
    private val noteList = ArrayList<NoteEditField>()
    /**
     * A reused buffer that is cleared on every getFilledData call.
     */
    private val noteListArry = ArrayList<String>()
    var noteString:String?=null
    init {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.view_notes, null, false)
        view = binding!!.root
        setUI()
    }

   override fun setUI() {
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName


        if (fieldData.taskDetail.isFieldMandatory==true) binding?.noteCodeFocus?.visibility =
            View.VISIBLE
        else binding?.noteCodeFocus?.visibility = View.GONE

        // stored value is a JSON array of note texts
        if(fieldData.taskDetail.fieldValue.isNullOrEmpty()==false){
            // For example, ["a","b"] adds two rows with those texts, while a null or empty value
            // adds none.
            Gson().fromJson<List<String>>(fieldData.taskDetail.fieldValue!!, object :
                TypeToken<List<String?>?>() {}.type).forEach {
                    addNote(it)
            }
        }

        enableFieldBaseOnStatus()
       registerListeners()
    }


    override fun enableFieldBaseOnStatus(){
        super.enableFieldBaseOnStatus()
        // Without write permission the add button is locked regardless of state. With it,
        // isFieldEditBeforeStart picks the window: true allows adding only while
        // isStateBeforeStart holds, and false allows it only once that no longer holds.
        val isEnable = fieldData.taskDetail.agentCan.equals(AccessPermission.FIELD_WRITE.value)
        if(!(isEnable)){
            binding?.addImv?.isEnabled = false
            binding?.addImv?.setImageResource(R.drawable.ic_lock_black_24dp)
        }else if (fieldData.taskDetail.isFieldEditBeforeStart==true) {
            if (isStateBeforeStart()) {
                binding!!.addImv.isEnabled = true
                binding!!.addImv.setImageResource(R.drawable.ic_add_black_24dp)
            } else {
                binding!!.addImv.isEnabled = false
                binding!!.addImv.setImageResource(R.drawable.ic_lock_black_24dp)
            }
        } else {
            if (isStateBeforeStart()) {
                binding!!.addImv.isEnabled = false
                binding!!.addImv.setImageResource(R.drawable.ic_lock_black_24dp)
            } else {
                binding!!.addImv.isEnabled = true
                binding!!.addImv.setImageResource(R.drawable.ic_add_black_24dp)
            }
        }
    }

    override fun registerListeners() {

        binding?.addImv?.setOnClickListener { v: View? ->
            addNote("")
        }
    }

    private fun addNote(value: String) {

        // The row shares this field's fieldData, so its text watcher also writes
        // taskDetail.fieldValue.
        val noteField = NoteEditField(context, interactionListener, fieldData, value)
        noteList.add(noteField)
        binding?.container?.addView(noteField.view)
    }

    override fun validate(): String {
         // This is checked only for mandatory fields. No rows fails, and every row empty fails and
         // marks the first row, but one non-empty row is enough; for rows "" and "x" the field
         // passes.
         if(fieldData.taskDetail.isFieldMandatory==true){
             if(noteList.isEmpty()){
               return "Add Notes"
            } else if (noteList.all { it.validate().isNotEmpty() }) {
                noteList.get(0).setError("Edit Notes")
               return "Edit Notes"
            }
        }
        return ""
    }

    override fun getFilledData():DynamicForm{
        fieldData.stateData.ID=fieldData.taskDetail.ID.toString()
        noteListArry.clear()
        // Each note's getFilledData overwrites the shared stateData.Value, so its value must be
        // read before the next note runs.
        noteList.forEach {

            noteListArry.add(it.getFilledData().Value.toString())
        }
        // Rows "a" and "b" give ["a","b"], and with no rows the value becomes [].
        fieldData.stateData.Value = Gson().toJson(noteListArry)
        // Storing the JSON in fieldValue lets setUI rebuild the same rows from it.
        fieldData.taskDetail.fieldValue = fieldData.stateData.Value
        return fieldData.stateData
    }




}
