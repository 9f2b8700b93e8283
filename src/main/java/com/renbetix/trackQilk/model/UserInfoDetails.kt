/*
 * Holds the profile, duty, shift, geofence, task-count and QR-code values that a response carries
 * nested under its ResultSet key. The empty primary constructor gives Gson a no-argument
 * constructor, so every property starts at null from its initializer, and only keys present in the
 * JSON overwrite it. The properties are mutable, so any holder of the object can change them after
 * parsing.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class UserInfoDetails(
) {
    @SerializedName("IsMasterAgent")
    var isMasterAgent: Boolean? = null

    @SerializedName("AdditionalInformation")
    var additionalInformation: List<AdditionalInformation>? = null

    @SerializedName("AttendanceMode")
    var attendanceMode: String? = null

    @SerializedName("CanEnroll")
    var canEnroll: Boolean? = null

    /**
     * The JSON key is spelled ClockInCLockOutDetails, with a capital L in the middle, and Gson
     * matches it exactly.
     */
    @SerializedName("ClockInCLockOutDetails")
    var clockinDetails: List<ClockInDetail>? = null

    @SerializedName("GeofenceRestrictionRadius")
    var geofenceRestrictionRadius: Double? = null

    @SerializedName("HubGPSCoordinates")
    var hubGPSCoordinates: String? = null


    @SerializedName("TransitDistance")
    var transitDistance: String? = null

    @SerializedName("IdleDuration")
    var idleDuration: String? = null

    @SerializedName("IdleDistance")
    var idleDistance: String? = null

    /**
     * The counts are Long?, so a fractional JSON number such as 3.5 makes parsing fail, while an
     * absent count stays null rather than 0.
     */
    @SerializedName("CompletedTasks")
    var completedTasks: Long? = null

    @SerializedName("TotalTasks")
    var totalTasks: Long? = null

    @SerializedName("PendingTasks")
    var pendingTasks: Long? = null

    @SerializedName("PausedTasks")
    var pausedTasks: Long? = null

    @SerializedName("LastUserDutyStatus")
    var lastUserDutyStatus: String? = null

    @SerializedName("QRCode")
    var qRCode: String? = null

    @SerializedName("QRCodeAllowedDistance")
    var qRCodeAllowedDistance: Double? = null

    @SerializedName("QRCodeLatitude")
    var qRCodeLatitude: Double? = null

    @SerializedName("QRCodeLongitude")
    var qRCodeLongitude: Double? = null

    @SerializedName("QRCodeType")
    var qRCodeType: String? = null

    @SerializedName("FaceID")
    var faceID: String? = null

    // Stored as a string, exposed as an untyped value
    @SerializedName("OnDutyTime")
    private var onDutyTime: String? = null

    /**
     * Gson reads and writes the private field directly, so this getter serves only Kotlin callers.
     * It returns the stored String typed as Any?, so callers must cast it or call toString. Null
     * means the key was absent or null.
     */
    fun getOnDutyTime(): Any? = onDutyTime

    fun setOnDutyTime(onDutyTime: String?) {
        this.onDutyTime = onDutyTime
    }

    @SerializedName("OffDutyTime")
    private var offDutyTime: String? = null

    fun getOffDutyTime(): Any? = offDutyTime

    fun setOffDutyTime(offDutyTime: String?) {
        this.offDutyTime = offDutyTime
    }

    @SerializedName("UserName")
    var userName: String? = null

    @SerializedName("ProfilePic")
    var profilePic: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("VoiceitToken")
    var voiceitToken: String? = null

    @SerializedName("VoiceitApiKey")
    var voiceitApiKey: String? = null

    @SerializedName("UserEmail")
    var userEmail: String? = null

    @SerializedName("IsGeofenceEnable")
    var isGeofenceEnable: Boolean? = null

    @SerializedName("PhoneNo")
    var phoneNo: String? = null

    @SerializedName("ShiftEndTime")
    var shiftEndTime: Double? = null

    @SerializedName("ShiftStartTime")
    var shiftStartTime: Double? = null

    @SerializedName("ShiftType")
    var shiftType: String? = null


    @SerializedName("SystemOffDutyTimestamp")
    var systemOffDutyTimestamp: Double? = null
}
