/*
 * Declares the Room database at version 2 over three entity tables and exposes one DAO per access
 * area. MIGRATION_1_2 lets a version 1 store open by adding the status table instead of failing
 * the upgrade.
 */
package com.renbetix.trackQilk.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = arrayOf(TaskStatusRecord::class, TaskItem::class, TaskItemDetail::class), version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun taskStatusDao(): TaskStatusDao
    abstract fun taskFilledDataDao(): TaskFilledDataDao
    abstract fun taskDetailDao(): TaskDetailDao
    abstract fun taskItemDao(): TaskItemDao
}

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and nullability must match TaskStatusRecord exactly, or Room's
        // schema check rejects the migrated database when it opens.
        database.execSQL("CREATE TABLE TaskStatusRecord (taskId TEXT NOT NULL, data TEXT, user_id TEXT, current_status TEXT, status_id TEXT, PRIMARY KEY(taskId))")
    }
}
