package com.wl.earbuds_one.bluetooth.ota

/**
 * ota操作监听
 */
interface OtaListener {

    /**
     * 判断设备是否已连接
     */
    fun isConnected(): Boolean

    /**
     * 开始升级
     */
    fun onStartUpgrade()

    /**
     * ota升级进度更新
     * @param progress
     */
    fun updateProgress(progress: Int)

    /**
     * ota升级成功
     */
    fun onSuccess()

    /**
     * 设备重启
     */
    fun onRestart()

    /**
     * ota升级失败
     */
    fun onFail()

    /**
     * 发送数据包
     */
    fun sendOtaPacket(data: ByteArray)

    /**
     * 发送数据包
     */
    fun sendOtaPacketWithCallback(data: ByteArray, onOtaDataSend: OnOtaDataSend?) {
    }


}
