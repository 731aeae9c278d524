package com.wl.earbuds_one.bluetooth.ota.wuqi

/**
 * 接收设备信息查询的应答
 */
abstract class MutualDeviceInfo {
    abstract fun receiveOriginalData(response: ByteArray)
}
