/*
 * Describes the JSON envelope returned for a task list, which Gson fills by matching each
 * @SerializedName key to the property below it, whatever the Kotlin property's own spelling. The
 * envelope carries success, message and error fields next to a ResultSet. Its tasks list holds
 * Task objects, and each Task can carry a list of PickupAndDeliveries stops plus product table
 * rows of TaskTableInfo. Data flows one way, from response JSON into these mutable properties, and
 * nothing here validates or derives values.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskListResult {
    @SerializedName("data")
    @Expose
    var data: Any? = null
    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null
    @SerializedName("ErrorMessage")
    @Expose
    var errorMessage: Any? = null
    @SerializedName("Message")
    @Expose
    var message: Any? = null
    @SerializedName("FilePath")
    @Expose
    var filePath: Any? = null
    @SerializedName("ResultSet")
    @Expose
    var resultSet: ResultSet? = null

    /**
     * Kotlin inner class, so each instance holds a reference to an enclosing TaskListResult; the
     * JSON object under ResultSet reaches it through the resultSet property.
     */
    inner class ResultSet {
        @SerializedName("tasks")
        @Expose
        var tasks: List<Task>? = null

        inner class Task {
            @SerializedName("ID")
            @Expose
            var iD: Int? = null

            @SerializedName("OrderID")
            @Expose
            var orderID: String? = null

            @SerializedName("ProductTable")
            var productTable: List<TaskTableInfo>? = null

            @SerializedName("ProductTableName")
            var productTableName: String? = null

            @SerializedName("ProductTableTotalName")
            var productTableTotalName: String? = null

            @SerializedName("ProductTableGrandTotal")
            var productTableGrandTotal: String? = null

            @SerializedName("ProductTableHeader")
            var productTableHeader: List<String>? = null

            @SerializedName("DeliveryID")
            @Expose
            var deliveryID: Int? = null

            @SerializedName("PickupID")
            @Expose
            var pickupID: Int? = null

            @SerializedName("CustomerName")
            @Expose
            var customerName: String? = null

            @SerializedName("PickupCustomerName")
            @Expose
            var pickupCustomerName: String? = null

            @SerializedName("DeliveryCustomerName")
            @Expose
            var deliveryCustomerName: String? = null

            @SerializedName("Status")
            @Expose
            var status: String? = null

            @SerializedName("TaskType")
            @Expose
            var taskType: String? = null

            @SerializedName("NextStatus")
            @Expose
            var nextStatus: String? = null

            @SerializedName("TaskStatus")
            @Expose
            var taskStatus: String? = null

            @SerializedName("StartDateTime")
            @Expose
            var startDateTime: String? = null

            @SerializedName("EndDateTime")
            @Expose
            var endDateTime: String? = null

            @SerializedName("StartDateTimeStamp")
            @Expose
            var StartDateTimeStamp: Long? = null

            @SerializedName("EndDateTimeStamp")
            @Expose
            var EndDateTimeStamp: Long? = null

            /**
             * The pickup and delivery address, short address and time properties are typed Any and
             * are decoded by JSON token type in the same way as data above.
             */
            @SerializedName("PickupAddress")
            @Expose
            var pickupAddress: Any? = null

            @SerializedName("PickupShortAddress")
            @Expose
            var pickupShortAddress: Any? = null

            @SerializedName("PickupTime")
            @Expose
            var pickupTime: Any? = null

            @SerializedName("PickupDateTime")
            @Expose
            var pickupDateTime: String? = null

            @SerializedName("PickupGPSCordinate")
            @Expose
            var pickupGPSCordinate: String? = null

            @SerializedName("DeliveryAddress")
            @Expose
            var deliveryAddress: Any? = null

            @SerializedName("DeliveryShortAddress")
            @Expose
            var deliveryShortAddress: Any? = null

            @SerializedName("DeliveryTime")
            @Expose
            var deliveryTime: Any? = null

            @SerializedName("DeliveryGPSCordinate")
            @Expose
            var deliveryGPSCordinate: String? = null

            @SerializedName("Address")
            @Expose
            var address: String? = null

            @SerializedName("ShortAddress")
            @Expose
            var shortAddress: String? = null

            @SerializedName("GPSCoordinate")
            @Expose
            var gPSCoordinate: String? = null

            @SerializedName("PickupDeliveryTasks")
            @Expose
            var pickupDeliveryTasks: Int? = null

            @SerializedName("AgentName")
            @Expose
            var agentName: String? = null

            @SerializedName("AgentNameFirstWord")
            @Expose
            var agentNameFirstWord: String? = null

            @SerializedName("CreatedDateTime")
            var createdDateTime: String? = null

            @SerializedName("AgentAssignedDateTime")
            var agentAssignedDateTime: String? = null

            @SerializedName("AssignedDateTime")
            var assignedDateTime: String? = null

            @SerializedName("PickUpPoint")
            @Expose
            var pickUpPoint: Boolean? = null

            @SerializedName("PickupAndDeliveries")
            @Expose
            var pickupAndDeliveries: List<PickupAndDeliveries>? = null

            @SerializedName("IsShowProductTableOnMainTask")
            @Expose
            var isShowProductTableOnMainTask: Boolean = false

            @SerializedName("IdentityVerificationForPickup")
            @Expose
            var identityVerificationForPickup: Boolean? = false

            /**
             * Nested inner class for one entry of the PickupAndDeliveries array, with its own ID,
             * order, address, status and timing fields, separate from those of the enclosing task.
             */
            inner class PickupAndDeliveries {
                @SerializedName("PickupDeliveryID")
                @Expose
                var pickupDeliveryID = 0

                @SerializedName("CustomerName")
                @Expose
                var customerName: String? = null

                @SerializedName("Address")
                @Expose
                var address: String? = null

                @SerializedName("GPSCoordinate")
                @Expose
                var gPSCoordinate: String? = null

                @SerializedName("Status")
                @Expose
                var status: String? = null

                @SerializedName("TaskStatus")
                @Expose
                var taskStatus: String? = null

                @SerializedName("OrderID")
                @Expose
                var orderID: String? = null

                @SerializedName("Type")
                @Expose
                var type: String? = null

                @SerializedName("NextStatus")
                @Expose
                var nextStatus: String? = null

                @SerializedName("PickupDateTime")
                @Expose
                var pickupDateTime: String = ""

                @SerializedName("PickupDeliveryTime")
                @Expose
                var pickupDeliveryTime: String? = null

                /**
                 * Read as a Long, and stays null when the key is absent or null.
                 */
                @SerializedName("PickupDeliveryTimeStamp")
                @Expose
                var pickupDeliveryTimeStamp: Long? = null
            }
        }
    }
}
