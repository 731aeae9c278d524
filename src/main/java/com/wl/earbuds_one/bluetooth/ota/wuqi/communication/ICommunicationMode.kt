/*
 * UpgradeModeSpp depends only on these two calls, so any transport that implements them can carry
 * the upgrade exchange.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi.communication

/**
 * 与设备的通信方式：发送数据，收到的数据交给listener
 */
interface ICommunicationMode {
    fun write(data: ByteArray)

    fun setDataListener(listener: (ByteArray) -> Unit)
}
