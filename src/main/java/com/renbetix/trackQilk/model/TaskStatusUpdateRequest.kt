/*
 * Holds the body of a task status change sent as JSON, mapping each property to its key through
 * @SerializedName. A default Gson leaves null properties out, so only the fields that were set are
 * sent. isFaceAuthenticated is non-null, so it is always written, and it is false unless set.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskStatusUpdateRequest {
    @SerializedName("TaskID")
    @Expose
    var TaskID: Int? = null

    @SerializedName("Latitude")
    @Expose
    var Latitude: Double? = null

    @SerializedName("Longitude")
    @Expose
    var Longitude: Double? = null

    @SerializedName("Status")
    @Expose
    var Status: String? = null

    @SerializedName("TaskPdID")
    @Expose
    var TaskPdID: Int? = null

    @SerializedName("AgentID")
    @Expose
    var AgentID: Int? = null

    @SerializedName("AgentGPSLocation")
    @Expose
    var AgentGPSLocation: String? = null

    @SerializedName("FileUrl")
    var fileUrl: String? = null

    @SerializedName("ActionDateTime")
    var actionDateTime: String? = null

    @SerializedName("IsFaceAuthenticated")
    var isFaceAuthenticated: Boolean = false
}
