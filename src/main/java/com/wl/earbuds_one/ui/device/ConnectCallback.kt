/*
 * Contract through which a view hands a chosen Bluetooth device up for connecting.
 */
package com.wl.earbuds_one.ui.device

import android.bluetooth.BluetoothDevice

/**
 * 连接回调
 */
interface ConnectCallback {
    fun connectDevice(device: BluetoothDevice)
}
