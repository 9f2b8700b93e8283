/*
 * Main access to TaskItem rows: lookups by id and by date, plus inserts, updates and deletes.
 * insert replaces a row with the same taskId, while insertAll aborts on a duplicate. The date
 * loads and deletes compare against the Long date column.
 */
package com.renbetix.trackQilk.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TaskItemDao {
    @Query("SELECT * FROM TaskItem")
    fun getAll(): List<TaskItem>?

    @Query("SELECT * FROM TaskItem WHERE date like ('%' || :recordDate || '%')")
    fun loadByDate(recordDate: Long): List<TaskItem>
    /**
     * Both ends are inclusive, and date 0 rows are always added. For 100 to 200, dates 100, 150,
     * 200 and 0 return, while null dates do not. Lower status values come first.
     */
    @Query("SELECT * FROM TaskItem WHERE date between :fromDate and :endDate OR date = 0 ORDER BY status ASC")
    fun loadByDateRange(fromDate: Long, endDate: Long): List<TaskItem>

    @Update
    fun updateTasks(vararg taskItems: TaskItem)

    /**
     * Changes only date, and an unknown id updates nothing.
     */
    @Query("UPDATE TaskItem SET date = :date WHERE taskId = :id")
    fun updateDate(id: String, date: Long)

    @Insert
    fun insertAll(vararg taskItems: TaskItem)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(taskItem: TaskItem)

    @Delete
    fun delete(taskItem: TaskItem)

    @Query("DELETE FROM TaskItem WHERE taskId = :taskId")
    fun deleteById(taskId: String)

    /**
     * Exact match only, so rows with a null date are never removed.
     */
    @Query("DELETE FROM TaskItem WHERE date = :recordDate")
    fun deleteByDate(recordDate: Long)

    /**
     * Inclusive on both ends. Unlike loadByDateRange, date 0 rows stay unless 0 lies in the range.
     */
    @Query("DELETE FROM TaskItem WHERE date between :startDate and :endDate")
    fun deleteByDateRange(startDate: Long, endDate: Long)

    @Query("SELECT * FROM TaskItem WHERE taskId = :taskId")
    fun getTaskById(taskId: String): TaskItem

    @Query("SELECT * FROM TaskItem WHERE taskId IN (:taskIds)")
    fun loadAllByIds(taskIds: IntArray): List<TaskItem>
}
