/*
 * Maps field access levels to the one-letter codes R (read only) and W (write).
 */
package com.renbetix.trackQilk.enums

enum class AccessPermission(val value: String) {
    FIELD_READ_ONLY("R"), FIELD_WRITE("W");
}
