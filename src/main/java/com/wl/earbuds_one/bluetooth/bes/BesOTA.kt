/*
 * Adapts the BES SDK's OTA service to the app's OTAUpgradeListener. Construction configures an SPP
 * connection to the given device's MAC address. startOTA sends a local firmware file, and
 * interruptUpgradeOTA stops the transfer. The SDK's status, progress, error and success callbacks
 * are translated into UpgradeState values for the listener.
 */
package com.wl.earbuds_one.bluetooth.bes

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.util.Log
import com.talvazo.bessdk.BesSdkConstants
import com.talvazo.bessdk.service.BesOtaService
import com.talvazo.bessdk.service.base.BesServiceConfig
import com.talvazo.bessdk.service.base.BesServiceListener
import com.talvazo.sdk.device.HmDevice
import com.talvazo.sdk.ota.OTADfuInfo
import com.talvazo.sdk.ota.OTATask
import com.talvazo.sdk.ota.RemoteOTAConfig
import com.talvazo.sdk.utils.DeviceProtocol
import com.talvazo.sdk.utils.OTAStatus
import com.wl.earbuds_one.bluetooth.listener.OTAUpgradeListener
import com.wl.earbuds_one.bluetooth.ota.UpgradeState

class BesOTA(
    val context: Context,
    bluetoothDevice: BluetoothDevice,
    val listener: OTAUpgradeListener
) : BesServiceListener, OTATask.StatusListener {

    companion object {
        const val TAG = "BesOTA"
    }

    private val mServiceConfig = BesServiceConfig()
    private val besOtaService: BesOtaService

    /**
     * This is the same object as besOtaService, used through its OTATask interface for transfer
     * control.
     */
    private val otaTask: OTATask

    init {
        mServiceConfig.deviceProtocol = DeviceProtocol.PROTOCOL_SPP
        mServiceConfig.serviceUUID = BesSdkConstants.BES_OTA_SERVICE_OTA_UUID
        mServiceConfig.setUSER_FLAG(0x01)
        val device = HmDevice()
        device.deviceMAC = bluetoothDevice.address
        mServiceConfig.device = device
        mServiceConfig.curUser = 0x01

        // The service is created after the config is fully populated, and this object is passed as
        // its service listener.
        besOtaService = BesOtaService(mServiceConfig, this, context)
        otaTask = besOtaService
    }

    fun startOTA(filePath: String) {
        val config = RemoteOTAConfig()
        config.localPath = filePath
        // The config is attached before the transfer starts. This object is also passed as the
        // status listener, so onOTAStatusChanged and onOTAProgressChanged report this run.
        otaTask.otaConfig = config
        otaTask.startDataTransfer(OTADfuInfo("0.0.01", 1), this)
    }

    fun interruptUpgradeOTA() {
        otaTask.stopDataTransfer()
    }

    override fun onStateChangedMessage(msg: Int, msgStr: String?, hmDevice: HmDevice?) {
        Log.i(TAG, "----onStateChangedMessage--${msg}----$msgStr")
    }

    override fun onErrorMessage(msg: Int, hmDevice: HmDevice?) {
        Log.i(TAG, "---onErrorMessage errorCode:$msg")
        // Every error code is reported as a plain failure, and the code itself goes only to the
        // log.
        listener.otaCallBack(UpgradeState.Fail())
    }

    override fun onOTAStatusChanged(newStatus: OTAStatus, hmDevice: HmDevice?) {
        Log.i(TAG, "----onOTAStatusChanged--${newStatus.name}--${newStatus.value}---")
        // The match is on the constant's position, not its name, so reordering the OTAStatus
        // constants changes the mapping. Ordinals 3, 5, 6 and those above 9 produce no callback.
        when (newStatus.ordinal) {
            0 -> listener.otaCallBack(UpgradeState.None())
            1 -> listener.otaCallBack(UpgradeState.Start())
            2 -> listener.otaCallBack(UpgradeState.Upgrading())
            4 -> listener.otaCallBack(UpgradeState.Cancel())
            8 -> listener.otaCallBack(UpgradeState.Success())
            9 -> listener.otaCallBack(UpgradeState.Restart())
            7 -> listener.otaCallBack(UpgradeState.Fail())
            else -> {}
        }
    }

    override fun onOTAProgressChanged(progressValue: Float, hmDevice: HmDevice?) {
        listener.otaCallBack(
            UpgradeState.Upgrading().apply
            {
                // Fractional progress is truncated, so 42.9 becomes 42.
                progress = progressValue.toInt()
            }
        )
    }

    override fun onTotaConnectState(state: Boolean, hmDevice: HmDevice?) {
    }

    override fun onSuccessMessage(msg: Int, hmDevice: HmDevice?) {
        Log.i(TAG, "----onSuccessMessage--${msg}---")
        // Success can also arrive through status ordinal 8, so the listener may see Success more
        // than once.
        listener.otaCallBack(UpgradeState.Success())
    }

}
