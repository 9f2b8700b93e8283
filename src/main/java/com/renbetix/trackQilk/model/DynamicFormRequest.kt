/*
 * Describes the JSON body sent for a filled dynamic form, carrying the task and template IDs with
 * lists of notes, barcodes, signatures, captioned files and field values.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DynamicFormRequest(
    @SerializedName("TaskID")
    var taskId: Int = 0,
    @SerializedName("TemplateID")
    var templateId: Int = 0,
    @SerializedName("Notes")
    @Expose
    var notes: List<String>? = null,

    @SerializedName("Barcode")
    @Expose
    var barcode: List<String>? = null,

    @SerializedName("CustomerSignature")
    @Expose
    var CustomerSignature:  List<String>? = null,


    @SerializedName("AgentSignatures")
    @Expose
    var agentSignatures: List<String> ?= null,
    @SerializedName("ImageUrlsAndCaptions")
    @Expose
    var imageUrlsAndCaptions: List<FileData> ?= null,
    @SerializedName("DynamicFormData")
    @Expose
    var dynamicFormData:List<DynamicForm> ?= null

)
