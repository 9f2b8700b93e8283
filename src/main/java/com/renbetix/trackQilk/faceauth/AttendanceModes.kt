/*
 * Attendance modes, each tied to a fixed string held in type.
 */
package com.renbetix.trackQilk.faceauth

enum class AttendanceModes(val type:String){
    NONE("none"),
    FACE("face"),
    QR("QR Code")
}
