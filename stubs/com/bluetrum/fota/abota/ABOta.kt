// Stand-in for the Bluetrum FOTA engine (not served here), written from FOtaManager's calls: it reads
// the firmware through MyDataReader and sends it over the SendCallback link to the stand-in earbuds
// with the OTA commands of the app's OtaConstants, reporting the status codes FOtaManager maps.
package com.bluetrum.fota.abota

import com.wl.earbuds_one.bluetooth.ota.OtaConstants
import com.wl.earbuds_one.bluetooth.ota.wuqi.mapper.UpgradeDeviceMutualMapper
import java.nio.ByteBuffer
import java.util.zip.CRC32

/**
 * Status codes: 0 ready (prepared and a data reader set), 1 start, 2 updating (value: percent),
 * 5 finish, 7 fail (value: error). Data packets go out one at a time, each after the previous one
 * has been sent (nextRun) and acknowledged by the device.
 */
class ABOta {
    interface EventListener {
        fun onStatusChanged(status: Int, value: Int)

        fun onReceiveChannel(isLeftChannel: Boolean)

        fun onReceiveVersion(version: Int)

        fun onReceiveTwsInfo(isTws: Boolean, isTwsConnected: Boolean)
    }

    interface SendCallback {
        fun sendData(data: ByteArray)
    }

    private var eventListener: EventListener? = null
    private var sendCallback: SendCallback? = null
    private var dataReader: MyDataReader? = null
    private var prepared = false
    private var image = ByteArray(0)
    private var sent = 0
    private var acked = 0
    private var sending = false
    private var sendDone = true

    fun release() {
        prepared = false
        sending = false
        dataReader = null
    }

    fun setEventListener(listener: EventListener) {
        eventListener = listener
    }

    fun setSendCallback(callback: SendCallback) {
        sendCallback = callback
    }

    fun setDataReader(reader: MyDataReader) {
        dataReader = reader
        ready()
    }

    /**
     * Asks the device for its version and TWS state; ready follows once a data reader is set.
     */
    fun prepareToUpdate() {
        prepared = false
        sendCallback?.sendData(byteArrayOf(UpgradeDeviceMutualMapper.COMMAND_DEVICE_INFO.toByte()))
    }

    fun startOTA() {
        image = try {
            dataReader!!.read()
        } catch (e: Exception) {
            fail(ERROR_DATA_READER)
            return
        }
        sent = 0
        acked = 0
        eventListener?.onStatusChanged(STATUS_START, 0)
        val crc = CRC32().apply { update(image) }.value.toInt()
        sendCallback?.sendData(
            ByteBuffer.allocate(9).put(OtaConstants.COMMAND_CONFIG.toByte()).putInt(image.size).putInt(crc).array()
        )
    }

    /**
     * Bytes received from the device: one reply `[code][status]...`.
     */
    fun handleData(data: ByteArray) {
        val status = if (data.size > 1) data[1].toInt() and 0xFF else 0
        when (data[0].toInt() and 0xFF) {
            UpgradeDeviceMutualMapper.RESPONSE_DEVICE_INFO -> {
                val parts = String(data, 4, data.size - 4, Charsets.US_ASCII).split(".")
                var version = 0
                for (i in 0 until 4) version = (version shl 4) or ((parts.getOrNull(i)?.toIntOrNull() ?: 0) and 0xF)
                eventListener?.onReceiveVersion(version)
                eventListener?.onReceiveTwsInfo(true, data[2].toInt() == 1)
                eventListener?.onReceiveChannel(data[3].toInt() == 0)
                prepared = true
                ready()
            }
            OtaConstants.RESPONSE_CONFIG -> if (status != 0) {
                fail(ERROR_REFUSED)
            } else {
                sending = true
                sendDone = true
                nextPacket()
            }
            OtaConstants.RESPONSE_DATA_PACKET -> if (status != 0) {
                fail(status)
            } else {
                acked = ByteBuffer.wrap(data, 2, 4).int
                eventListener?.onStatusChanged(STATUS_UPDATING, (acked.toLong() * 100 / image.size).toInt())
                if (acked == image.size) {
                    sending = false
                    sendCallback?.sendData(byteArrayOf(OtaConstants.COMMAND_IMAGE_APPLY.toByte()))
                } else {
                    nextPacket()
                }
            }
            OtaConstants.RESPONSE_IMAGE_APPLY -> if (status != 0) {
                fail(status)
            } else {
                eventListener?.onStatusChanged(STATUS_FINISH, 0)
            }
        }
    }

    /**
     * The last data given to the SendCallback has been sent.
     */
    fun nextRun() {
        sendDone = true
        nextPacket()
    }

    private fun ready() {
        if (prepared && dataReader != null) eventListener?.onStatusChanged(STATUS_READY, 0)
    }

    private fun nextPacket() {
        if (!sending || !sendDone || sent != acked || sent >= image.size) return
        val length = minOf(PACKET_SIZE, image.size - sent)
        sendDone = false
        sendCallback?.sendData(
            ByteBuffer.allocate(5 + length).put(OtaConstants.COMMAND_DATA_PACKET.toByte())
                .putInt(sent).put(image, sent, length).array()
        )
        sent += length
    }

    private fun fail(error: Int) {
        sending = false
        eventListener?.onStatusChanged(STATUS_FAIL, error)
    }

    companion object {
        const val STATUS_READY = 0
        const val STATUS_START = 1
        const val STATUS_UPDATING = 2
        const val STATUS_FINISH = 5
        const val STATUS_FAIL = 7
        const val ERROR_REFUSED = 0x1001
        const val ERROR_DATA_READER = 0x1005
        private const val PACKET_SIZE = 256
    }
}
