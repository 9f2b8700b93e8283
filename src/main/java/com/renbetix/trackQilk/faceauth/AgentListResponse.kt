/*
 * Response wrapper pairing an optional success flag with an agent result set.
 */
package com.renbetix.trackQilk.faceauth

data class AgentListResponse(
    val IsSuccess : Boolean? = null,
    val ResultSet: AgentListResultSet
)
