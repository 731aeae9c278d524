/*
 * Room database, schema version 2, holding the single OnemDevice entity and exposing its DAO.
 */
package com.wl.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.wl.db.dao.OnemDeviceDao
import com.wl.db.model.OnemDevice

@Database(entities = [OnemDevice::class], version = 2)
abstract class OnemDatabase : RoomDatabase() {
    abstract val dkDeviceDao: OnemDeviceDao
}
