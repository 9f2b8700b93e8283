/*
 * Describes a task-detail response body for Gson to map JSON onto. An envelope holds a success
 * flag, messages and a ResultSet, whose taskDetail carries the task's customer, schedule, template
 * fields, product table, history and agent app settings. Each template field is an
 * LstTaskTemplateDetail; a table-type field adds LstTaskTemplateTableHeader columns and
 * LstTaskTemplateTable rows made of LstTaskTemplateTableValue cells. Every property is a mutable
 * var with a default, so a key missing from the JSON leaves null, false, 0.0 or "None" in place.
 * All types here implement Serializable.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Top-level envelope of the response; isSuccess is a nullable Boolean, so a missing IsSuccess key
 * leaves it null rather than false, and a reader has to treat null apart from true.
 */
class TaskDetailModelResponse : Serializable {
    /**
     * Typed as Any?, so Gson fills it with generic values (maps, lists, strings, doubles or
     * booleans) and the shape is only known at run time.
     */
    @Expose
    @SerializedName("data")
    var data: Any? = null

    @Expose
    @SerializedName("ErrorMessage")
    var errorMessage: Any? = null

    @Expose
    @SerializedName("FilePath")
    var filePath: Any? = null

    @Expose
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = null

    @Expose
    @SerializedName("Message")
    var message: Any? = null

    /**
     * Only path down to taskDetail; stays null when the JSON has no ResultSet key.
     */
    @Expose
    @SerializedName("ResultSet")
    var resultSet: ResultSet? = null

    /**
     * Column header of a template table field. As a Kotlin inner class it keeps a reference to the
     * enclosing TaskDetailModelResponse, so it can only be built from an instance of that class.
     */
    inner class LstTaskTemplateTableHeader : Serializable {
        @SerializedName("FieldID")
        var fieldId: String? = null

        @SerializedName("ID")
        var id: Int? = null

        @SerializedName("FieldType")
        var fieldType: String? = null

        @Expose
        @SerializedName("Header")
        var header: String? = null
    }

