/*
 * Maps a form field's fieldType string to the BaseDynamicField subclass that renders it, giving
 * each field the factory's shared context and FieldInteractionListener. getField turns the action
 * string into an ActionType through Utils and passes it to most constructors. The section_header,
 * customer_signature and Grand Total types are built without it, but every returned field has its
 * status set afterwards. For Table and Price Table, it first seeds fieldData.stateData with empty
 * rows built from the task template when no table state exists yet. Any unrecognised type falls
 * back to an EditField of type "Number".
 */
package com.renbetix.trackQilk.view

import android.content.Context
import com.renbetix.trackQilk.callbacks.FieldInteractionListener
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.model.DynamicForm
import com.renbetix.trackQilk.model.FieldData
import com.renbetix.trackQilk.model.TableData
import com.renbetix.trackQilk.utility.Utils
import com.renbetix.trackQilk.view.fields.BarCodeField
import com.renbetix.trackQilk.view.fields.BaseDynamicField
import com.renbetix.trackQilk.view.fields.CheckBoxField
import com.renbetix.trackQilk.view.fields.CustomerSignatureField
import com.renbetix.trackQilk.view.fields.DateField
import com.renbetix.trackQilk.view.fields.DocumentsField
import com.renbetix.trackQilk.view.fields.DropDownField
import com.renbetix.trackQilk.view.fields.EditField
import com.renbetix.trackQilk.view.fields.FaceAuthField
import com.renbetix.trackQilk.view.fields.GrandTotalField
import com.renbetix.trackQilk.view.fields.ImagesField
import com.renbetix.trackQilk.view.fields.MultiSelectionField
import com.renbetix.trackQilk.view.fields.NotesField
import com.renbetix.trackQilk.view.fields.ProductField
import com.renbetix.trackQilk.view.fields.QrCodeField
import com.renbetix.trackQilk.view.fields.RadioButtonsField
import com.renbetix.trackQilk.view.fields.SectionHeaderField
import com.renbetix.trackQilk.view.fields.SignatureField
import com.renbetix.trackQilk.view.fields.TableField
import com.renbetix.trackQilk.view.fields.UriField

/**
 * The context and listener given here are shared by every field this factory creates.
 */
class DynamicFieldFactory(
    val context: Context,
    val interactionListener: FieldInteractionListener
) {

    /**
     * Matching is exact and case-sensitive, so a type such as "text" or "Notes" does not match
     * "Text" or "notes" and ends up as a "Number" EditField through the else branch.
     */
    fun getField(fieldData: FieldData, action: String): BaseDynamicField<*> {

        val type = fieldData.taskDetail.fieldType

        // Text/Email and Telephone/Number share EditField and pass the raw type so the field can
        // tell them apart; Product passes a fixed "Text" instead.
        val field: BaseDynamicField<*> = when (type) {
            "Image" -> ImagesField(context, interactionListener, fieldData, getActionType(action))
            "Text", "Email" -> EditField(
                context,
                interactionListener,
                fieldData,
                type,
                getActionType(action)
            )

            "Telephone", "Number" -> EditField(
                context,
                interactionListener,
                fieldData,
                type,
                getActionType(action)
            )

            "notes" -> NotesField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Dropdown" -> DropDownField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Radio Button" -> {
                RadioButtonsField(context, interactionListener, fieldData, getActionType(action))
            }

            "Checkbox" -> {
                CheckBoxField(
                    context,
                    interactionListener,
                    fieldData,
                    getActionType(action)
                )
            }

            "Multiple Selection Dropdown" -> MultiSelectionField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Date" -> DateField(context, interactionListener, fieldData, getActionType(action))
            "Table", "Price Table" -> {
                // Build empty rows from the template when no table state exists yet
                if(fieldData.stateData.tableData.isNullOrEmpty()) {
                    // With a null or empty template, the table state stays as it is and TableField
                    // receives it unchanged.
                    if(fieldData.taskDetail.lstTaskTemplateTable?.isNotEmpty() == true) {
                        // The state ID is copied from the task detail ID as a string.
                        fieldData.stateData.ID = fieldData.taskDetail.ID.toString()
                        // Each template row becomes one TableData. The lambda never returns null,
                        // so no rows are dropped, and a null template row still yields an empty
                        // TableData.
                        fieldData.stateData.tableData = fieldData.taskDetail.lstTaskTemplateTable?.mapNotNullTo(ArrayList()) { fieldTableData ->
                            TableData().also { tableData ->
                                fieldTableData?.lstTaskTemplateTableValues?.forEach {
                                    // Cells are added only when the new TableData's inner list is
                                    // non-null.
                                    tableData.tableData?.add(
                                        DynamicForm().apply {
                                            // Each seeded cell gets ID "0" and copies its value,
                                            // field id and parent field id from the template
                                            // value.
                                            ID = "0"
                                            Value = it.tableFieldValue
                                            fieldId = it.fieldId
                                            parentFieldId = it.parentFieldID
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // It is built after seeding so that it receives the prepared rows.
                TableField(context, interactionListener, fieldData, getActionType(action))
            }

            "URL" -> UriField(context, interactionListener, fieldData, getActionType(action))
            "section_header" -> SectionHeaderField(context, interactionListener, fieldData)
            "QR Code" -> QrCodeField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Barcode" -> BarCodeField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Face Authentication" -> FaceAuthField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Document" -> DocumentsField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "customer_signature" -> CustomerSignatureField(context, interactionListener, fieldData)
            "signature" -> SignatureField(
                context,
                interactionListener,
                fieldData,
                getActionType(action)
            )

            "Grand Total" -> GrandTotalField(context, interactionListener, fieldData)
            "Product" -> ProductField(
                context,
                interactionListener,
                fieldData,
                "Text",
                getActionType(action)
            )

            else -> EditField(context, interactionListener, fieldData, "Number", getActionType(action))
        }
        // This sets status on every field, including the three built without an action type.
        field.status = getActionType(action)
        return field
    }

    /**
     * Each getField call converts the same string here at least twice: once for the constructor,
     * where one is used, and once for status.
     */
    private fun getActionType(action: String): ActionType {
        return Utils.getActionType(action)
    }

}
