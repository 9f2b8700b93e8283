/*
 * Holds one shared database instance, built on first access to RoomDb from the application
 * context, with the 1-to-2 migration registered and main-thread queries allowed.
 */
package com.renbetix.trackQilk.room

import androidx.room.Room
import com.renbetix.trackQilk.drawer.TrackQlikApplication

object RoomDb {
    val db = Room.databaseBuilder(
        TrackQlikApplication.getAppContext(),
        AppDatabase::class.java, "renbetix-trackqlick"
    ).addMigrations(MIGRATION_1_2).allowMainThreadQueries().build()
}