    inner class TaskDetail : Serializable {
        @Expose
        @SerializedName("AdditionalInformation")
        var additionalInformation: List<AdditionalInformation>? = null

        @Expose
        @SerializedName("Agent")
        var agent: String? = null

        /**
         * Non-null with a false default, so a missing key reads as false.
         */
        @Expose
        @SerializedName("ShowCustomerSignatureToAgent")
        var showCustomerSignatureToAgent =
            false
        @SerializedName("CustomerSignature")
        var CustomerSignature: String? = null

        @Expose
        @SerializedName("BusinessID")
        var businessID: Int? = null
        /**
         * Has no annotations at all: default Gson naming looks for a "fieldsData" key, and an
         * Expose-only Gson skips it. As a MutableList, code holding this object can add or remove
         * entries after parsing.
         */
        var fieldsData: MutableList<FieldData>? = null
        @Expose
        @SerializedName("Description")
        var description: String? = null

        @Expose
        @SerializedName("CompanyID")
        var companyID: Int? = null

        @Expose
        @SerializedName("CustomerAddress")
        var customerAddress: String? = null

        @Expose
        @SerializedName("CustomerContact")
        var customerContact: String? = null

        @Expose
        @SerializedName("CustomerEmail")
        var customerEmail: String? = null

        @Expose
        @SerializedName("CustomerName")
        var customerName: String? = null

        @Expose
        @SerializedName("ID")
        var ID: Int? = null

        @Expose
        @SerializedName("OrderID")
        var orderID: String? = null

        @Expose
        @SerializedName("GPSCoordinate")
        var gPSCoordinate: String? = null

        /**
         * One entry per template field; order follows the JSON array.
         */
        @Expose
        @SerializedName("lstTaskTemplateDetail")
        var lstTaskTemplateDetail: List<LstTaskTemplateDetail>? = null

        /**
         * Mapped from lstTaskTemplateSectionDetail; an LstTaskTemplateDetail points to its section
         * through sectionId.
         */
        @SerializedName("lstTaskTemplateSectionDetail")
        var sections: List<SectionData>? = null

        @Expose
        @SerializedName("StartBefore")
        var startBefore: String? = null

        /**
         * Mapped from the lstTaskHistory key.
         */
        @Expose
        @SerializedName("lstTaskHistory")
        var actionHistory: List<TaskActionHistory>? = null

        @SerializedName("Rating")
        var Rating: String? = null

        @SerializedName("FeedbackComments")
        var FeedbackComments: String? = null

        @Expose
        @SerializedName("TaskPdID")
        var taskPdID: Int? = null

        @Expose
        @SerializedName("AgentAppSettings")
        var agentAppSettings: AgentAppSettings? = null

        @SerializedName("Currency")
        var Currency: String? = null

        @SerializedName("InvoiceTemplate")
        var invoiceTemplate: String? = null

        @Expose
        @SerializedName("Status")
        var status: String? = null

        /**
         * Non-null Boolean defaulting to false; the pickup and delivery properties below stay null
         * when the JSON has no such keys.
         */
        @SerializedName("IsPickupDelivery")
        var IsPickupDelivery: Boolean = false

        @Expose
        @SerializedName("Team")
        var team: String? = null

        @Expose
        @SerializedName("Template")
        var template: String? = null

        @Expose
        @SerializedName("TemplateID")
        var templateId: Int? = null

        @Expose
        @SerializedName("TaskID")
        var taskID: Int? = null

        @SerializedName("CreatedDateTime")
        var createdDateTime: String? = null

        @SerializedName("OTPTaskStatus")
        var OTPTaskStatus: String? = null

        @SerializedName("OTPActivate")
        var OTPActivate: Boolean = false

        @SerializedName("OTP")
        var otp: String? = null

        @Expose
        @SerializedName("CompleteBefore")
        var completeBefore: String? = null

        @SerializedName("Timezone")
        var Timezone: String? = null

        @SerializedName("PickupBefore")
        var pickupBefore: String? = null

        @SerializedName("DeliveryBefore")
        var deliveryBefore: String? = null

        @SerializedName("PickupAddress")
        var pickupAddress: String? = null

        @SerializedName("PickupGPSCoordinate")
        var pickupGPSCoordinate: String? = null

        @SerializedName("DeliveryDateTime")
        var deliveryDateTime: String? = null

        @SerializedName("NextStatus")
        var nextStatus: String? = null

        @SerializedName("ProductTableName")
        var productTableName: String? = null

        @SerializedName("ProductTableTotalName")
        var productTableTotalName: String? = null

        /**
         * Header labels for productTable; each TaskTableInfo is one row, and the grand total
         * arrives separately as a String.
         */
        @SerializedName("ProductTableHeader")
        var productTableHeader: List<String>? = null

        @SerializedName("ProductTable")
        var productTable: List<TaskTableInfo>? = null

        @SerializedName("ProductTableGrandTotal")
        var productTableGrandTotal: String? = null

        /**
         * Property name differs from the IsShowProductTable key it is read from.
         */
        @Expose
        @SerializedName("IsShowProductTable")
        var isShowProductTableOnMainTask: Boolean = false

        @SerializedName("AssignedDateTime")
        var assignedDateTime: String? = null

        /**
         * PriceTableGrandTotal is parsed as a whole LstTaskTemplateDetail object, not as a number.
         */
        @SerializedName("PriceTableGrandTotal")
        var grandTotalField: LstTaskTemplateDetail? = null

        /**
         * Elements are Doubles, so a JSON id of 42 is read as 42.0.
         */
        @SerializedName("TemplateProductIds")
        var templateProductIds: List<Double>? = null


    }

    /**
     * One template field. As a nested (not inner) class it holds no reference to an outer instance
     * and can be created on its own.
     */
    class LstTaskTemplateDetail : Serializable {
        @Expose
        @SerializedName("IsFieldEditBeforeStart")
        var isFieldEditBeforeStart: Boolean? = null

        @Expose
        @SerializedName("IsFieldMandatory")
        var isFieldMandatory: Boolean? = null

        /**
         * ID and fieldID are separate keys: ID is this detail row, fieldID the field it belongs
         * to.
         */
        @Expose
        @SerializedName("ID")
        var ID: Int? = null

        @Expose
        @SerializedName("FieldName")
        var fieldName: String? = null

