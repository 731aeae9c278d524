/*
 * Base for Bluetooth transports: it holds the UUID a subclass connects with and leaves connect and
 * the ICommunicationMode calls to subclasses.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi.communication

import android.bluetooth.BluetoothDevice
import com.wl.earbuds_one.bluetooth.ota.OtaConstants
import java.util.UUID

/**
 * 蓝牙通信方式
 */
abstract class BluetoothMode : ICommunicationMode {
    protected var uuid: UUID = SPP_UUID

    /**
     * 1: 务启升级的SPP UUID，其他: 标准SPP UUID
     */
    fun setUUID(type: Int) {
        // BluetoothModeSpp reads uuid inside connect, so setUUID only affects connections made
        // after it. Any type other than 1, such as 0 or 2, selects the standard UUID.
        uuid = if (type == 1) UUID.fromString(OtaConstants.SPP_OTA_UUID_WUQI) else SPP_UUID
    }

    abstract fun connect(
        device: BluetoothDevice,
        connected: () -> Unit,
        disconnected: () -> Unit,
        failed: () -> Unit
    )

    companion object {
        val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }
}
