/*
 * Holds one entry of a task's action history as Gson reads it: the agent, the action and its
 * color, the action time in two forms, a coordinate string and a pickup-delivery flag.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class TaskActionHistory {
    @SerializedName("AgentName")
    var agentName: String? = null

    @SerializedName("TaskID")
    var taskID: String? = null

    @SerializedName("Action")
    var action: String? = null

    @SerializedName("ActionColor")
    var actionColor: String? = null

    @SerializedName("ActionDateTime")
    var actionDateTime: String? = null

    /**
     * Typed Any?, so its runtime type follows whatever JSON value arrives.
     */
    @SerializedName("Description")
    var description: Any? = null

    @SerializedName("GPSCoordinate")
    var GPSCoordinate: String? = null

    @SerializedName("TaskPdID")
    var taskPdID: String? = null

    @SerializedName("ActionTimezoneDateTime")
    var actionTimezoneDateTime: String? = null

    @SerializedName("IsPickupDelivery")
    var isPickupDelivery: Boolean? = null
}
