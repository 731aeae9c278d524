package com.wl.earbuds_one.bluetooth.utils

import com.wl.earbuds_one.bluetooth.core.FrameType

/**
 * One frame: `[type][length: 2 bytes, big-endian][body]` (see FrameType).
 */
fun formatFrame(frameType: FrameType, body: ByteArray): ByteArray =
    byteArrayOf(frameType.value.toByte(), (body.size shr 8).toByte(), body.size.toByte()) + body

/**
 * A COMMAND frame with body `[commandId][payload length: 2 bytes][payload]`.
 */
fun formatCommandData(commandId: Int, data: ByteArray): ByteArray =
    formatFrame(
        FrameType.COMMAND,
        byteArrayOf(commandId.toByte(), (data.size shr 8).toByte(), data.size.toByte()) + data
    )
