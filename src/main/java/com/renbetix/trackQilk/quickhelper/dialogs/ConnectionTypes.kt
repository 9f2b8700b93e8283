/*
 * Lists which connection checks the error dialog runs: internet, location, or both.
 */
package com.renbetix.trackQilk.quickhelper.dialogs

enum class ConnectionTypes (value: Int) {
    INTERNET_ONLY(1),
    GPS_ONLY(2),
    INTERNET_AND_GPS(3)
}
