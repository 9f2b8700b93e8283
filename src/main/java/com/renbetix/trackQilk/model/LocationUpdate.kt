/*
 * Carries one agent's position sample, its date and FirebaseToken under the mapped JSON keys;
 * every field is nullable and defaults to null, so absent keys stay null.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

data class LocationUpdate(
    @SerializedName("AgentID")
    var agentID: Long? = null,

    @SerializedName("Date")
    var date: String? = null,

    @SerializedName("Latitude")
    var latitude: Double? = null,

    @SerializedName("Longitude")
    var longitude: Double? = null,

    @SerializedName("FirebaseToken")
    var firebaseToken: String? = null
)
