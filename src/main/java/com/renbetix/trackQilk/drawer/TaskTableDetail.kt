/*
 * Builds a screen of outlined text fields from a task detail passed in the launching intent, then
 * turns the entered values into JSON when the save icon is tapped. onCreate walks the template
 * details, and for each one whose fieldType is "Table" it walks every table and every table value,
 * adding one TextInputLayout per value to the customOptionLL container. Each created edit text is
 * also appended to allEds, which postDynamicForm later reads in the same order. The agentCan flag
 * of the owning detail decides whether a field is editable. So the fields must be built in
 * onCreate before a save tap can collect anything.
 */
package com.renbetix.trackQilk.drawer

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.ViewModel.LoginViewModel
import com.renbetix.trackQilk.model.TaskDetailModelResponse
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class TaskTableDetail : MvvmBaseActivity<LoginViewModel>() {
    /**
     * Set once in onCreate from the "tableHeader" intent extra; every later access goes through
     * its non-null-asserted resultSet and taskDetail chain.
     */
    lateinit var taskDetailResponse : TaskDetailModelResponse
    /**
     * Container that receives one outlined input per table value; looked up in onCreate and
     * asserted non-null each time a field is added.
     */
    var viewProductLayout: LinearLayout? = null
    var tableCount: String?= null

    /**
     * Every generated edit text, kept in creation order so that index i in postDynamicForm matches
     * the i-th field shown on screen, whether or not it is enabled.
     */
    var allEds = mutableListOf<EditText>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tabledetaillayout)
        viewProductLayout = findViewById<LinearLayout>(R.id.customOptionLL)
        // A missing extra makes this cast throw, because the target type is non-null.
        taskDetailResponse = intent.getSerializableExtra("tableHeader") as TaskDetailModelResponse

        // A null detail list skips the whole build, leaving the container empty and allEds empty,
        // so a save tap then produces no JSON.
        if (taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail != null) {
            var countTable = taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.size
            if (countTable > 0) {
                // Only details whose fieldType equals "Table" exactly produce fields; the
                // comparison is case-sensitive, so "table" is ignored.
                for (i in 0..countTable - 1) {
                    if (taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.get(i).fieldType == "Table"
                    ) {
                        val linearLayoutTables = LinearLayout(this)
                        linearLayoutTables.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        linearLayoutTables.orientation = LinearLayout.VERTICAL
                        linearLayoutTables.weightSum = 3.0f
                        // Index of the last table in this detail; an empty table list gives -1,
                        // which the check below skips, while a null list throws at the !!
                        // assertion.
                        var lastTableIndex = taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.get(
                            i
                        ).lstTaskTemplateTable!!.size-1
                        if (lastTableIndex >= 0) {
                            for (j in 0..lastTableIndex) {
                                // Values of table j; the k loop turns each one into one input, so
                                // 2 tables of 3 values yield 6 inputs for this detail.
                                var tableTD =
                                    taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.get(i)
                                        .lstTaskTemplateTable!![j].lstTaskTemplateTableValues!!
                                val tableTDCount = tableTD.size
                                if (tableTDCount > 0) {
                                    for (k in 0..tableTDCount - 1) {
                                        // agentCan is read from the parent detail, not from the
                                        // value, so every value under one Table detail shares the
                                        // same access: "R" disabled, "W" enabled, anything else
                                        // (including null) disabled.
                                        if (taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.get(i).agentCan.equals(
                                                "R"
                                            )) {
                                            // The outlined-box style is passed as the third
                                            // constructor argument and the box mode is set again
                                            // to outline below; the field name becomes the
                                            // floating hint.
                                            val textInputLayoutDymanic =
                                                TextInputLayout(this@TaskTableDetail, null, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
                                            textInputLayoutDymanic.hint =
                                                tableTD.get(k).tableFieldName
                                            textInputLayoutDymanic.boxBackgroundMode =
                                                TextInputLayout.BOX_BACKGROUND_OUTLINE
                                            textInputLayoutDymanic.setBoxCornerRadii(5f, 5f, 5f, 5f)
                                            val textInputEditTextSubIssueDyn =
                                                TextInputEditText(textInputLayoutDymanic.context)
                                            // Margins are converted through getPixelValue: three
                                            // sides use the _2sdp dimension and the bottom uses
                                            // _1sdp.
                                            val l =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val t =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val r =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val b =
                                                getPixelValue(this, resources.getDimension(R.dimen._1sdp))

                                            // The view id carries the value's ID so
                                            // postDynamicForm can pair it with the typed text; a
                                            // null ID becomes 0, so several such fields share id
                                            // 0.
                                            textInputEditTextSubIssueDyn.id = tableTD.get(k).ID ?: 0
                                            textInputEditTextSubIssueDyn.setText(
                                                tableTD.get(
                                                    k
                                                ).tableFieldValue
                                            )
                                            textInputEditTextSubIssueDyn.isEnabled = false
                                            textInputEditTextSubIssueDyn.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                );
                                            // getLayoutParams returns the object just assigned, so
                                            // setting margins on it changes the field's own layout
                                            // params without assigning them again.
                                            val params =
                                                textInputEditTextSubIssueDyn.getLayoutParams() as LinearLayout.LayoutParams
                                            params.setMargins(l, t, r, b)

                                            // Read-only fields are still recorded, so their
                                            // prefilled value is posted along with editable ones.
                                            allEds.add(textInputEditTextSubIssueDyn)
                                            textInputLayoutDymanic.addView(
                                                textInputEditTextSubIssueDyn
                                            )
                                            // Each input layout is added straight to the container
                                            // in i, j, k order, so on-screen order matches allEds
                                            // order.
                                            viewProductLayout!!.addView(textInputLayoutDymanic)
                                        } else if (taskDetailResponse.resultSet!!.taskDetail!!.lstTaskTemplateDetail!!.get(i).agentCan.equals("W")){
                                            val textInputLayoutDymanic =
                                                TextInputLayout(this@TaskTableDetail, null, R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
                                            textInputLayoutDymanic.hint =
                                                tableTD.get(k).tableFieldName
                                            textInputLayoutDymanic.boxBackgroundMode =
                                                TextInputLayout.BOX_BACKGROUND_OUTLINE
                                            textInputLayoutDymanic.setBoxCornerRadii(5f, 5f, 5f, 5f)
                                            val textInputEditTextSubIssueDyn =
                                                TextInputEditText(textInputLayoutDymanic.context)
                                            val l =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val t =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val r =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val b =
                                                getPixelValue(this, resources.getDimension(R.dimen._1sdp))
                                            allEds.add(textInputEditTextSubIssueDyn)

                                            // Only this branch leaves the field enabled, so only
                                            // "W" details accept user input.
                                            textInputEditTextSubIssueDyn.isEnabled = true
                                            textInputEditTextSubIssueDyn.id = tableTD.get(k).ID ?: 0
                                            textInputEditTextSubIssueDyn.setText(tableTD.get(k).tableFieldValue)
                                            textInputEditTextSubIssueDyn.layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                            val params = textInputEditTextSubIssueDyn.getLayoutParams() as LinearLayout.LayoutParams
                                            params.setMargins(l, t, r, b)
                                            textInputLayoutDymanic.addView(textInputEditTextSubIssueDyn)
                                            viewProductLayout!!.addView(textInputLayoutDymanic)
                                        }else{
                                            // Fallback for any agentCan other than "R" or "W": the
                                            // field is built exactly like the read-only case and
                                            // left disabled.
                                            val textInputLayoutDymanic =
                                                TextInputLayout(
                                                    this@TaskTableDetail,
                                                    null,
                                                    R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox
                                                );
                                            textInputLayoutDymanic.hint =
                                                tableTD.get(k).tableFieldName
                                            textInputLayoutDymanic.boxBackgroundMode =
                                                TextInputLayout.BOX_BACKGROUND_OUTLINE
                                            textInputLayoutDymanic.setBoxCornerRadii(5f, 5f, 5f, 5f)
                                            val textInputEditTextSubIssueDyn =
                                                TextInputEditText(textInputLayoutDymanic.context)
                                            val l =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val t =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val r =
                                                getPixelValue(this, resources.getDimension(R.dimen._2sdp))
                                            val b =
                                                getPixelValue(this, resources.getDimension(R.dimen._1sdp))

                                            textInputEditTextSubIssueDyn.id = tableTD.get(k).ID ?: 0
                                            textInputEditTextSubIssueDyn.setText(
                                                tableTD.get(
                                                    k
                                                ).tableFieldValue
                                            )
                                            textInputEditTextSubIssueDyn.isEnabled = false
                                            allEds.add(textInputEditTextSubIssueDyn)
                                            textInputEditTextSubIssueDyn.layoutParams =
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                );
                                            val params =
                                                textInputEditTextSubIssueDyn.getLayoutParams() as LinearLayout.LayoutParams
                                            params.setMargins(l, t, r, b)

                                            textInputLayoutDymanic.addView(
                                                textInputEditTextSubIssueDyn
                                            )

                                            viewProductLayout!!.addView(textInputLayoutDymanic)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Save tap triggers postDynamicForm, which reads allEds as filled above; with no Table
        // details it iterates nothing.
        val save = findViewById<ImageView>(R.id.save)

        save.setOnClickListener {
            postDynamicForm()
        }
    }
    /**
     * Treats the given value as density-independent pixels and scales it by the display density,
     * truncating toward zero; for example 4f at density 2.0 gives 8, and 2.75 after scaling gives
     * 2.
     */
    fun getPixelValue(context: Context, dp: Float): Int {
        val resources: Resources = context.resources
        // applyDimension with COMPLEX_UNIT_DIP multiplies the value by displayMetrics.density.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    // Collects the entered values as ID/Value pairs and logs them
    fun postDynamicForm(){

        // Size of allEds at tap time; since fields are only added in onCreate, this equals the
        // number of table values built.
        val count = allEds.size
        // Parallel array of the current texts, indexed like allEds.
        val arr = arrayOfNulls<String>(count)
        val array = JsonArray()
        if (count >0 ){
            // Visits fields in creation order, so the JSON array lists values in the same i, j, k
            // order as the screen.
            for (i in 0..count - 1) {
                arr[i] = allEds.get(i).getText().toString()
                val json = JsonObject()
                // Logs the text immediately followed by the view id with no separator, e.g. text
                // "5" and id 12 log as "512".
                Log.d("Response",arr[i]+allEds[i].id.toString())
                // ID is the view id assigned from the table value, or 0 where that ID was null.
                json.addProperty("ID", allEds.get(i).id)
                // Value is the field's text as a string; an untouched field yields its prefilled
                // tableFieldValue, and a field with no text yields an empty string.
                json.addProperty("Value", allEds.get(i).getText().toString())
                // The array accumulates one {ID, Value} object per field; each object is logged on
                // its own as it is added.
                array.add(json)
                Log.d("Response Array", json.toString())
            }
        }


    }

}
