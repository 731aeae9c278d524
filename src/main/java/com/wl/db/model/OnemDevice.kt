package com.wl.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved earbud. The table keeps its old name DkDevice; color was added in version 2.
 */
@Entity(tableName = "DkDevice")
data class OnemDevice(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: String,
    val macAddress: String,
    val classicAddress: String,
    val deviceName: String,
    val type: String,
    val color: Int = 0
)