        @Expose
        @SerializedName("FieldType")
        var fieldType: String? = null

        @Expose
        @SerializedName("FieldValue")
        var fieldValue: String? = null

        @Expose
        @SerializedName("AgentCan")
        var agentCan: String? = null

        @Expose
        @SerializedName("FieldID")
        var fieldID: Int? = null

        @Expose
        @SerializedName("ProductID")
        var productID: String? = null

        @Expose
        @SerializedName("FieldTypeValue")
        var fieldTypeValue: String? = null

        /**
         * Double with a 0.0 default: "SectionID": 3 becomes 3.0, and a missing key leaves 0.0.
         */
        @SerializedName("SectionID")
        var sectionId = 0.0

        /**
         * The QR coordinates default to 0.0, so a missing coordinate cannot be told apart from a
         * real 0.0.
         */
        @SerializedName("QRCodeLongitude")
        var qRCodeLongitude = 0.0

        @SerializedName("QRCodeType")
        var qRCodeType: String? = null

        @SerializedName("QRCodeLatitude")
        var qRCodeLatitude = 0.0

        /**
         * Element type is the inner LstTaskTemplateTableHeader, so each header parsed here still
         * needs an enclosing response instance.
         */
        @Expose
        @SerializedName("lstTaskTemplateTableHeader")
        var lstTaskTemplateTableHeader: List<LstTaskTemplateTableHeader>? = null

        /**
         * Each entry is one table row; the list is mutable so rows can be added after parsing.
         */
        @Expose
        @SerializedName("lstTaskTemplateTable")
        var lstTaskTemplateTable: MutableList<LstTaskTemplateTable>? = null

        /**
         * Non-null with a 0.0 default when the key is missing.
         */
        @SerializedName("QRCodeAllowedDistance")
        var qRCodeAllowedDistance: Double = 0.0

        @SerializedName("QRCode")
        var qRCode: String? = null
    }

    /**
     * Nested class whose only property is a TaskDetail, which is an inner class of the response.
     */
    class ResultSet : Serializable {
        @Expose
        @SerializedName("taskDetail")
        var taskDetail: TaskDetail? = null
    }

    /**
     * One cell of a template table row.
     */
    class LstTaskTemplateTableValue : Serializable {
        @SerializedName("TableFieldID")
        var fieldId: Int? = null

        @Expose
        @SerializedName("ID")
        var ID: Int? = null

        @Expose
        @SerializedName("TableFieldName")
        var tableFieldName: String? = null

        @Expose
        @SerializedName("TableFieldValue")
        var tableFieldValue: String? = null

        /**
         * Non-null, so a missing Actionable key reads as false.
         */
        @SerializedName("Actionable")
        var isFieldActionable: Boolean = false

        @SerializedName("TableProductID")
        var productID: String? = null

        @SerializedName("TableParentFieldID")
        var parentFieldID: String? = null

        @Expose
        @SerializedName("TableFieldType")
        var tableFieldType: String? = null

        @Expose
        @SerializedName("TableFieldTypeValue")
        var tableFieldTypeValue: String? = null

        @Expose
        @SerializedName("IsMandatory")
        var isMandatory: Boolean? = null
    }

    /**
     * One row of a table field, holding its cells in JSON order.
     */
    class LstTaskTemplateTable : Serializable {
        @Expose
        @SerializedName("lstTaskTemplateTableValues")
        var lstTaskTemplateTableValues: List<LstTaskTemplateTableValue>? = null
    }

