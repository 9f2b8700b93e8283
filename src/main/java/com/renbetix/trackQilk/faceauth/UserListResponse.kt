/*
 * Response wrapper pairing an optional success flag with a user result set.
 */
package com.renbetix.trackQilk.faceauth

data class UserListResponse(
    val IsSuccess : Boolean? = null,
    val ResultSet: UserListResultSet
)
