package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.core.FrameType

interface StreamAnalyserListener {
    /**
     * One whole frame body (the frame type and length stripped).
     */
    fun onDataFound(frameType: FrameType, data: ByteArray)

    /**
     * The body of one whole OTA frame.
     */
    fun onOtaResponse(data: ByteArray)
}
