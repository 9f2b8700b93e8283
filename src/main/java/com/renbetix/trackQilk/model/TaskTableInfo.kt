package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

/**
 * One row of a task's product table.
 */
class TaskTableInfo {
    @SerializedName("ItemName")
    var itemName: String? = null

    @SerializedName("ItemPrice")
    var itemPrice: Double? = null

    @SerializedName("Quantity")
    var quantity: Double? = null
}
