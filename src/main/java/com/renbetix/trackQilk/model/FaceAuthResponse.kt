/*
 * Holds the fields Gson reads from a face authentication reply, all nullable so absent keys stay
 * null.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class FaceAuthResponse {
    @SerializedName("timeTaken")
    var timeTaken: String? = null

    @SerializedName("apiCallId")
    var apiCallId: String? = null

    @SerializedName("responseCode")
    var responseCode: String? = null

    @SerializedName("faceConfidence")
    var faceConfidence: Double? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * Typed as Double, so a reply status of 1 reads as 1.0.
     */
    @SerializedName("status")
    var status: Double? = null
}
