/*
 * Task row keyed by taskId. data and date can change and may be null, and TaskItemDao's date
 * queries filter on date.
 */
package com.renbetix.trackQilk.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TaskItem(
    @PrimaryKey
    val taskId: String,
    var data: String?,
    var date: Long?,
    val status: Int,
    val userId: String?
)
