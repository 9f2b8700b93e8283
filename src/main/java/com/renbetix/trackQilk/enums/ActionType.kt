/*
 * Names task actions and statuses by the strings they stand for, often as a verb and a past-tense
 * pair kept as separate constants, such as Start and Started or Pause and Paused.
 */
package com.renbetix.trackQilk.enums

enum class ActionType(val value: String) {
    /**
     * DECLINED and DECLINED_STATUS have the same string "Declined", so the value alone can't tell
     * them apart.
     */
    ASSIGNED("Assigned"), ACCEPTED("Accepted"), DECLINED("Declined"), DECLINED_STATUS("Declined"), STARTED("Started"),
    SUCCESSFUL("Successfull"), ARRIVED("Arrived"), CANCELED("Cancel"), CANCELLED_STATUS("Cancelled"),
    ACKNOWLEDGE("Acknowledgement"), NONE("None"), FAILED("Fail"),FAILED_STATUS("Failed"),Start("Start"),Accept("Accept"),
    Decline("Decline"),
    ACKNOWLEDGE_STATUS("Acknowledged"),
    PAUSE("Pause"),
    ACKNOWLEDGE_VALUE("Acknowledge"),
    PICKED_UP("Picked")
    ,PICKUP("PickUp") ,PAUSED("Paused"),
    RESUMED("Resume"),
    ARRIVE("Arrive"),
    RESCHEDULE("Reschedule"),
    RESCHEDULED("Rescheduled")
}
