/*
 * Minimal Gson pair of a nullable integer ID and a nullable string value.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DynamicFormModel {
    @SerializedName("ID")
    @Expose
    var Id: Int? = null

    @SerializedName("Value")
    @Expose
    var value: String? = null

}
