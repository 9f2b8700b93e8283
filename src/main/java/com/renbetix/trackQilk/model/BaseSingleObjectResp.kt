/*
 * Generic response wrapper with a success flag, a message and one payload of type T. Each field
 * stays null when its key is missing.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BaseSingleObjectResp<T> {
    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: T? = null
}
