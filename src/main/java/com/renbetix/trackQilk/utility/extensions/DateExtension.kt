/*
 * Formats a Date as text using a SimpleDateFormat pattern, which defaults to MM/dd/yyyy.
 */
package com.renbetix.trackQilk.utility.extensions

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
fun Date.formatDate(dateFormat: String = "MM/dd/yyyy"): String {
    val simpleDateFormat = SimpleDateFormat(dateFormat)
    return simpleDateFormat.format(this)
}

/**
 * Gets its own JVM name because the extension above already compiles to a static formatDate(Date,
 * String).
 */
@JvmName("formatDateOf") fun formatDate(date: Date, dateFormat: String): String = date.formatDate(dateFormat)
