/*
 * Gson envelope holding a nullable success flag, an error message and a CollectionResult read from
 * ResultSet.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

data class CollectionsResponse(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean? = null,
    @SerializedName("ResultSet")
    val resultSet: CollectionResult? = null,
    @SerializedName("ErrorMessage")
    var errorMessage: String? = null
)
