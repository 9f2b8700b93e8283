/*
 * Models the JSON reply to a login: an envelope of status and message fields plus a nested
 * ResultSet with the user's account, company, geofence, QR code, duty-time and enrollment
 * settings. Gson fills both levels by reflection from the mapped keys, while the envelope fields
 * and the first ResultSet fields can't be assigned from outside the class.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResult {
    /**
     * Typed Any?, so with Gson's default handling this holds a String, Boolean, Double, list or
     * map depending on the JSON that arrives; the same applies to ErrorMessage, FilePath and
     * Message, and callers must check the type before use.
     */
    @SerializedName("data")
    @Expose
    var data: Any? = null
        /**
         * The private setter stops outside code from changing this value, while Gson still writes
         * the backing field directly; every envelope field below follows the same pattern.
         */
        private set

    @SerializedName("ErrorMessage")
    @Expose
    var errorMessage: Any? = null
        private set

    @SerializedName("FilePath")
    @Expose
    var filePath: Any? = null
        private set

    /**
     * Null when the IsSuccess key is missing or null, so a check must handle three states, not
     * just true and false.
     */
    @SerializedName("IsSuccess")
    @Expose
    var isSuccess: Boolean? = null
        private set

    @SerializedName("Message")
    @Expose
    var message: Any? = null
        private set

    @SerializedName("ResultSet")
    @Expose
    var resultSet: ResultSet? = null
        private set

    /**
     * Declared inner, so each ResultSet keeps a reference to the LoginResult that encloses it and
     * can only be created through one.
     */
    inner class ResultSet {

        @SerializedName("CompanyID")
        @Expose
        var companyID: Int? = null
            private set

        @SerializedName("LoginID")
        @Expose
        var loginID: Int? = null
            private set

        @SerializedName("Modules")
        @Expose
        var modules: List<Int>? = null
            private set

        @SerializedName("Token")
        @Expose
        var token: String? = null
            private set

        @SerializedName("User")
        @Expose
        var user: User? = null
            private set

        @SerializedName("UserEmail")
        @Expose
        var userEmail: String? = null
            private set

        @SerializedName("UserName")
        @Expose
        var userName: String? = null
            private set

        @SerializedName("ValidTo")
        @Expose
        var validTo: String? = null
            private set

        @SerializedName("HubGPSCoordinates")
        var hubGPSCoordinates: String? = null

        @SerializedName("IsGeofenceEnable")
        var isGeofenceEnable: Boolean? = null

        @SerializedName("GeofenceRestrictionRadius")
        var geofenceRestrictionRadius: Double? = null

        @SerializedName("UserRoles")
        var userRoles: String? = null

        @SerializedName("QRCode")
        var qRCode: String? = null

        @SerializedName("QRCodeLatitude")
        var qRCodeLatitude: Double? = null

        @SerializedName("QRCodeLongitude")
        var qRCodeLongitude: Double? = null

        @SerializedName("QRCodeAllowedDistance")
        var qRCodeAllowedDistance: Double? = null

        @SerializedName("QRCodeType")
        var qRCodeType: String? = null

        @SerializedName("CompanyLogo")
        var companyLogo: String? = null

        @SerializedName("ProfilePic")
        var profilePic: Boolean? = null

        @SerializedName("CompanyIcon")
        var companyIcon: String? = null

        @SerializedName("IsCompanyDisable")
        var isCompanyDisable: Boolean? = null

        @SerializedName("AttendanceMode")
        var attendanceMode: String? = null

        @SerializedName("FaceID")
        var faceID: String? = null

        @SerializedName("TimezoneHours")
        var timezoneHours: Any? = null

        @SerializedName("LastUserDutyStatus")
        var lastUserDutyStatus: String? = null

        @SerializedName("OnDutyTime")
        var onDutyTime: String? = null

        @SerializedName("OffDutyTime")
        var offDutyTime: String? = null

        @SerializedName("IsMasterAgent")
        var isMasterAgent: Boolean? = null

        @SerializedName("AccountType")
        var accountType: String? = null

        @SerializedName("CanEnroll")
        var canEnroll: Boolean? = null

        @SerializedName("VoiceitApiKey")
        var voiceitApiKey: String? = null

        @SerializedName("VoiceitToken")
        var voiceitToken: String? = null
    }
}
