/*
 * Marks a stored task as pending (1) or completed (2).
 */
package com.renbetix.trackQilk.enums

enum class TaskDbStatus(val value: Int) {
    PENDING(1),
    COMPLETED(2);
}
