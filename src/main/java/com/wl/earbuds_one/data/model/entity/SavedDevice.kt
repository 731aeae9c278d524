package com.wl.earbuds_one.data.model.entity

import android.bluetooth.BluetoothDevice

/**
 * isAdd is true when the device was not saved before and has just been added.
 */
data class SavedDevice(
    val isAdd: Boolean,
    val device: BluetoothDevice
)
