/*
 * Describes a task-history response that Gson fills by reflection. The top-level status fields
 * wrap a ResultSet, whose tasks list holds Task objects, and each Task holds a list of
 * PickupAndDeliveries legs. @SerializedName ties each property to its JSON key, and the nested
 * inner classes follow the nested JSON objects. No methods are declared, so readers walk the
 * nullable chain resultSet, tasks, then pickupAndDeliveries.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskHistoryResult {
    @SerializedName("FilePath")
    @Expose
    var filePath: Any? = null

    @SerializedName("ErrorMessage")
    @Expose
    var errorMessage: Any? = null

    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null

    @SerializedName("Message")
    @Expose
    var message: Any? = null

    /**
     * This is the only lowercase key here, and matching is case-sensitive, so a "Data" key would
     * leave this null.
     */
    @SerializedName("data")
    @Expose
    var data: Any? = null

    @SerializedName("ResultSet")
    @Expose
    var resultSet: ResultSet? = null

    inner class ResultSet {
        @SerializedName("tasks")
        @Expose
        var tasks: List<Task>? = null

        inner class Task {
            @SerializedName("EndDateTime")
            @Expose
            var endDateTime: String? = null
                /**
                 * Properties with a private setter are written only by Gson's reflection, so other
                 * code can read them but not change them; properties without one, such as
                 * productTable, can be assigned anywhere.
                 */
                private set

            @SerializedName("PickupAndDeliveries")
            @Expose
            var pickupAndDeliveries: List<PickupAndDeliveries>? = null
                private set

            @SerializedName("CustomerName")
            @Expose
            var customerName: String? = null
                private set

            @SerializedName("EndDateTimeStamp")
            @Expose
            var endDateTimeStamp: Long? = null
                private set

            @SerializedName("Address")
            @Expose
            var address: String? = null
                private set

            @SerializedName("GPSCoordinate")
            @Expose
            var GPSCoordinate: String? = null
                private set

            @SerializedName("Status")
            @Expose
            var status: String? = null
                private set

            @SerializedName("StartDateTimeStamp")
            @Expose
            var startDateTimeStamp: Long? = null
                private set

            @SerializedName("TaskStatus")
            @Expose
            var taskStatus: String? = null
                private set

            @SerializedName("StartDateTime")
            @Expose
            var startDateTime: String? = null
                private set

            @SerializedName("ProductTable")
            var productTable: List<TaskTableInfo>? = null
            @SerializedName("ProductTableHeader")
            var productTableHeader: MutableList<String>? = null
            @SerializedName("ProductTableTotalName")
            var productTableTotalName: String? = null
            @SerializedName("ProductTableGrandTotal")
            var productTableGrandTotal: String? = null
            @SerializedName("ProductTableName")
            var productTableName: String? = null

            @SerializedName("OrderID")
            @Expose
            var orderID: String? = null
                private set

            @SerializedName("ID")
            @Expose
            var ID: Int? = null
                private set

            @SerializedName("AssignedDateTime")
            var assignedDateTime: String? = null

            @SerializedName("CreatedDateTime")
            var createdDateTime: String? = null

            @SerializedName("TaskAppStatus")
            var taskAppStatus: String? = null

            @SerializedName("IsShowProductTableOnMainTask")
            @Expose
            var isShowProductTableOnMainTask: Boolean = false

            @SerializedName("PickUpPoint")
            @Expose
            var pickUpPoint: Boolean? = null
                private set

            @SerializedName("PickupdeliveryCompletedTasks")
            @Expose
            var pickupdeliveryCompletedTasks: Int? = null
                private set

            @SerializedName("CanAutoAssign")
            var canAutoAssign: Boolean? = false

            @SerializedName("TaskType")
            @Expose
            var taskType: String? = null
                private set

            @SerializedName("IsOnAutoAllocate")
            var isOnAutoAllocate: Boolean? = false

            inner class PickupAndDeliveries {
                @SerializedName("OrderID")
                @Expose
                var orderID: String? = null

                @SerializedName("Status")
                @Expose
                var Status: String? = null

                @SerializedName("PickupDeliveryID")
                @Expose
                var pickupDeliveryID = 0

                @SerializedName("PickupDeliveryTime")
                @Expose
                var pickupDeliveryTime: String? = null

                @SerializedName("Address")
                @Expose
                var address: String? = null

                @SerializedName("CustomerName")
                @Expose
                var customerName: String? = null

                @SerializedName("PickupDeliveryTimeStamp")
                @Expose
                var PickupDeliveryTimeStamp: Long? = null

                @SerializedName("GPSCoordinate")
                @Expose
                var GPSCoordinate: String? = null

                @SerializedName("TaskStatus")
                @Expose
                var TaskStatus: String? = null

                @SerializedName("Type")
                @Expose
                var Type: String? = null

            }
        }
    }
}
