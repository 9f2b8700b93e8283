/*
 * Shared SimpleDateFormat patterns for server timestamps, API dates and header labels.
 */
package com.renbetix.trackQilk.utility.extensions

object DateConstants {
    const val SERVER_DATE_FORMAT_RESPONSE = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    const val API_DATE_FORMAT = "yyyy-MM-dd"
    const val HEADER_DATE_DISPLAY = "MMM dd"

}
