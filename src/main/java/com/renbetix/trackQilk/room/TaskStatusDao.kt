/*
 * Stores one status record per taskId. Callers can upsert a record, or clear records per task or
 * for a whole user.
 */
package com.renbetix.trackQilk.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskStatusDao {
    @Query("SELECT * FROM TaskStatusRecord")
    fun getAll(): List<TaskStatusRecord>

    @Query("SELECT * FROM TaskStatusRecord WHERE taskId = :taskId LIMIT 1")
    fun getStatusesByTaskId(taskId: String): TaskStatusRecord

    /**
     * Rows are matched by taskId, and records not yet stored are not written.
     */
    @Update
    fun updateTasks(vararg askStatusRecord: TaskStatusRecord)

    /**
     * Default abort strategy: a taskId that already exists fails the call.
     */
    @Insert
    fun insertAll(vararg taskstatuses: TaskStatusRecord)

    /**
     * Replaces any record with the same taskId, so it acts as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskStatusRecord: TaskStatusRecord)

    @Delete
    fun delete(taskStatusRecord: TaskStatusRecord)

    @Query("DELETE FROM TaskStatusRecord WHERE taskId = :taskId")
    fun deleteById(taskId: String)

    /**
     * Filters on the user_id column name set by ColumnInfo.
     */
    @Query("DELETE FROM TaskStatusRecord WHERE user_id = :userId")
    fun deleteUser(userId: String)

}
