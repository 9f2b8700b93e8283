/*
 * Request body carrying on-duty state, coordinates, a location text, a face-authentication flag
 * and an agent ID under Gson keys.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.File

class DutyRequestModel {

    @SerializedName("IsOnDuty")
    @Expose
    var isduty: Boolean? = null
    @SerializedName("Latitude")
    @Expose
    var latitude: Double? = null
    @SerializedName("Longitude")
    @Expose
    var longitude: Double? = null
    @SerializedName("Location")
    @Expose
    var location: String? = null
    /**
     * Unlike the other fields, this is non-null and defaults to false.
     */
    @SerializedName("IsFaceAuthenticated")
    @Expose
    var isFaceAuthenticated: Boolean = false
    @SerializedName("AgentID")
    @Expose
    var agentID: Int? = null
    /**
     * Has no Expose, so a Gson built to require Expose leaves it out of the JSON.
     */
    var file: File? = null
}
