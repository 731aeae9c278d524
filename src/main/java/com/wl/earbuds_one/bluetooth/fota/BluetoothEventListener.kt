package com.wl.earbuds_one.bluetooth.fota

/**
 * 升级链路的事件
 */
interface BluetoothEventListener {
    fun onBluetoothReady()

    fun onBluetoothDisConnect()

    fun onReceive(data: ByteArray)

    /**
     * 数据已写入链路
     */
    fun onSend(data: ByteArray)
}
