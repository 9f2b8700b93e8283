/*
 * The queries here read and write TaskItem rows, plus one lookup of TaskItemDetail rows by taskId.
 */
package com.renbetix.trackQilk.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskFilledDataDao {
    @Query("SELECT * FROM TaskItem")
    fun getAll(): List<TaskItem>

    /**
     * Compares date as text, so any row whose digits contain the given number matches. For
     * example, 45 matches both 45 and 1450.
     */
    @Query("SELECT * FROM TaskItem WHERE date like ('%' || :recordDate || '%')")
    fun loadByDate(recordDate: Long): List<TaskItem>

    @Update
    fun updateTasks(vararg taskItems: TaskItem)

    @Insert
    fun insertAll(vararg taskItems: TaskItem)

    @Delete
    fun delete(taskItem: TaskItem)

    /**
     * Returns a list, so an unknown taskId gives an empty list.
     */
    @Query("SELECT * FROM TaskItemDetail WHERE taskId = :taskId")
    fun getTaskById(taskId: String): List<TaskItemDetail>
}
