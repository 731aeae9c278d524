/*
 * Routes every frame the communication mode delivers by its first byte, and send passes outgoing
 * bytes straight to mode.write. The filter is installed in init, so it runs from construction.
 * Frames that arrive before setMutualDeviceInfo or setResponseListener has been called are
 * dropped.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi

import com.wl.earbuds_one.bluetooth.ota.wuqi.communication.ICommunicationMode
import com.wl.earbuds_one.bluetooth.ota.wuqi.mapper.UpgradeDeviceMutualMapper

/**
 * SPP升级方式：经通信方式收发，设备信息应答交给MutualDeviceInfo，其余应答交给升级上下文
 */
class UpgradeModeSpp(private val mode: ICommunicationMode) {
    private var mutualDeviceInfo: MutualDeviceInfo? = null
    private var responseListener: ((ByteArray) -> Unit)? = null

    init {
        mode.setDataListener { data ->
            if (data.isNotEmpty() && data[0].toInt() and 0xFF == UpgradeDeviceMutualMapper.RESPONSE_DEVICE_INFO) {
                mutualDeviceInfo?.receiveOriginalData(data)
            } else {
                responseListener?.invoke(data)
            }
        }
    }

    fun setMutualDeviceInfo(info: MutualDeviceInfo) {
        mutualDeviceInfo = info
    }

    fun setResponseListener(listener: (ByteArray) -> Unit) {
        responseListener = listener
    }

    fun send(data: ByteArray) {
        mode.write(data)
    }
}
