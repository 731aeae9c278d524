package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.task.TaskManager

/**
 * Splits the byte stream into frames (layout in FrameType): reads may end inside a frame or hold
 * several frames, so bytes are kept until a whole frame is there.
 */
class StreamAnalyserImpl(private val listener: StreamAnalyserListener) : StreamAnalyser {
    private var buffer = ByteArray(0)

    override fun analyse(taskManager: TaskManager, data: ByteArray) {
        buffer += data
        while (buffer.size >= 3) {
            val frameType = FrameType.valueOf(buffer[0].toInt() and 0xFF)
            if (frameType == null) {
                // Not the start of a frame: skip a byte and look again
                buffer = buffer.copyOfRange(1, buffer.size)
                continue
            }
            val length = ((buffer[1].toInt() and 0xFF) shl 8) or (buffer[2].toInt() and 0xFF)
            if (buffer.size < 3 + length) return
            val body = buffer.copyOfRange(3, 3 + length)
            buffer = buffer.copyOfRange(3 + length, buffer.size)
            if (frameType == FrameType.OTA) {
                listener.onOtaResponse(body)
            } else {
                listener.onDataFound(frameType, body)
            }
        }
    }
}
