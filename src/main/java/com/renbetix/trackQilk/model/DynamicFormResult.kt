/*
 * Gson shape of a server reply carrying a success flag and an error message.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class DynamicFormResult {
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = null

    @SerializedName("ErrorMessage")
    var errorMessage: String? = null
}
