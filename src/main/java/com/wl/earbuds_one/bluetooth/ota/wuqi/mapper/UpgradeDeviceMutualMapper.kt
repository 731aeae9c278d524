/*
 * Builds the one-byte device info query and parses its reply. isDoubleOs and version keep the
 * values of the last parsed reply until the next one is parsed.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi.mapper

/**
 * 设备信息查询：命令`[0x80]`，应答`[0x81][双系统升级状态][TWS已连接][声道][版本号ASCII]`
 */
object UpgradeDeviceMutualMapper {
    const val COMMAND_DEVICE_INFO = 0x80
    const val RESPONSE_DEVICE_INFO = 0x81

    /**
     * 设备是否处于双系统升级状态
     */
    var isDoubleOs = false
        private set
    var version = ""
        private set

    fun attachDeviceInformation(): ByteArray = byteArrayOf(COMMAND_DEVICE_INFO.toByte())

    fun analysisDeviceInformationReturnResult(response: ByteArray) {
        // The reply needs at least 4 bytes, and bytes 2 and 3 are not read. For example, [0x81, 1,
        // 1, 0, 'V', '1'] sets isDoubleOs to true and version to "V1".
        isDoubleOs = response[1].toInt() == 1
        version = String(response, 4, response.size - 4, Charsets.US_ASCII)
    }
}
