/*
 * Runs a firmware upgrade over an SPP link and reports each stage to an OtaListener. startOta
 * either resumes a kept UpgradeContext or builds a new one over UpgradeModeSpp, then connects.
 * About 500 ms after the connection it writes a device-information query, and the reply to that
 * query starts the context. Status messages from the context are turned into state changes and
 * listener callbacks, which run on the main thread through the TaskManager. mOtaState and
 * upgradeContext belong to each instance, while connectStatus is held in the companion and shared
 * by every instance.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.wl.earbuds_one.bluetooth.ota.IOtaManager
import com.wl.earbuds_one.bluetooth.ota.OtaConstants
import com.wl.earbuds_one.bluetooth.ota.OtaListener
import com.wl.earbuds_one.bluetooth.ota.wuqi.communication.BluetoothMode
import com.wl.earbuds_one.bluetooth.ota.wuqi.communication.spp.BluetoothModeSpp
import com.wl.earbuds_one.bluetooth.ota.wuqi.mapper.UpgradeDeviceMutualMapper
import com.wl.earbuds_one.bluetooth.ota.wuqi.utils.WuQiLogHelper
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.data.model.entity.OtaBean
import com.wl.earbuds_one.utils.ext.mlog
import per.zhou.bluespp.BluetoothSpp

/**
 * 务启升级管理者
 * @property listener OtaListener
 * @property taskManager TaskManager
 * @property TAG String
 * @property connectStatus Int
 * @property mBluetoothDevice BluetoothDevice?
 * @property mOtaState Int
 */
