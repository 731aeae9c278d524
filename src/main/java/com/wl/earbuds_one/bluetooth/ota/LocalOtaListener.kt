package com.wl.earbuds_one.bluetooth.ota

/**
 * 本地ota监听
 */
interface LocalOtaListener {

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
     * ota升级失败
     */
    fun onFail()

    /**
     * 发送数据包
     */
    fun sendOtaPacket(data: ByteArray)
}
