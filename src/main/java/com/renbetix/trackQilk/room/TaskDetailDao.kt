/*
 * Reads and writes TaskItemDetail rows keyed by taskId. insertDetails overwrites an existing row,
 * while insertAll does not.
 */
package com.renbetix.trackQilk.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskDetailDao {
    @Query("SELECT * FROM TaskItemDetail")
    fun getAll(): List<TaskItemDetail>

    /**
     * taskId is the primary key, so at most one row can match.
     */
    @Query("SELECT * FROM TaskItemDetail WHERE taskId = :id LIMIT 1")
    fun getItemById(id: String): TaskItemDetail

    /**
     * Rows are matched by taskId, and a detail not yet stored is not written.
     */
    @Update
    fun updateDetails(vararg taskItems: TaskItemDetail)

    /**
     * An existing taskId is replaced, so saving a draft again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDetails(taskItem: TaskItemDetail)

    /**
     * Uses Room's default abort strategy, so one duplicate taskId fails the whole call.
     */
    @Insert
    fun insertAll(vararg taskItems: TaskItemDetail)

    @Delete
    fun delete(taskItem: TaskItemDetail)

    @Query("SELECT * FROM TaskItemDetail WHERE taskId IN (:taskIds)")
    fun loadAllByIds(taskIds: IntArray): List<TaskItemDetail>
}
