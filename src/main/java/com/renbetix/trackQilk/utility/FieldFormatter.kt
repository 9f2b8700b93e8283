/*
 * Holds length limits for a field; both default to Int.MAX_VALUE.
 */
package com.renbetix.trackQilk.utility

data class FieldFormatter (
    var minLength:Int = Int.MAX_VALUE,
    var maxLength:Int = Int.MAX_VALUE
    )
