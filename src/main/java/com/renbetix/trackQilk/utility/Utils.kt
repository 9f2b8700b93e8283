/*
 * Stateless helpers for an Android app, gathered in one object and called directly. Most of them
 * convert between date strings, epoch milliseconds and formatted text, with SimpleDateFormat and
 * Calendar built fresh on each call. When parsing fails they log the exception and return 0, null
 * or the input string, rather than throwing. Other helpers build camera, gallery and email intents
 * and alert-dialog bundles, map action strings to ActionType, and build or compare Location
 * objects. The only calls that depend on each other are the overloads: the wider bundle builder
 * and the string-output UTC conversion each delegate to a narrower version.
 */
package com.renbetix.trackQilk.utility

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.renbetix.trackQilk.R
import com.renbetix.trackQilk.enums.ActionType
import com.renbetix.trackQilk.enums.ActionType.*
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Utils {
    /**
     * Sets only the day to 1, so the result keeps the current hour, minute and second in the
     * default time zone. It is not midnight of the first day.
     */
    fun getMonthFirstDateInMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH]
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
        return calendar.timeInMillis
    }

    fun getMonthLastDateInMillis(): Long {
        val calendar = Calendar.getInstance()
        // getActualMaximum gives 28 to 31 for the current month, and the current time of day is
        // kept.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.MONTH] = calendar[Calendar.MONTH]
        calendar[Calendar.YEAR] = calendar[Calendar.YEAR]
        return calendar.timeInMillis
    }

    fun getFonts() = arrayOf(
        "avenir_lt_light_45.ttf",
        "avenir_lt_italic_light_45.ttf",
        "avenir_lt_medium_65.ttf",
        "avenir_lt_italic_medium_65.ttf",
        "alvenir_lt_std_bold.otf",
        "avenir_lt_italic_medium_85.ttf"
    )

    fun getAlertOptionDialogBundle(
        alertId: Int,
        title: String,
        description: String,
        btnPositiveText: String,
        btnNegativeText: String,
        btnPositiveColor: Int,
        btnNegativeColor: Int
    ): Bundle {
        // Delegates to the five-argument overload, which fills the id, title, description and
        // button texts, then adds the two colour ints on top.
        val bundle = Utils.getAlertOptionDialogBundle(
            alertId,
            title,
            description,
            btnPositiveText,
            btnNegativeText
        )
        bundle.putInt(BundleConstants.POSITIVE_BTN_COLOR, btnPositiveColor)
        bundle.putInt(BundleConstants.NEGATIVE_BTN_COLOR, btnNegativeColor)
        return bundle
    }

    /**
     * The default pattern is a 12-hour clock with an AM/PM marker, for example "02:30 PM". Any
     * input that does not parse returns 0, the epoch, with no other sign of failure.
     */
    fun getTimeInMillis(inDate: String, format: String = "MM/dd/yyyy hh:mm a"): Long {
        var milliseconds: Long = 0
        val sdf = SimpleDateFormat(format, Locale.US)
        try {
            milliseconds = sdf.parse(inDate).time
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return milliseconds
    }

    fun getTimeInMillis(inDate: String): Long {
        // A one-argument call resolves here rather than to the defaulted overload, because Kotlin
        // prefers the candidate that uses no default values. The pattern is then passed
        // explicitly.
        return getTimeInMillis(inDate, "MM/dd/yyyy hh:mm a")
    }

    fun getTimeInMillisByTime(inDate: String): Long {
        var milliseconds: Long = 0
        // The 24-hour pattern with seconds is fixed, so an input that lacks seconds fails and
        // returns 0.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
        try {
            val date = sdf.parse(inDate)
            milliseconds = date.time
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return milliseconds
    }

    fun getMillisFromDateOnly(inDate: String, inFormat: String): Long {
        var milliseconds: Long = 0
        val sdf = SimpleDateFormat(inFormat, Locale.US)
        try {
            milliseconds = sdf.parse(inDate).time
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return milliseconds
    }

    fun millisToDate(millis: Long, outFormat: String): String {
        val calendar: Calendar = Calendar.getInstance()
        // The input is treated as seconds: 1700 becomes 1,700,000 ms before formatting.
        calendar.setTimeInMillis(millis * 1000L)
        val date: Date = calendar.getTime()
        val dateFormat: SimpleDateFormat = SimpleDateFormat(outFormat)
        // The output is always rendered at a fixed GMT+5 offset, whatever the device zone. The
        // formatter also uses the default locale, unlike most helpers here, which use Locale.US.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5"))
        return dateFormat.format(date)
    }

    fun getDateToday(outFormat: String = "dd-MM-yyyy"): String {
        val calendar: Calendar = Calendar.getInstance()
        return SimpleDateFormat(outFormat, Locale.US).format(calendar.getTime())
    }

    fun getCurrentDate(format: String = "yyyy-MM-dd"): String {
        return getDateToday(format)
    }

    fun getDateFromString(inDate: String, inFormat: String): Date? {
        var date: Date? = null
        val sdf = SimpleDateFormat(inFormat, Locale.US)
        try {
            date = sdf.parse(inDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    fun setTextWithColon(tv: TextView) {
        // Appends to the current text each time it runs, so calling it twice gives "::".
        tv.text = tv.text.toString() + ":"
    }

    fun setTextWithColon(tv: TextView, isEng: Boolean) {
        if (isEng) {
            tv.text = tv.text.toString() + ":"
        } else {
            // For non-English text the colon is put in front instead of at the end.
            tv.text = ":" + tv.text
        }
    }

    fun getDate(milliSeconds: Long, dateFormat: String): String {
        val formatter: SimpleDateFormat = SimpleDateFormat(dateFormat, Locale.US)
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(milliSeconds)
        return formatter.format(calendar.getTime())
    }

    fun convertUtcToLocal(dateIn: String, inFormat: String): Long {
        val df = SimpleDateFormat(inFormat, Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        return try {
            // Parsing in UTC fixes the instant. Formatting and reparsing in the default zone then
            // yields that instant again, limited to the fields that inFormat carries.
            date = df.parse(dateIn)
            df.timeZone = TimeZone.getDefault()
            val localDateText = df.format(date)
            df.parse(localDateText).time
        } catch (e: ParseException) {
            e.printStackTrace()
            // A parse failure yields 0, so the string overload below then formats the epoch in the
            // default zone.
            0
        }
    }

    fun convertUtcToLocal(dateIn: String, inFormat: String, outFormat: String): String {
        return SimpleDateFormat(outFormat, Locale.ENGLISH).format(Date(convertUtcToLocal(dateIn, inFormat)))
    }

    /**
     * Returns the last day of the month that contains the given time.
     */
    fun getLastDayOfMonth(time: Long): Int {
        /**
         * Calendar object
         */
        val calendar: Calendar = Calendar.getInstance()
        /**
         * Setting calendar time in millis
         */
        calendar.setTimeInMillis(time)
        /**
         * return the last day of month using calendar object
         */
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns the last date of the given month in milliseconds.
     */
    fun getMonthLastDateInMillis(month: Int, year: Int): Long {

        /**
         * Calendar object
         */
        val calendar: Calendar = Calendar.getInstance()

        /**
         * setting calendar to the first day of the given month (0-11) and year
         */
        calendar.set(year, month, 1)

        /**
         * setting last date of month using the day of month i.e. 28,30,31
         */
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )

        /**
         * return calendar time in milliseconds
         */
        return calendar.timeInMillis
    }

    /**
     * Returns inDate unchanged when it cannot be parsed with inFormat, so callers get either the
     * reformatted or the original text.
     */
    fun convertDateFormat(inDate: String, inFormat: String, outFormat: String): String {

        var date: Date? = null
        var dt = inDate

        /**
         * Get date object from passed date and format
         */
        val sdf = SimpleDateFormat(inFormat, Locale.US)
        // On failure date stays null, which skips the formatting step below.
        try {
            date = sdf.parse(inDate)
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }

        /**
         * format date in given format
         */
        val dateFormatter = SimpleDateFormat(outFormat, Locale.US)
        try {
            if (date != null) {
                dt = dateFormatter.format(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }


        /**
         * Finally return date else original string
         */
        return dt
    }

    /**
     * Same steps as convertDateFormat: it reformats inDate from inFormat to outFormat, and returns
     * the input unchanged if parsing fails.
     */
    fun dayDifferences(inDate: String, inFormat: String, outFormat: String): String {

        var date: Date? = null
        var dt = inDate


        /**
         * Get date object from passed date and format
         */
        val sdf = SimpleDateFormat(inFormat, Locale.US)
        try {
            date = sdf.parse(inDate)
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }

        /**
         * format date in given format
         */
        val dateFormatter = SimpleDateFormat(outFormat, Locale.US)
        try {
            if (date != null) {
                dt = dateFormatter.format(date)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return dt
    }

    fun screenShot(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        val bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the view's current state into an ARGB_8888 bitmap that the caller owns.
        view.draw(canvas)
        return bitmap
    }

    fun cameraIntent(imageUri: Uri): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app writes the full-size photo to imageUri, which is typically the Uri from
        // getCameraImageUri, instead of returning a thumbnail.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        return cameraIntent
    }

    fun getCameraImageUri(context: Context): Uri? {
        val values: ContentValues = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "trackforce_picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "Photo from Camera")
        // Inserts an empty image row into external MediaStore and returns its Uri. The resolver
        // can return null, so callers must check before building the camera intent.
        return context.getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
    }

    fun galleryIntent(): Intent {
        return Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
    }

    fun getActionType(action: String): ActionType {
        // The first matching value wins. Any string that matches none of the listed values,
        // including the empty string, maps to SUCCESSFUL rather than NONE.
        return when (action) {
            ASSIGNED.value -> {
                ASSIGNED
            }
            ACCEPTED.value -> {
                ACCEPTED
            }
            DECLINED.value -> {
                DECLINED
            }
            STARTED.value -> {
                STARTED
            }
            SUCCESSFUL.value -> {
                SUCCESSFUL
            }
            ARRIVED.value -> {
                ARRIVED
            }
            CANCELED.value -> {
                CANCELED
            }
            ACKNOWLEDGE.value -> {
                ACKNOWLEDGE
            }
            NONE.value -> {
                NONE
            }
            FAILED.value -> {
                FAILED
            }
            RESCHEDULED.value -> {
                RESCHEDULED
            }
            else -> {
                SUCCESSFUL
            }
        }
    }

    fun checkProviderEnabled(context: Context): Boolean {
        val manager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Checks only the GPS provider, so a device with network location alone reports false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun getEmailIntent(emailTo: String, subject: String, body: String): Intent {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailTo, null
            )
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        return emailIntent
    }

    fun fromHtml(html: String): Spanned {
        // API 24 and above need the mode flag. Older versions fall back to the single-argument
        // form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(html)
    }

    @JvmStatic
    fun calculateDistance(locationStart: Location, locationEnd: Location): Float {
        // Returns the distance in metres as computed by Location.distanceTo.
        return locationStart.distanceTo(locationEnd)
    }

    @JvmStatic
    fun getLocation(latitude: Double, longitude: Double): Location {
        // Tagged with the GPS provider name. Only latitude and longitude are set.
        val location = Location(LocationManager.GPS_PROVIDER)
        location.latitude = latitude
        location.longitude = longitude
        return location
    }

    @JvmStatic
    fun getLocation(latLng: String?): Location? {
        if (latLng != null) {
            // Expects "lat,lng". Extra comma parts are ignored, and a missing second part or a
            // non-numeric value throws inside the try, so null is returned.
            val arrLatLng = latLng.split(",").toTypedArray()
            try {
                return getLocation(arrLatLng[0].toDouble(), arrLatLng[1].toDouble())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun isBeforeStart(status: ActionType): Boolean {
        // Enum constants are singletons, so identity comparison matches equality here.
        return (status === ACCEPTED
                || status === ACKNOWLEDGE
                || status === ACKNOWLEDGE_STATUS
                || status === ASSIGNED || status === PICKED_UP
                || status === RESCHEDULED)
    }

    @JvmStatic
    fun getDistanceUnit(distance: Int): String {
        // Pairs with getDistanceFormatted: both switch to kilometres at the same 1000-metre
        // threshold.
        return if (distance >= 1000) "Km" else "Meters"
    }

    @JvmStatic
    fun getDistanceFormatted(distance: Int): Int {
        // Integer division truncates, so 1999 gives 1 and 999 stays 999.
        return if (distance >= 1000) distance / 1000 else distance
    }

    fun getMillisDaysOfN(days: Int): Long {
        // Converting to Long first avoids Int overflow: 30 days is 2,592,000,000 ms, which is more
        // than Int.MAX_VALUE.
        return days.toLong() * 24 * 60 * 60 * 1000
    }

    fun getMillisHoursOfN(hours: Int): Long {
        return hours.toLong() * 60 * 60 * 1000
    }

    fun getNameInitials(name: String): String {
        // "John  Ray Doe" gives "JRD", and empty pieces from double spaces are skipped. An empty
        // or all-space name gives "".
        return name.split(' ').mapNotNull { it.firstOrNull()?.toString() }.joinToString("")
    }

    fun createDialog(customStyle: Int, context: Context, message: String) {
        // The dialog cannot be cancelled, so the "GOT IT" button is the only way to close it. The
        // empty click handler relies on the default dismiss.
        MaterialAlertDialogBuilder(context, customStyle)
            .setTitle(context.getString(R.string.app_name))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("GOT IT") { dialogInterface, i ->

            }
            .show()
    }

    fun getAlertOptionDialogBundle(
        alertId: Int,
        title: String,
        description: String,
        btnPositiveText: String,
        btnNegativeText: String
    ): Bundle {
        val bundle = Bundle()
        // The id, title and description keys are literal strings, while the button keys come from
        // BundleConstants. The reader must use the same names.
        bundle.putInt("id", alertId)
        bundle.putString("title", title)
        bundle.putString("description", description)
        bundle.putString(BundleConstants.POSITIVE_BTN_TEXT, btnPositiveText)
        bundle.putString(BundleConstants.NEGATIVE_BTN_TEXT, btnNegativeText)
        return bundle
    }

}
