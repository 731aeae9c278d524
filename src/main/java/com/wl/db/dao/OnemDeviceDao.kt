package com.wl.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.wl.db.model.OnemDevice

@Dao
interface OnemDeviceDao {

    @Query("SELECT * FROM DkDevice")
    fun queryAll(): LiveData<List<OnemDevice>>

    /**
     * Replaces the row with the same id, so a copy of a saved device updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOnemDevice(device: OnemDevice): Long

    @Delete
    suspend fun deleteDkDevices(devices: List<OnemDevice>)

    @Query("UPDATE DkDevice SET color = :color WHERE id = :id")
    suspend fun updateOnemDeviceColor(id: Long, color: Int)

    @Query("SELECT * FROM DkDevice WHERE id = :id")
    suspend fun getDkDeviceById(id: Long): OnemDevice?

    @Query("SELECT * FROM DkDevice WHERE macAddress = :macAddress LIMIT 1")
    suspend fun getDkDeviceByMac(macAddress: String): OnemDevice?
}
