/*
 * Wraps a server reply: a success flag, an untyped message and file path, and the user details
 * parsed from the nested ResultSet object into UserInfoDetails.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class UserInfoResponse(
) {
    // Stored as a string, exposed as an untyped value
    @SerializedName("ErrorMessage")
    private var errorMessage: String? = null

    fun getErrorMessage(): Any? = errorMessage

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    @SerializedName("FilePath")
    var filePath: Any? = null

    /**
     * Null when IsSuccess is absent, not false.
     */
    @SerializedName("IsSuccess")
    var isSuccess: Boolean? = null

    @SerializedName("Message")
    var message: Any? = null

    @SerializedName("ResultSet")
    var userInfoDetails: UserInfoDetails? = null
}
