package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import cn.wandersnail.bluetooth.BTManager

/**
 * One DeviceManager per earbud, kept by address.
 */
object ClassicManager {
    private val deviceManagers = mutableMapOf<String, DeviceManager>()

    /**
     * Opens the earbuds link, making the device's manager and connection first when needed.
     */
    fun connect(device: BluetoothDevice) {
        val manager = deviceManagers.getOrPut(device.address) { DeviceManager(device) }
        if (manager.connection == null) {
            manager.connection = BTManager.getInstance().createConnection(device)
        }
        manager.connect()
    }

    fun getDeviceManagerByAddress(address: String): DeviceManager? = deviceManagers[address]

    /**
     * Drops the manager and unregisters its observer.
     */
    fun removeDeviceManager(address: String) {
        deviceManagers.remove(address)?.release()
    }
}
