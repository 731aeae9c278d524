/*
 * Runs a firmware upgrade of the current device through the ABOta engine over an SPP link.
 * initABOTA wires the two together: ABOta sends through the SppManager, and the link's ready,
 * receive, send and disconnect events are fed back into ABOta. ABOta's status codes are then
 * turned into UpgradeState values for the OTAUpgradeListener. initABOTA must run before any other
 * method, because both fields are lateinit.
 */
package com.wl.earbuds_one.bluetooth.fota

import android.content.Context
import com.bluetrum.fota.abota.ABOta
import com.bluetrum.fota.abota.MyDataReader
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.listener.OTAUpgradeListener
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.utils.ext.mlog
import java.util.Locale

class FOtaManager(val context: Context, val listener: OTAUpgradeListener) : ABOta.EventListener,
    BluetoothEventListener {

    private lateinit var abOta: ABOta // 空中升级
    /**
     * Typed as the BluetoothManager interface but always built as SppManager, which the cast in
     * initABOTA relies on.
     */
    private lateinit var bluetoothManager: BluetoothManager // 蓝牙

    fun initABOTA() {
        abOta = ABOta()
        abOta.release()
        abOta.setEventListener(this)

        // The !! throws if no current device is set, before any link is opened.
        bluetoothManager = SppManager(CurrentDeviceManager.device!!)
        abOta.setSendCallback(bluetoothManager as SppManager)
        // The listener is registered before open(), so events raised while opening reach this
        // class.
        bluetoothManager.setEventListener(this)
        bluetoothManager.open()
    }

    /**
     * Only hands the package reader to abOta; the transfer itself starts later, from otaReady,
     * when abOta reports status 0.
     */
    fun startOTA(otaFilePath: String) {
        val dataReader =
            MyDataReader(otaFilePath) // Fota升级包路径
        abOta.setDataReader(dataReader)
        mlog("-OTA startOTA-DataReader--")
    }

    override fun onBluetoothReady() {
        mlog("-OTA onBluetoothReady-已连接--")
        // A ready link is the trigger for ABOta's preparation step.
        abOta.prepareToUpdate()
    }

    override fun onBluetoothDisConnect() {
        mlog("-OTA onBluetoothReady-连接断开----")
        // A dropped link at any stage is reported to the listener as a plain failure.
        listener.otaCallBack(UpgradeState.Fail())
    }

    override fun onReceive(data: ByteArray) {
        mlog("-OTA onReceive----")
        // Raw bytes from the device are passed to ABOta unparsed.
        abOta.handleData(data)
    }

    override fun onSend(data: ByteArray) {
        mlog("-OTA onSend----")
        // The sent bytes are not used; each send callback lets ABOta move on, so its progress is
        // paced by the link.
        abOta.nextRun()
    }

    override fun onStatusChanged(status: Int, value: Int) {
        mlog("-OTA onStatusChanged---$status-")
        // Status codes outside 0 to 7 fall through and are ignored. Only status 2 (progress) and
        // status 7 (error code) use value.
        when (status) {
            0 -> otaReady()
            1 -> otaStart()
            2 -> otaUpdating(value)
            3 -> otaPause()
            4 -> otaContinue()
            5 -> otaFinish()
            6 -> otaWaitFinish()
            7 -> otaStatusFail(value)
        }
    }

    override fun onReceiveChannel(isLeftChannel: Boolean) {

    }

    override fun onReceiveVersion(version: Int) {
        //将版本号拆分成 4 段（每段 4 位），并提取每段的值
        val majorVersion = version shr 12 and 0xF //获取第1段（主版本号）
        val minorVersion = version shr 8 and 0xF //获取第2段（次版本号）
        val revision = version shr 4 and 0xF //获取第3段（修订号）
        val build = version and 0xF //获取第4段（构建号）
        val versionString = String.format(
            Locale.getDefault(),
            "版本号：%d.%d.%d.%d",
            majorVersion,
            minorVersion,
            revision,
            build
        )
        mlog("固件版本：$versionString")
    }

    override fun onReceiveTwsInfo(isTws: Boolean, isTwsConnected: Boolean) {
        // Only logged, and only for TWS devices; non-TWS info is ignored.
        if (isTws) {
            if (isTwsConnected) {
                mlog("-onReceiveTwsInfo-已连接")
            } else {
                mlog("-onReceiveTwsInfo-未连接")
            }
        }
    }

    /**
     * 准备准备就绪
     */
    private fun otaReady() {
        mlog("--OTA--准备准备就绪--开始startOTA")
        // Status 0 is the only place the transfer is started.
        abOta.startOTA() //abOta开始升级
    }

    /**
     * 开始升级固件
     */
    private fun otaStart() {
        listener.otaCallBack(UpgradeState.Start())
        mlog("--OTA--正在升级固件")
    }

    /**
     * 升级中 .....
     *
     * @param value 升级进度
     */
    private fun otaUpdating(value: Int) {
        mlog("--OTA--升级中......")
        // value is passed through as progress without scaling.
        listener.otaCallBack(UpgradeState.Upgrading().apply { progress = value })
    }

    /**
     * 升级暂停
     */
    private fun otaPause() {
        mlog("--OTA--升级已暂停")
    }

    /**
     * 继续升级
     */
    private fun otaContinue() {
        mlog("--OTA--正在升级固件中...")
    }

    /**
     * 升级完成
     */
    private fun otaFinish() {
        mlog("--OTA--升级完成...")
        listener.otaCallBack(UpgradeState.Success())
        // Success is always reported before Restart.
        listener.otaCallBack(UpgradeState.Restart())
    }

    /**
     * 升级等待完成
     */
    private fun otaWaitFinish() {
        mlog("--OTA--otaWaitFinish...")
        // Unlike otaFinish, no Restart state follows.
        listener.otaCallBack(UpgradeState.Success())
    }

    /**
     * 升级失败
     *
     * @param value 错误码
     */
    private fun otaStatusFail(value: Int) {
        // The message is only logged, and the listener gets Fail without the code. An unmapped
        // code such as 3 is logged as unknown.
        val message = when (value) {
            1 -> "固件相同"
            2 -> "Key不对应"
            11 -> "CRC错误"
            4101 -> "DataReader错误"
            4100 -> "TWS已断开，停止升级"
            4099 -> "接收超时"
            4097 -> "设备拒绝升级"
            else -> "未知错误"
        }
        mlog("otaStatusFail :$value---$message")

        listener.otaCallBack(UpgradeState.Fail())
    }

    fun releaseOTA() {
        // Closes only the link and leaves abOta as it is. Calling this before initABOTA throws,
        // because bluetoothManager is lateinit.
        bluetoothManager.close()
    }
}
