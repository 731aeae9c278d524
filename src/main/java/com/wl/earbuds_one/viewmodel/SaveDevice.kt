package com.wl.earbuds_one.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.SavedDevice

/**
 * Saves an earbud the first time its address is seen, named after the device, and reports through
 * onemDeviceLiveData whether it was added now. Nothing happens while the database is not set up.
 */
@SuppressLint("MissingPermission")
suspend fun saveIfNewDeviceSuspend(device: BluetoothDevice, viewModel: DeviceManagerViewModel) {
    val dao = OnemDatabaseUtil.onemDeviceDao ?: return
    val isAdd = dao.getDkDeviceByMac(device.address) == null
    if (isAdd) {
        val name = device.name ?: ""
        dao.insertOnemDevice(
            OnemDevice(
                name = name,
                macAddress = device.address,
                classicAddress = device.address,
                deviceName = name,
                type = name
            )
        )
    }
    viewModel.onemDeviceLiveData.value = SavedDevice(isAdd, device)
}
