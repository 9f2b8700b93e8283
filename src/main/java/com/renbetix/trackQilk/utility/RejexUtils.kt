/*
 * Supplies a new FieldFormatter instance on each getFormatter call.
 */
package com.renbetix.trackQilk.utility

object RejexUtils {

    fun getFormatter(fieldType: String): FieldFormatter {
        return FieldFormatter()
    }
}
