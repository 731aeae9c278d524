package com.wl.earbuds_one.bluetooth.ota

import android.bluetooth.BluetoothDevice
import com.wl.earbuds_one.data.model.entity.OtaBean

/**
 * ota管理
 */
interface IOtaManager {

    /**
     * 开始升级
     * @param bluetoothDevice 通信设备，可能为空
     */
    fun startOta(otaBean: OtaBean,bluetoothDevice: BluetoothDevice? = null)

    /**
     * 解析ota响应包
     */
    fun parseOtaResponse(data: ByteArray)

    /**
     * 设备连上
     */
    fun onConnected()

    /**
     * 设备断开
     */
    fun onDisconnected()

    /**
     * 取消升级
     */
    fun cancelOtaUpgrade()

    /**
     * 是否在升级中
     */
    fun isUpgrading():Boolean
}
