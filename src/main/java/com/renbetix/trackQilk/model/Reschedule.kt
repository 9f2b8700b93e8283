/*
 * Pairs a task ID with its new date, both kept as plain strings.
 */
package com.renbetix.trackQilk.model

data class Reschedule(
    val taskId: String,
    val rescheduleDate: String
)
