/*
 * Holds shared OTA constants: upgrade state codes, an SPP/BLE service UUID string, and the opcodes
 * of commands the app sends to the firmware and of the firmware's responses.
 */
package com.wl.earbuds_one.bluetooth.ota

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

interface OtaConstants {
    companion object {
        // 0idle; 1upgrading; 2exception
        const val OTA_IDLE = 0
        const val OTA_UPGRADING = 1
        const val OTA_EXCEPTION = 2
        const val OTA_TIMEOUT = 3
        const val OTA_RESTART = 4
        //SPP&BLE IOT升级UUID
        val SPP_OTA_UUID_WUQI =  "00007034-0000-1000-8000-00805F9B34FB"

        /**
         * The annotation is source-only and admits just the first three state codes; OTA_TIMEOUT
         * and OTA_RESTART fall outside it.
         */
        @IntDef(OTA_IDLE, OTA_UPGRADING, OTA_EXCEPTION)
        @Retention(AnnotationRetention.SOURCE)
        annotation class OtaState
        // command指令（APP到固件）
        val COMMAND_SEGMENT_VERIFY = 0x82
        val COMMAND_DATA_PACKET = 0x85
        val COMMAND_GET_OTA_RESULT = 0x88
        val COMMAND_CONFIG = 0x86
        val COMMAND_RESUME_VERIFY = 0x8c
        val COMMAND_IMAGE_APPLY = 0x92

        // response指令（固件到APP）
        val RESPONSE_SEGMENT_VERIFY = 0x83
        val RESPONSE_GET_OTA_RESULT = 0x84
        val RESPONSE_DATA_PACKET = 0x8b
        val RESPONSE_CONFIG = 0x87
        val RESPONSE_RESUME_VERIFY = 0x8d
        val RESPONSE_IMAGE_APPLY = 0x93
    }
}
