package com.wl.earbuds_one.bluetooth.ota.wuqi

import com.wl.earbuds_one.bluetooth.ota.OtaConstants
import com.wl.earbuds_one.bluetooth.ota.wuqi.mapper.UpgradeDeviceMutualMapper
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * 升级上下文：把固件文件按OtaConstants的命令发给设备。
 * 配置(大小+CRC32) -> 数据包(偏移+数据，逐包应答) -> 每段校验(偏移+长度+CRC32) -> 应用镜像 -> 查询结果。
 * 多字节数值为大端；每个应答为`[应答码][状态]...`，状态非0即升级失败。
 */
class UpgradeContext(private val mode: UpgradeModeSpp, val filePath: String) {

    interface BluetoothOperationListener {
        fun reConnectBluetooth()

        fun disconnectBluetooth()
    }

    private var updateUIListener: UpdateUIListener? = null
    private var image = ByteArray(0)

    /**
     * 设备已确认收到的字节数
     */
    private var offset = 0
    private var segmentStart = 0
    private var running = false

    val isDoubleOsOtaState: Boolean
        get() = UpgradeDeviceMutualMapper.isDoubleOs

    init {
        mode.setResponseListener { onResponse(it) }
    }

    /**
     * This engine keeps the link it is given and never reconnects or disconnects it.
     */
    fun setBluetoothOperationListener(listener: BluetoothOperationListener) {
    }

    fun setUpdateUI(listener: UpdateUIListener) {
        updateUIListener = listener
    }

    fun start() {
        image = try {
            File(filePath).readBytes()
        } catch (e: IOException) {
            updateUI(MessageValue.ERROR_MESSAGE, e.message)
            return
        }
        offset = 0
        segmentStart = 0
        running = true
        send(
            ByteBuffer.allocate(9).put(OtaConstants.COMMAND_CONFIG.toByte())
                .putInt(image.size).putInt(crc(0, image.size)).array()
        )
    }

    fun cancel() {
        running = false
    }

    /**
     * The engine waits for each reply before it sends on, and never reports a pause, so there is
     * nothing to hold back.
     */
    fun pause() {
    }

    fun resume() {
    }

    fun handleUpdateProgress(): Int = if (image.isEmpty()) 0 else (offset.toLong() * 100 / image.size).toInt()

    private fun onResponse(data: ByteArray) {
        if (!running || data.size < 2) return
        val status = data[1].toInt() and 0xFF
        if (status != 0) {
            running = false
            updateUI(MessageValue.MESSAGE_UPGRADE_FINISH_FAIL, status)
            return
        }
        when (data[0].toInt() and 0xFF) {
            OtaConstants.RESPONSE_CONFIG -> sendPacket()
            OtaConstants.RESPONSE_DATA_PACKET -> {
                offset = ByteBuffer.wrap(data, 2, 4).int
                updateUI(MessageValue.MESSAGE_UPGRADE_PROGRESS, handleUpdateProgress())
                if (offset == image.size || offset - segmentStart >= SEGMENT_SIZE) {
                    send(
                        ByteBuffer.allocate(13).put(OtaConstants.COMMAND_SEGMENT_VERIFY.toByte())
                            .putInt(segmentStart).putInt(offset - segmentStart)
                            .putInt(crc(segmentStart, offset - segmentStart)).array()
                    )
                } else {
                    sendPacket()
                }
            }
            OtaConstants.RESPONSE_SEGMENT_VERIFY -> {
                segmentStart = offset
                if (offset < image.size) {
                    sendPacket()
                } else {
                    send(byteArrayOf(OtaConstants.COMMAND_IMAGE_APPLY.toByte()))
                }
            }
            OtaConstants.RESPONSE_IMAGE_APPLY -> send(byteArrayOf(OtaConstants.COMMAND_GET_OTA_RESULT.toByte()))
            OtaConstants.RESPONSE_GET_OTA_RESULT -> {
                running = false
                // The device restarts into the new image after reporting the result.
                updateUI(MessageValue.MESSAGE_UPGRADE_SUCCESS, null)
                updateUI(MessageValue.MESSAGE_UPGRADE_RESTART, null)
            }
        }
    }

    private fun sendPacket() {
        val length = minOf(PACKET_SIZE, image.size - offset)
        send(
            ByteBuffer.allocate(5 + length).put(OtaConstants.COMMAND_DATA_PACKET.toByte())
                .putInt(offset).put(image, offset, length).array()
        )
    }

    private fun send(data: ByteArray) = mode.send(data)

    private fun crc(start: Int, length: Int): Int =
        CRC32().apply { update(image, start, length) }.value.toInt()

    private fun updateUI(type: Int, any: Any?) {
        updateUIListener?.updateUI(type, any)
    }

    companion object {
        const val PACKET_SIZE = 256
        const val SEGMENT_SIZE = 4096
    }
}
