package com.renbetix.trackQilk.view

/**
 * Date checks for the form's date selections; each returns the message to show, or null when the
 * date is accepted.
 */
object DateUtil {

    fun isAfterFromNow(timeInMillis: Long): String? =
        if (timeInMillis > System.currentTimeMillis()) "The selected date is after now" else null
}
