/*
 * Presents a single-choice question as a vertical stack of CheckBoxes with their tick drawable
 * removed, one box for each comma-separated option in fieldTypeValue. The constructor inflates the
 * layout and runs setUI, which builds the boxes, preselects the option whose label equals the
 * stored fieldValue and then applies the edit rules. Each box's id is its list index, so the
 * change listener can pass onChecked a number that doubles as selectedIndex; onChecked then
 * unchecks the other boxes while the ignoreChangeListener flag is set. validate and getFilledData
 * read selectedIndex, and getFilledData writes the chosen label back into both stateData and
 * taskDetail.
 */
package com.renbetix.trackQilk.view.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.databinding.ViewRadiobuttonsBinding
import com.renbetix.trackQilk.enums.AccessPermission
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData

class RadioButtonsField(
    context: Context,
    interactionListener: FieldInteractionListener,
    fieldData: FieldData,
    actionType: ActionType
) :
    BaseDynamicField<ViewRadiobuttonsBinding>(context, interactionListener, fieldData, status = actionType) {

    /**
     * Set while onChecked clears the other boxes, so that those programmatic uncheck events don't
     * re-enter onChecked and reset selectedIndex to -1.
     */
    private var ignoreChangeListener: Boolean = false
    private var checkBoxList: MutableList<CheckBox> = mutableListOf<CheckBox>()
    /**
     * Index into checkBoxList of the chosen option, or -1 when none is chosen; this index and the
     * box id are the same number.
     */
    var selectedIndex = -1

    init {
        binding = (
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_radiobuttons,
                null,
                false
            )
        )
        view = binding?.root!!
        setUI()
    }

    override fun setUI() {
        binding?.labelEditText?.text = fieldData.taskDetail.fieldName

        if (fieldData.taskDetail.isFieldMandatory == true) {
            binding?.noteCodeFocus?.visibility = View.VISIBLE
        } else {
            binding?.noteCodeFocus?.visibility = View.GONE
        }
        registerListeners()
        fieldData.taskDetail.fieldTypeValue?.let {

            if (!it.isNullOrEmpty()) {
                var i = 0
                val split = it
                    .split(",")
                // Example: "Low,Medium,High" gives three boxes with ids 0, 1 and 2; the labels are
                // not trimmed.
                for (item in split) {
                    addCheckbox(item, i)
                    i++
                }
            }
        }

        selectedIndex = -1

        // Select the first option whose label matches the stored value
        fieldData.taskDetail.fieldValue?.let { value ->
            var i = 0
            for (box in checkBoxList) {
                if (box.text.toString() == value) {
                    selectedIndex = i
                    break
                }
                i++
            }
        }

        // Checking the box fires its listener, which calls onChecked with the same index, so the
        // other boxes are cleared and selectedIndex is set again to this value.
        if (selectedIndex > -1) {
            checkBoxList.get(selectedIndex).isChecked = true
        }


        enableFieldBaseOnStatus()



    }

    override fun enableFieldBaseOnStatus() {
        super.enableFieldBaseOnStatus()
        // Only write permission can enable the boxes: with isFieldEditBeforeStart true they are
        // editable only before the task starts, otherwise only after it has started.
        if (fieldData.taskDetail.agentCan == AccessPermission.FIELD_WRITE.value) {
            if (fieldData.taskDetail.isFieldEditBeforeStart == true) {
                if (isStateBeforeStart()) {
                    enableDisable(true)
                } else {
                    enableDisable(false)
                }
            } else {
                if (isStateBeforeStart()) {
                    enableDisable(false)
                } else {
                    enableDisable(true)
                }
            }
        } else {
            enableDisable(false)
        }
    }

    private fun enableDisable(enabled: Boolean) {
        checkBoxList.forEach {
            it.isEnabled = enabled
        }
    }

    private fun addCheckbox(textVal: String, id: Int) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimension(R.dimen._30sdp).toInt()
        )
        params.topMargin = context.resources.getDimension(R.dimen._5sdp).toInt()
        val checkBox = CheckBox(context)
        checkBox.layoutParams = params
        checkBox.text = textVal
        checkBox.setBackgroundResource(R.drawable.bg_checkbox)
        checkBox.buttonDrawable = null
        checkBox.setPadding(
            checkBox
                .resources
                .getDimension(R.dimen._8sdp)
                .toInt(), 0,
            checkBox
                .resources
                .getDimension(R.dimen._8sdp)
                .toInt(), 0
        )
        checkBox.id = id
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!ignoreChangeListener) {
                onChecked(buttonView.id, isChecked)
            }
        }
        binding?.container?.addView(checkBox)
        checkBoxList.add(checkBox)
    }

    private fun onChecked(id: Int, isChecked: Boolean) {

        // Unchecking the chosen box clears the selection entirely, so unlike a RadioGroup the user
        // can end up with nothing selected.
        if (!isChecked) {
            selectedIndex = -1
        } else {
            selectedIndex = id
            ignoreChangeListener = true
            checkBoxList.forEach {
                if (it.id != id) {
                    it.isChecked = false
                }
            }
            ignoreChangeListener = false
        }
    }

    /**
     * An empty string means valid; a mandatory field with no selection returns the message to
     * show.
     */
    override fun validate(): String {
        if (fieldData.taskDetail.isFieldMandatory == true) {
            if (selectedIndex == -1) {
                return "Select " + fieldData.taskDetail.fieldName
            }
        }
        return ""
    }

    /**
     * With selectedIndex 1 and labels Low, Medium and High, Value becomes "Medium"; with -1 it
     * becomes an empty string.
     */
    override fun getFilledData(): DynamicForm {
        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
        fieldData.stateData.Value =
            if (selectedIndex == -1) "" else checkBoxList[selectedIndex].text.toString()

        fieldData.taskDetail.fieldValue = fieldData.stateData.Value
        return fieldData.stateData
    }


    override fun registerListeners() {

    }
}
