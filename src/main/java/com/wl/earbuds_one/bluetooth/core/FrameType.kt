package com.wl.earbuds_one.bluetooth.core

/**
 * The first byte of every frame on the link. A frame is
 * `[type: 1 byte][length: 2 bytes, big-endian][body: length bytes]`:
 * - COMMAND (app to earbuds): body `[cmd][payload length: 2 bytes][payload]`
 * - RESPONSE (earbuds to app): body `[cmd][length of what follows: 2 bytes][status][payload][1 trailing byte]`
 * - NOTIFY (earbuds to app): body `[cmd][payload length: 2 bytes][payload]`
 * - OTA (both ways): body is the upgrade data as it is
 */
enum class FrameType(val value: Int) {
    COMMAND(0x01),
    RESPONSE(0x02),
    NOTIFY(0x03),
    OTA(0x04);

    companion object {
        fun valueOf(value: Int): FrameType? = values().firstOrNull { it.value == value }
    }
}
