/*
 * Entity whose table and column names match the table that MIGRATION_1_2 creates.
 */
package com.renbetix.trackQilk.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TaskStatusRecord(
    @PrimaryKey val taskId: String = "0",
    var data: String?,
    @ColumnInfo(name = "user_id") val userId: String?,
    @ColumnInfo(name = "current_status") val currentStatus: String?,
    @ColumnInfo(name = "status_id") var statusID: String?
)
