/*
 * Holds the agent list, read from the JSON key "agents".
 */
package com.renbetix.trackQilk.faceauth

import com.renbetix.trackQilk.model.Agent
import com.google.gson.annotations.SerializedName

data class AgentListResultSet (
    @SerializedName("agents") val users: List<Agent>? = null
)
