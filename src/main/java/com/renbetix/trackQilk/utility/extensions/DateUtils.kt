/*
 * Converts between epoch millis, Date and date strings in the default Calendar time zone, and sets
 * day values to local midnight.
 */
package com.renbetix.trackQilk.utility.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    fun millisToDate(millis: Long): Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        return calendar.time
    }

    fun getCurrentDateInMillis(): Long {
        val calendar: Calendar = Calendar.getInstance()
        return calendar.timeInMillis
    }

    fun getCurrentTimeWith12am(): Long {
        val calendar: Calendar = Calendar.getInstance()
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val month: Int = calendar.get(Calendar.MONTH)
        val year: Int = calendar.get(Calendar.YEAR)

        // Zeroing first clears the millisecond field, which the indexed set below does not touch;
        // that set writes the year, month and day, and zero for hour, minute and second.
        calendar.timeInMillis = 0

        calendar[year, month, day, 0, 0] = 0

        return calendar.timeInMillis
    }

    fun String.toMillis(format: String) : Long {
        val formatter = SimpleDateFormat(format)
        val date = formatter.parse(this)

        // Any format other than the API format is written out as yyyy-MM-dd and parsed again to
        // drop the time of day, so a server timestamp at 13:45 yields midnight of that date.
        return if (format != DateConstants.API_DATE_FORMAT){
            val simpleDateFormat = SimpleDateFormat(DateConstants.API_DATE_FORMAT, Locale.US)
            val dateString = simpleDateFormat.format(date)
            val date1 = simpleDateFormat.parse(dateString)
            return date1.time
        } else {
            date.time
        }
    }
}
