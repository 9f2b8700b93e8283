/*
 * Maps a file reply from JSON into a success flag, messages, and a nested ResultSet holding a
 * FileUrls list.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FileModelResponse {
    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("ErrorMessage")
    @Expose
    var errorMessage: String? = null

    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null

    @SerializedName("ResultSet")
    @Expose
    var resultSet: ResultSet? = null

    /**
     * Typed Any, so Gson fills it with whatever shape arrives, such as a map, list, string or
     * Double.
     */
    @SerializedName("data")
    @Expose
    var data: Any? = null

    @SerializedName("FilePath")
    @Expose
    var filePath: Any? = null

    inner class ResultSet {
        @SerializedName("FileUrls")
        @Expose
        var fileUrls: List<String>? = null
    }
}
