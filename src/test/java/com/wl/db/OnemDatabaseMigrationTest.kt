/*
 * Checks that a version-1 DkDevice table, written by raw SQLite at the database path com.wl.db, is
 * upgraded when the app's database is initialised. The existing row must survive and read back
 * with color 0, and color must then be writable and readable by id. The file is fully written,
 * versioned and closed before initDataBase runs, and closeDatabase closes the app's database after
 * each test.
 */
package com.wl.db

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A database file of version 1 (no `color`) opened by the app's database builder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnemDatabaseMigrationTest {

    /**
     * Closes the app's database after each test.
     */
    @After
    fun closeDatabase() = OnemDatabaseUtil.close()

    @Test
    fun version1KeepsItsRowsAndGainsColor() {
        val app = RuntimeEnvironment.getApplication()
        // The parent directory is created first because a fresh test app may not have a databases
        // folder yet.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("com.wl.db").apply { parentFile!!.mkdirs() }, null).apply {
            // The table has no color column, matching version 1.
            execSQL(
                "CREATE TABLE DkDevice (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, " +
                    "macAddress TEXT NOT NULL, classicAddress TEXT NOT NULL, deviceName TEXT NOT NULL, type TEXT NOT NULL)"
            )
            insert("DkDevice", null, ContentValues().apply {
                put("name", "My buds")
                // Both address columns get the same value, which the DAO lookup below uses.
                for (column in listOf("macAddress", "classicAddress")) put(column, "00:11:22:AA:BB:CC")
                for (column in listOf("deviceName", "type")) put(column, "S2")
            })
            // Sets SQLite's user_version to 1, the version number the opener compares with its
            // current one.
            version = 1
            close()
        }
        // This runs only after the file is closed, so the app opens the finished version-1 file.
        OnemDatabaseUtil.initDataBase(app)
        val device = runBlocking { OnemDatabaseUtil.onemDeviceDao!!.getDkDeviceByMac("00:11:22:AA:BB:CC") }!!
        // The old row keeps its name and reads color 0.
        assertEquals("My buds" to 0, device.name to device.color)
        // 48 is written by id and read back by id to show the new column is usable.
        runBlocking { OnemDatabaseUtil.onemDeviceDao!!.updateOnemDeviceColor(device.id, 48) }
        assertEquals(48, runBlocking { OnemDatabaseUtil.onemDeviceDao!!.getDkDeviceById(device.id) }!!.color)
    }
}
