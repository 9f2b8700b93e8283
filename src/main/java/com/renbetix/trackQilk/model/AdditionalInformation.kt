package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

/**
 * One labelled value of an agent or a task; dataType "Link" holds a URL, "Text" plain text.
 */
class AdditionalInformation {
    @SerializedName("Label")
    var label: String? = null

    @SerializedName("Value")
    var value: String? = null

    @SerializedName("DataType")
    var dataType: String? = null
}
