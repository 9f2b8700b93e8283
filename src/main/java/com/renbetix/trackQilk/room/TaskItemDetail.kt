/*
 * Detail row per taskId with editable data, status and completion flag, and a non-null statuses
 * string.
 */
package com.renbetix.trackQilk.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TaskItemDetail(
    @PrimaryKey val taskId: String,
    var data: String?,
    var status: Int,
    val userId: String?,
    var isCompleted: Int,
    var statuses: String
)
