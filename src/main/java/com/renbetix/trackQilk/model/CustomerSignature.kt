/*
 * Gson model of a response carrying a success flag, loosely typed message fields and a nested
 * ResultSet that holds the customer signature URL.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerSignature {
    @SerializedName("ResultSet")
    @Expose
    var resultSet: ResultSet? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON shape arrives, such as a string, number or
     * map.
     */
    @SerializedName("FilePath")
    @Expose
    var filePath: Any? = null

    @SerializedName("Message")
    @Expose
    var message: Any? = null

    @SerializedName("data")
    @Expose
    var data: Any? = null

    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null

    @SerializedName("ErrorMessage")
    @Expose

    var errorMessage: Any? = null

    /**
     * Declared inner, so Kotlin code can create it only through a CustomerSignature instance.
     */
    inner class ResultSet {
        @SerializedName("customerSignatureUrl")
        @Expose
        var customerSignatureUrl: String? = null

    }
}
