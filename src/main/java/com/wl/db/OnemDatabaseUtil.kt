/*
 * Holds one process-wide Room database that initDataBase builds and hands out its device DAO. The
 * DAO getter returns null until initDataBase has run, so callers must initialize first.
 */
package com.wl.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.wl.db.dao.OnemDeviceDao

object OnemDatabaseUtil {
    private var db: OnemDatabase? = null

    val onemDeviceDao: OnemDeviceDao?
        get() {
            return if (db != null) db!!.dkDeviceDao else null
        }

    fun close() {
        db?.close()
    }

    fun initDataBase(context: Context) {
        db = Room.databaseBuilder(
            context.applicationContext, OnemDatabase::class.java,
            "com.wl.db"
        )
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The upgrade from version 1 adds a non-null color column, and existing rows take the
            // default 0.
            database.execSQL("ALTER TABLE DkDevice ADD COLUMN color INT NOT NULL DEFAULT 0")
        }
    }
}