    /**
     * Per-task switches for the agent app, again an inner class. The identityVerificationFor
     * flags, isRescheduleTaskEnabled and showArrivedButton are nullable, so a missing key leaves
     * null; the other Boolean flags are non-null and fall back to false.
     */
    inner class AgentAppSettings : Serializable {
        @Expose
        @SerializedName("IdentityVerificationForSuccessful")
        var identityVerificationForSuccessful: Boolean? = null

        @Expose
        @SerializedName("HideFailedButton")
        var hideFailedButton = false

        /**
         * Property name differs from the EnableRescheduleTask key it is read from.
         */
        @Expose
        @SerializedName("EnableRescheduleTask")
        var isRescheduleTaskEnabled: Boolean? = null

        @Expose
        @SerializedName("AddSignatureMandatory")
        var addSignatureMandatory = false

        @Expose
        @SerializedName("GeoFenceRestrictionForArrive")
        var geoFenceRestrictionForArrive = false

        @Expose
        @SerializedName("GeoFenceRestrictionForResume")
        var geoFenceRestrictionForResume = false

        @Expose
        @SerializedName("GeoFenceRestrictionForStart")
        var geoFenceRestrictionForStart = false

        @Expose
        @SerializedName("GeoFenceRestrictionForPause")
        var geoFenceRestrictionForPause = false

        @Expose
        @SerializedName("AddCustomerSignatureMandatory")
        var addCustomerSignatureMandatory = false

        @Expose
        @SerializedName("GeoFenceRestrictionForPickup")
        var geoFenceRestrictionForPickup = false

        @Expose
        @SerializedName("AddBarcode")
        var addBarcode = false

        @Expose
        @SerializedName("AddBarcodeMandatory")
        var addBarcodeMandatory = false

        @Expose
        @SerializedName("IdentityVerificationForResume")
        var identityVerificationForResume: Boolean? = null

        @Expose
        @SerializedName("AddImages")
        var addImages = false

        @Expose
        @SerializedName("AddImagesMandatory")
        var addImagesMandatory = false

        @Expose
        @SerializedName("IdentityVerificationForPickup")
        var identityVerificationForPickup: Boolean? = null

        @Expose
        @SerializedName("IdentityVerificationForPause")
        var identityVerificationForPause: Boolean? = null

        @Expose
        @SerializedName("IdentityVerificationForArrive")
        var identityVerificationForArrive: Boolean? = null

        @Expose
        @SerializedName("AddImageCaption")
        var addImageCaption = false

        @Expose
        @SerializedName("AddImageCaptionMandatory")
        var addImageCaptionMandatory = false

        @Expose
        @SerializedName("GeoFenceRestrictionForSuccessful")
        var geoFenceRestrictionForSuccessful = false

        @Expose
        @SerializedName("MakeAgentOffDuty")
        var makeAgentOffDuty = false

        @Expose
        @SerializedName("AddCustomerSignature")
        var addCustomerSignature = false

        @Expose
        @SerializedName("ShowArrivedButton")
        var showArrivedButton: Boolean? = null

        @Expose
        @SerializedName("AddSignature")
        var addSignature = false

        @Expose
        @SerializedName("IdentityVerificationForStart")
        var identityVerificationForStart: Boolean? = null

        @Expose
        @SerializedName("AddNotesMandatory")
        var addNotesMandatory = false

        @Expose
        @SerializedName("AddNotes")
        var addNotes = false

        @Expose
        @SerializedName("HideCancelButton")
        var hideCancelButton = false

        /**
         * Radii are nullable with a 0.0 default: a missing key keeps 0.0, while an explicit JSON
         * null is written through by Gson and leaves null, so readers must handle both.
         */
        @Expose
        @SerializedName("GeoFenceForArriveRadius")
        var geoFenceForArriveRadius: Double? = 0.0

        @Expose
        @SerializedName("GeoFenceForStartRadius")
        var geoFenceForStartRadius: Double? = 0.0

        @Expose
        @SerializedName("GeoFenceForSuccessfulRadius")
        var geoFenceForSuccessfulRadius: Double? = 0.0

        @Expose
        @SerializedName("GeoFenceForPauseRadius")
        var geoFenceForPauseRadius: Double? = 0.0

        @Expose
        @SerializedName("GeoFenceForResumeRadius")
        var geoFenceForResumeRadius: Double? = 0.0

        @Expose
        @SerializedName("GeoFenceForPickupRadius")
        var geoFenceForPickupRadius: Double? = 0.0

        /**
         * Defaults to the string "None" when the key is missing, not null; an explicit JSON null
         * still sets null.
         */
        @Expose
        @SerializedName("AcknowledgementType")
        var acknowledgementType: String? = "None"
        /**
         * Mapped from TaskActionReason as a single String, not a list.
         */
        @Expose
        @SerializedName("TaskActionReason")
        var actionReasons: String? = null
    }
}
