/*
 * Row shape keyed by taskId, with a non-unique index on userId so lookups by user need no full
 * scan.
 */
package com.renbetix.trackQilk.room

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["userId"], unique = false)])
data class TaskFilledData(
    @PrimaryKey val taskId: String, val data: String?,
    val status: Int,
    val userId: String?,
    val isCompleted:Int
)