class WuqiOtaManager(
    val listener: OtaListener,
    private val taskManager: TaskManager
) : IOtaManager {

    private val TAG = "WuqiOtaManager"
    /**
     * Set by startOta before connect() reads it with !!, so a null device throws when the
     * connection starts.
     */
    private var mBluetoothDevice: BluetoothDevice? = null

    // 0: 成功, 1: 升级中, 2: 失败, 3: 超时, 4: 重新开始
    private var mOtaState = 0

    /**
     * Runs on the main looper and carries the delayed version query and the delayed resume after a
     * pause.
     */
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Every UpgradeModeSpp built in startOta gets this same lazily created object, so the
     * connection, the version query and the transfer all go over one channel.
     */
    private val communicationMode: BluetoothMode by lazy {
        BluetoothModeSpp()
    }

    /**
     * Stays null until the first startOta call, and each fresh start replaces it.
     */
    private var upgradeContext: UpgradeContext? = null

    /**
     * Handles the reply to the information query: it parses the reply, then starts the context,
     * and this is when a fresh upgrade actually begins sending.
     */
    private val deviceInfo = object : MutualDeviceInfo() {
        override fun receiveOriginalData(response: ByteArray) {
            mlog(this, "deviceInfo receiveOriginalData ${response.size}")
            UpgradeDeviceMutualMapper.analysisDeviceInformationReturnResult(response)
            upgradeContext?.start()
        }
    }

    /**
     * 发送固件信息用于查询版本号
     */
    private val inquireVersionInfoRunnable = Runnable {
        Log.e(TAG, " inquireVersionInfoRunnable")
        // Sends the device-information request that deviceInfo above waits on.
        communicationMode.write(UpgradeDeviceMutualMapper.attachDeviceInformation())
    }

    override fun startOta(otaBean: OtaBean, bluetoothDevice: BluetoothDevice?) {
        mBluetoothDevice = bluetoothDevice
        // A context is reused only while the link is still connected (status 2) and for the same
        // firmware file; otherwise a fresh context, mode and listener set are built, replacing any
        // earlier one.
        if (upgradeContext != null && connectStatus == 2 && upgradeContext?.filePath == otaBean.filePath) {
            upgradeContext?.start()
            onStartUpgrade()
            return
        }
        // A new context is built here, with deviceInfo attached so the reply to the query can
        // start it.
        val upgradeMode = UpgradeModeSpp(communicationMode)
        upgradeMode.setMutualDeviceInfo(deviceInfo)
        upgradeContext = UpgradeContext(upgradeMode, otaBean.filePath)
        // Reconnect and disconnect requests from the context go to the shared BluetoothSpp
        // instance.
        upgradeContext?.setBluetoothOperationListener(object : UpgradeContext.BluetoothOperationListener {
            override fun reConnectBluetooth() {
                BluetoothSpp.getInstance().reConnect()
            }

            override fun disconnectBluetooth() {
                BluetoothSpp.getInstance().disConnect()
            }
        })
        upgradeContext?.setUpdateUI(object : UpdateUIListener {
            override fun updateUI(type: Int, any: Any?) {
                when (type) {
                    // Each failure branch works the same way: the state becomes OTA_EXCEPTION,
                    // onFail is posted, and the context is cancelled.
                    MessageValue.MESSAGE_UPGRADE_FINISH_FAIL_BY_DISCONNECTED -> { // 连接中断导致的升级错误
                        mlog(this, "MESSAGE_UPGRADE_FINISH_FAIL_BY_DISCONNECTED")
                        upgradeFail()
                        upgradeContext?.cancel()
                    }
                    MessageValue.MESSAGE_UPGRADE_FINISH_BY_USER -> { // 用户主动取消
                        mlog(this, "MESSAGE_UPGRADE_FINISH_BY_USER")
                        upgradeFail()
                        upgradeContext?.cancel()
                    }
                    MessageValue.MESSAGE_UPGRADE_FINISH_FAIL -> { // 升级失败
                        mlog(this, "MESSAGE_UPGRADE_FINISH_FAIL")
                        upgradeFail()
                        upgradeContext?.cancel()
                    }
                    MessageValue.MESSAGE_UPGRADE_PROGRESS -> { // 升级中，更新进度
                        // Progress is passed on only while isDoubleOsOtaState is true and is
                        // dropped otherwise; a null result from handleUpdateProgress becomes 0.
                        if (upgradeContext != null) {
                            if (upgradeContext!!.isDoubleOsOtaState) {
                                updateProgress(upgradeContext?.handleUpdateProgress() ?: 0)
                            }
                        }
                    }
                    // The context is paused and then resumed 100 ms later on the main thread.
                    MessageValue.MESSAGE_UPGRADE_PAUSE -> {
                        mlog(this, "MESSAGE_UPGRADE_PAUSE")
                        upgradeContext?.pause()
                        mHandler.postDelayed({
                            upgradeContext?.resume()
                        }, 100)
                    }
                    MessageValue.MESSAGE_UPGRADE_RESTART -> { // 重新开始升级
                        upgradeRestart()
                    }
                    // The state returns to OTA_IDLE before the SPP link is closed.
                    MessageValue.MESSAGE_UPGRADE_SUCCESS -> { // 升级成功
                        upgradeSuccess()
                        BluetoothSpp.getInstance().disConnect()
                    }
                    MessageValue.ERROR_MESSAGE -> {
                        mlog(this, "ERROR_MESSAGE")
                        upgradeFail()
                        upgradeContext?.cancel()
                    }
                    else -> {
                    }
                }
            }
        })
        // The state becomes OTA_UPGRADING and the listener hears of the start before the
        // connection exists, so a failed connection still reports as a failure of a running
        // upgrade.
        onStartUpgrade()
        connect()
    }

    override fun onDisconnected() {
        disConnected()
    }

    override fun onConnected() {

    }

    /**
     * Only OTA_UPGRADING counts, so a restart, timeout or exception state gives false.
     */
    override fun isUpgrading(): Boolean = mOtaState == OtaConstants.OTA_UPGRADING

    /**
     * Does not change mOtaState; a status message from the context is what reports the outcome.
     */
    override fun cancelOtaUpgrade() {
        upgradeContext?.cancel()
    }

    private fun connect() {
        communicationMode.setUUID(1)
        startConnect()
        // There are three callbacks. On success the status becomes 2 and the query is scheduled.
        // On disconnect the work goes to disConnected. On failure the status becomes -2 and the
        // upgrade is marked failed.
        communicationMode.connect(mBluetoothDevice!!, {
            connectStatus = 2
            WuQiLogHelper.writeLogE(TAG, "蓝牙连接成功")
            attachDeviceVersionInformation()
        }, {
            disConnected()

        }, {
            connectStatus = -2
            upgradeFail()
            WuQiLogHelper.writeLogE(TAG, "蓝牙连接失败")

        })
    }

    private fun startConnect() {
        // Marks the attempt as in progress (1) before connect() opens the link.
        connectStatus = 1
    }

    /**
     * 重新连接
     */
    fun reConnect() {
        // The link is closed before it is opened again, so the reconnect starts from a
        // disconnected state.
        BluetoothSpp.getInstance().disConnect()
        BluetoothSpp.getInstance().reConnect()
    }

    /**
     * 获取固件版本信息
     */
    private fun attachDeviceVersionInformation() {
        Log.e(TAG, "attachDeviceVersionInformation() ")
        // The query goes out 500 ms after the connection succeeds.
        mHandler.postDelayed(inquireVersionInfoRunnable, 500)
    }

    private fun clearInquireVersionInfoRunnable() {
        mHandler.removeCallbacks(inquireVersionInfoRunnable)
    }

    private fun disConnected() {
        WuQiLogHelper.writeLogE(TAG, "disConnected ")
        // With no context there is nothing to cancel, so only the status is recorded as -1.
        if (upgradeContext == null) {
            connectStatus = -1
            WuQiLogHelper.writeLogE(TAG, "disConnected upgradeContext $upgradeContext")
            return
        }
        if (mOtaState == OtaConstants.OTA_UPGRADING) {
            upgradeFail()
        }
        // The link is closed only if it had reached the connected state (2).
        if (connectStatus == 2) {
            BluetoothSpp.getInstance().disConnect()
        }
        connectStatus = -1
        upgradeContext?.cancel()
    }

    private fun updateState(state: Int) {
        mOtaState = state
    }

    private fun onStartUpgrade() {
        updateState(OtaConstants.OTA_UPGRADING)
        // Listener calls are posted with runOnMain, so the callbacks in this class can come from
        // any thread.
        taskManager.runOnMain { listener.onStartUpgrade() }
    }

    private fun updateProgress(progress: Int) {
        mlog(this@WuqiOtaManager, "ota updateProgress $progress")
        taskManager.runOnMain { listener.updateProgress(progress) }
    }

    private fun upgradeRestart() {
        updateState(OtaConstants.OTA_RESTART)
        taskManager.runOnMain { listener.onRestart() }
    }

    private fun upgradeFail() {
        mlog(this@WuqiOtaManager, "ota upgradeFail")
        updateState(OtaConstants.OTA_EXCEPTION)
        taskManager.runOnMain { listener.onFail() }
    }

    private fun upgradeTimeout() {
        mlog(this@WuqiOtaManager, "ota upgradeTimeout")
        updateState(OtaConstants.OTA_TIMEOUT)
        taskManager.runOnMain { listener.onFail() }
    }

    private fun upgradeSuccess() {
        mlog(this@WuqiOtaManager, "ota upgradeSuccess")
        updateState(OtaConstants.OTA_IDLE)
        taskManager.runOnMain { listener.onSuccess() }
    }

    override fun parseOtaResponse(data: ByteArray) {

    }

    /**
     * Because this lives in the companion, every instance shares one status, and startOta reuses a
     * context only while that status is 2.
     */
    companion object {
        // 蓝牙连接状态: 1 连接中, 2 已连接, -1 已断开, -2 连接失败
        var connectStatus: Int = 0
    }
}
