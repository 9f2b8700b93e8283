/*
 * Holds one task history record as a mutable data class that Gson can fill from JSON, with
 * @SerializedName mapping capitalised JSON keys onto the product-table, allocation and timestamp
 * properties.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TaskListHistoryData(
    var id: Int = 0,

    var taskStatus: String,
    var status: String,
    var pickUpPoint: Boolean,
    var OrderID: String,
    var customerName: String,
    var Type: String,
    var address: String,
    var startDateTime: String,
    var startDateTimeStamp: Long,
    var endDateTime: String,
    var endDateTimeStamp: Long,
    var deliveryGPSCordinate: String,
    var PickupdeliveryCompletedTasks: Int,
    var pickupDeliveryID: Int = 0,
    var PickupDeliveryTime: String? = null,

    @Expose
    @SerializedName("IsShowProductTableOnMainTask")
    var isShowProductTableOnMainTask: Boolean = false,

    @SerializedName("ProductTableHeader")
    var productTableHeader: List<String>? = null,

    @SerializedName("ProductTable")
    var productTable: List<TaskTableInfo>? = null,

    @SerializedName("ProductTableName")
    var productTableName: String? = null,

    @SerializedName("ProductTableTotalName")
    var productTableTotalName: String? = null,

    @SerializedName("ProductTableGrandTotal")
    var productTableGrandTotal: String? = null,

    @SerializedName("CanAutoAssign")
    var canAutoAssign: Boolean? = null,

    @SerializedName("IsOnAutoAllocate")
    var isOnAutoAllocate: Boolean? = false,

    @SerializedName("TaskAppStatus")
    var taskAppStatus: String? = null,

    @SerializedName("CreatedDateTime")
    var createdDateTime: String? = null,

    @SerializedName("AssignedDateTime")
    var assignedDateTime: String? = null
)
