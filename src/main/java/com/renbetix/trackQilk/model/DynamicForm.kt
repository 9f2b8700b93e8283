/*
 * Serializable model of one dynamic form field value, with nested file and table data, a parent
 * field link, a product ID, timestamps and coordinates held as strings.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only ID, Value and FileData carry Expose, so a Gson requiring Expose ignores the rest. tableData
 * starts as an empty list and fieldId starts as 0. Java serialization of an instance succeeds only
 * if the FileData and TableData elements are serializable too.
 */
data class DynamicForm(
    @SerializedName("ID")
    @Expose
    var ID: String? = null,

    @SerializedName("Value")
    @Expose
    var Value: String? = null,

    @SerializedName("FileData")
    @Expose
    var fileData: MutableList<FileData>? = null,

    @SerializedName("ParentFieldID")
    var parentFieldId: String? = null,

    @SerializedName("TableData")
    var tableData: MutableList<TableData>? = ArrayList(),

    @SerializedName("FieldID")
    var fieldId: Int? = 0,

    @SerializedName("ActionDateTime")
    var actionDateTime: String? = null,

    @SerializedName("ProductID")
    var productID: String? = null,
    @SerializedName("ActionTimezoneDateTime")
    var actionUpdateTime: String? = null,
    @SerializedName("Latitude")
    var latitude: String? = null,
    @SerializedName("Longitude")
    var longitude: String? = null,
) : Serializable
