package com.wl.earbuds_one.bluetooth.fota

/**
 * 升级用的蓝牙链路
 */
abstract class BluetoothManager {
    abstract fun setEventListener(listener: BluetoothEventListener)

    abstract fun open()

    abstract fun close()
}
