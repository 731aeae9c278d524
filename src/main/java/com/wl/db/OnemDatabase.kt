package com.wl.db

import androidx.room.RoomDatabase
import com.wl.db.dao.OnemDeviceDao

/**
 * Room generates the implementation of this abstract database and its DAO accessor.
 */
abstract class OnemDatabase : RoomDatabase() {
    abstract val dkDeviceDao: OnemDeviceDao
}
