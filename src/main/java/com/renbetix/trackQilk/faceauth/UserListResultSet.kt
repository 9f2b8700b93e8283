/*
 * Holds the user list, read from the JSON key "agents".
 */
package com.renbetix.trackQilk.faceauth

import com.renbetix.trackQilk.model.User
import com.google.gson.annotations.SerializedName

data class UserListResultSet (
    @SerializedName("agents") val users: List<User>? = null
)
