/*
 * One collection entry tied to a task and an order, with the amounts and the date kept as the
 * strings sent in the JSON.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

data class CollectionData(
    @SerializedName("ActualCollection") var actualCollection: String? = null,
    @SerializedName("Date") var date: String? = null,
    @SerializedName("OrderID") var orderID: String? = null,
    @SerializedName("ReceievedCollection") var receievedCollection: String? = null,
    @SerializedName("TaskID") var taskID: Double? = null
)
