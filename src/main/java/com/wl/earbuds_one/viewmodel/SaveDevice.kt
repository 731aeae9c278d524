package com.wl.earbuds_one.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.data.state.DeviceListUiState

/**
 * Saves an earbud the first time its address is seen, named after the device, and reports through
 * onemDeviceLiveData whether it was added now. Nothing happens while the database is not set up.
 */
@SuppressLint("MissingPermission")
suspend fun saveIfNewDeviceSuspend(device: BluetoothDevice, viewModel: DeviceManagerViewModel) {
    val dao = OnemDatabaseUtil.onemDeviceDao ?: return
    // Devices are matched by address, so a device already stored is not inserted again here.
    val isAdd = dao.getDkDeviceByMac(device.address) == null
    if (isAdd) {
        // device.name can be null, and is then saved as an empty string.
        val name = device.name ?: ""
        val newDevice = OnemDevice(
            name = name,
            macAddress = device.address,
            classicAddress = device.address,
            deviceName = name,
            type = name
        )
        // Listed before the report, so the connect it leads to finds the new device (Room's list
        // update comes later)
        val saved = newDevice.copy(id = dao.insertOnemDevice(newDevice))
        viewModel.deviceListUiState.value =
            DeviceListUiState(viewModel.deviceListUiState.value?.data.orEmpty().filter { it.id != saved.id } + saved)
    }
    // This also reports known devices, with isAdd false. It sets LiveData values directly, so it
    // must run on the main thread.
    viewModel.onemDeviceLiveData.value = SavedDevice(isAdd, device)
}
