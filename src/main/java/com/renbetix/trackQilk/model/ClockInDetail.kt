/*
 * Holds one attendance record as Gson maps it from JSON. Clock-in and clock-out times, dates, file
 * URLs and GPS coordinates all stay as raw strings, with no parsing or validation here. Durations
 * are kept as Doubles.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.SerializedName

class ClockInDetail {
    @SerializedName("ClockIn")
    var clockIn: String? = null

    @SerializedName("ClockInDate")
    var clockInDate: String? = null

    @SerializedName("ClockInFileUrl")
    var clockInFileUrl: String? = null

    @SerializedName("ClockInGPSCoordinate")
    var clockInGPSCoordinate: String? = null

    @SerializedName("ClockOut")
    var clockOut: String? = null

    @SerializedName("ClockOutDate")
    var clockOutDate: String? = null

    @SerializedName("ClockOutFileUrl")
    var clockOutFileUrl: String? = null

    @SerializedName("ClockOutGPSCoordinate")
    var clockOutGPSCoordinate: String? = null

    @SerializedName("DutyDurationInMinutes")
    var dutyDurationInMinutes: Double? = null

    @SerializedName("TotalDutyDurationInMinutes")
    var totalDutyDurationInMinutes: Double? = null

    /**
     * Typed Any, so Gson keeps whatever JSON shape arrives here, such as a string, a number, a map
     * or a list. Callers must check the runtime type before they use it.
     */
    @SerializedName("FirstClockIn")
    var firstClockIn: Any? = null

    @SerializedName("LastClockOut")
    var lastClockOut: Any? = null

    @SerializedName("FileUrl")
    var fileUrl: Any? = null

    @SerializedName("ID")
    var iD: Double? = null

    /**
     * Kept private behind the explicit getIsClockIn and setIsClockIn accessors. Gson still fills
     * it under the IsClockIn key, because it reads fields reflectively.
     */
    @SerializedName("IsClockIn")
    private var mIsClockIn: Boolean? = null

    @SerializedName("IsSystemClockIn")
    var isSystemClockIn: Boolean? = null

    @SerializedName("IsSystemClockOut")
    var isSystemClockOut: Boolean? = null

    @SerializedName("lstAttendanceDetail")
    var lstAttendanceDetail: Any? = null

    @SerializedName("TotalDutyHours")
    var totalDutyHours: Any? = null

    fun getIsClockIn(): Boolean? {
        return mIsClockIn
    }

    fun setIsClockIn(isClockIn: Boolean?) {
        mIsClockIn = isClockIn
    }
}
