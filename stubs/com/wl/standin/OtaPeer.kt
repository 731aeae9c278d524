// Stand-in for the earbuds' firmware-upgrade side (a device, not rebuilt): answers the OTA frames
// the earbuds stand-in hands over, with the commands of the app's OtaConstants.
package com.wl.standin

import com.wl.earbuds_one.bluetooth.ota.OtaConstants
import com.wl.earbuds_one.bluetooth.ota.wuqi.mapper.UpgradeDeviceMutualMapper
import java.nio.ByteBuffer
import java.util.WeakHashMap
import java.util.zip.CRC32

/**
 * The device side of an upgrade. Multi-byte values are big-endian; every reply is `[code][status]…`
 * with status 0 for success.
 * - `[0x80]` device info → `[0x81][1: double-OS upgrade][1: TWS connected][0: left][version ASCII]`
 * - config `[0x86][size: 4][crc32: 4]` → `[0x87][status]`
 * - data `[0x85][offset: 4][bytes]` → `[0x8B][status][bytes received: 4]` (in order only)
 * - segment verify `[0x82][offset: 4][length: 4][crc32: 4]` → `[0x83][status]`
 * - image apply `[0x92]` → `[0x93][status]`: the whole image must have come, match the config's
 *   crc32 and be a firmware image `"WLFW"[version length: 1][version ASCII][body length: 4]
 *   [crc32 of body: 4][body]`; it then becomes the stand-in's version. Else status [BAD_IMAGE].
 * - get result `[0x88]` → `[0x84][status of the last apply]`
 */
object OtaPeer {
    const val BAD_IMAGE = 11
    private const val BAD_REQUEST = 1

    private class Session {
        var image = ByteArray(0)
        var crc = 0
        var received = 0
        var result = BAD_REQUEST
    }

    private val sessions = WeakHashMap<EarbudsStandIn, Session>()

    fun onOtaFrame(standIn: EarbudsStandIn, payload: ByteArray): ByteArray? {
        if (payload.isEmpty()) return null
        val session = synchronized(sessions) { sessions.getOrPut(standIn) { Session() } }
        val data = ByteBuffer.wrap(payload, 1, payload.size - 1)
        return when (payload[0].toInt() and 0xFF) {
            UpgradeDeviceMutualMapper.COMMAND_DEVICE_INFO -> byteArrayOf(
                UpgradeDeviceMutualMapper.RESPONSE_DEVICE_INFO.toByte(), 1,
                (if (standIn.leftOn && standIn.rightOn) 1 else 0).toByte(), 0
            ) + standIn.version.toByteArray(Charsets.US_ASCII)
            OtaConstants.COMMAND_CONFIG -> {
                val size = data.int
                session.crc = data.int
                session.image = ByteArray(maxOf(size, 0))
                session.received = 0
                session.result = BAD_REQUEST
                reply(OtaConstants.RESPONSE_CONFIG, if (size > 0) 0 else BAD_REQUEST)
            }
            OtaConstants.COMMAND_DATA_PACKET -> {
                val offset = data.int
                val length = data.remaining()
                val status = if (offset == session.received && offset + length <= session.image.size) {
                    data.get(session.image, offset, length)
                    session.received += length
                    0
                } else {
                    BAD_REQUEST
                }
                reply(OtaConstants.RESPONSE_DATA_PACKET, status) + ByteBuffer.allocate(4).putInt(session.received).array()
            }
            OtaConstants.COMMAND_SEGMENT_VERIFY -> {
                val offset = data.int
                val length = data.int
                val ok = offset + length <= session.received && crc(session.image, offset, length) == data.int
                reply(OtaConstants.RESPONSE_SEGMENT_VERIFY, if (ok) 0 else BAD_IMAGE)
            }
            OtaConstants.COMMAND_IMAGE_APPLY -> {
                val version = if (session.received == session.image.size &&
                    crc(session.image, 0, session.image.size) == session.crc
                ) firmwareVersion(session.image) else null
                session.result = if (version != null) 0 else BAD_IMAGE
                if (version != null) standIn.version = version
                reply(OtaConstants.RESPONSE_IMAGE_APPLY, session.result)
            }
            OtaConstants.COMMAND_GET_OTA_RESULT -> reply(OtaConstants.RESPONSE_GET_OTA_RESULT, session.result)
            else -> null
        }
    }

    /**
     * The version in the image's header, or null when the image is not a whole firmware image.
     */
    private fun firmwareVersion(image: ByteArray): String? {
        if (image.size < 5 || String(image, 0, 4, Charsets.US_ASCII) != "WLFW") return null
        val versionLength = image[4].toInt() and 0xFF
        val header = 5 + versionLength + 8
        if (image.size < header) return null
        val buffer = ByteBuffer.wrap(image, 5 + versionLength, 8)
        val bodyLength = buffer.int
        val bodyCrc = buffer.int
        if (image.size - header != bodyLength || crc(image, header, bodyLength) != bodyCrc) return null
        return String(image, 5, versionLength, Charsets.US_ASCII)
    }

    private fun reply(code: Int, status: Int) = byteArrayOf(code.toByte(), status.toByte())

    private fun crc(bytes: ByteArray, start: Int, length: Int): Int =
        CRC32().apply { update(bytes, start, length) }.value.toInt()
}
