/*
 * Holds one task entry that combines a pickup leg and a delivery leg with agent, status, timing,
 * address and GPS data, plus an optional product table with a header, rows and totals. Gson fills
 * it from JSON. Fields without @SerializedName are matched by their exact Kotlin property name.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable lists. Gson reads properties typed Any as whatever JSON value arrives, such as a string,
 * number or map. Callers must therefore check the runtime type before using them.
 */
data class TaskListDataModel(
    var id : Int = 0,
    var taskStatus: String,
    var status: String,
    var agentName: String,
    var agentNameFirstWord: String,
    var pickUpPoint: Boolean,
    var pickupID: Int? = null,
    var pickupTime: Any,
    var pickupAddress: Any,
    var pickupShortAddress: Any,
    var pickupCustomerName: String,
    var pickupGPSCordinate: String,
    var deliveryID: Int,
    var deliveryTime: Any,
    var deliveryAddress: Any,
    var deliveryShortAddress: Any,
    var deliveryCustomerName: String,
    var deliveryGPSCordinate: String,
    var customerName: String,
    var PickupDeliveryTime: String,
    var PickupDeliveryTimeStamp: Long,
    var Type: String,
    var pickupDeliveryID: Int,
    var PickupDateTime: String,
    var orderID: String?,
    var taskType: String,
    var address: String,
    var shortAddress: String,
    var startDateTime: String,
    var endDateTime: String,
    var ID: Int,
    var GPSCoordinate: String,
    var pickupDeliveryTasks: Int,
    var nextStatus: String? = null,
    var identityVerificationForPickup: Boolean = false,
    @Expose
    @SerializedName("IsShowPrqoductTableOnMainTask")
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
    var startDateAndTime: String? = null,
    var createdDateTime: String? = null,
    var assignedDateTime: String? = null,
    var agentAssignedDateTime: String? = null,
    var sortOrder: Int = 0
)
