/*
 * Gson model in which the JSON key "tasks" fills the collections list.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

data class CollectionResult(
    @SerializedName("tasks")
    var collections: List<CollectionData>? = null,


    )
