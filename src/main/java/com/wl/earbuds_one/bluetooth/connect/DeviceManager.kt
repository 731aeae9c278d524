/*
 * Holds the state of one earbuds device and carries commands and replies between the app and that
 * device over a Bluetooth Connection. A caller sets connection first; connect, sendCommand and the
 * OTA writes do nothing while it is null. Incoming bytes reach a BTManager observer that is
 * registered at construction and filtered to this device, then go to ProtocolManager, which
 * decodes them and calls the EarbudsListener methods here. Each callback updates a private
 * LiveData and mirrors the value into CurrentDeviceManager for this device. OTA runs through an
 * IOtaManager that is built on demand, and its OtaListener callbacks become UpgradeState values.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import cn.wandersnail.bluetooth.BTManager
import cn.wandersnail.bluetooth.ConnectCallback
import cn.wandersnail.bluetooth.Connection
import cn.wandersnail.bluetooth.EventObserver
import cn.wandersnail.commons.poster.RunOn
import cn.wandersnail.commons.poster.ThreadMode
import cn.wandersnail.commons.util.StringUtils
import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.earbuds.EarbudsListener
import com.wl.earbuds_one.bluetooth.earbuds.ProtocolManager
import com.wl.earbuds_one.bluetooth.ota.IOtaManager
import com.wl.earbuds_one.bluetooth.ota.OnOtaDataSend
import com.wl.earbuds_one.bluetooth.ota.OtaListener
import com.wl.earbuds_one.bluetooth.ota.OtaManagerFactory
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.bluetooth.task.TaskManagerWrapper
import com.wl.earbuds_one.bluetooth.utils.ArrayUtil
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.bluetooth.utils.formatCommandData
import com.wl.earbuds_one.bluetooth.utils.formatFrame
import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ColorState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.DualDevice
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FailState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GestureState
import com.wl.earbuds_one.data.model.entity.GestureT7State
import com.wl.earbuds_one.data.model.entity.GestureUnit
import com.wl.earbuds_one.data.model.entity.MicState
import com.wl.earbuds_one.data.model.entity.OtaBean
import com.wl.earbuds_one.data.model.entity.PhoneCallState
import com.wl.earbuds_one.data.model.entity.SidetoneSoundState
import com.wl.earbuds_one.data.model.entity.SpaceEffectState
import com.wl.earbuds_one.data.model.entity.StandbyState
import com.wl.earbuds_one.data.model.entity.SwitchState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.model.entity.VoiceState
import com.wl.earbuds_one.data.model.entity.VolumeBalanceState
import com.wl.earbuds_one.data.model.entity.VolumeRestrictState
import com.wl.earbuds_one.data.model.entity.WearTimeoutState
import com.wl.earbuds_one.utils.ext.mlog
import me.hgj.jetpackmvvm.util.LogUtils
import java.util.UUID

/**
 * The class is both the listener that ProtocolManager reports decoded replies to and the listener
 * the OTA manager reports progress to. Because of that, all device traffic for this device
 * converges on the update methods below.
 */
class DeviceManager(
    val bluetoothDevice: BluetoothDevice
) : IDeviceManager, EarbudsListener, OtaListener {
    private var _connection: Connection? = null

    /**
     * The connection is supplied from outside by plain assignment. Every write path checks it for
     * null and returns silently, so commands sent before it is set are dropped.
     */
    var connection: Connection?
        get() = _connection
        set(value) {
            _connection = value
        }

    val connectedDevice: BluetoothDevice
        get() = bluetoothDevice
    /**
     * Starts at 23, the default ATT MTU in Bluetooth LE. Only this class can change it.
     */
    var mtuValue = 23
        private set
    /**
     * Each state LiveData starts with a default instance, so the value!! reads in syncState and
     * onGesture cannot hit null for these fields.
     */
    private val _onlineState = MutableLiveData(false)

    private val _versionState = MutableLiveData(VersionState())

    private val _eqState = MutableLiveData(EqualizerState())

    private val _twsState = MutableLiveData(TwsState())

    private val _voiceState = MutableLiveData(VoiceState())

    private val _gestureState = MutableLiveData(GestureState())

    private val _gestureT7State = MutableLiveData(GestureT7State())

    private val _leftFindState = MutableLiveData(FindState())

    private val _rightFindState = MutableLiveData(FindState())

    private val _micState = MutableLiveData(MicState())

    private val _phoneCallState = MutableLiveData(PhoneCallState())

    private val _volumeBalanceState = MutableLiveData(VolumeBalanceState())

    private val _volumeRestrictState = MutableLiveData(VolumeRestrictState())

    private val _adjustVolumeState = MutableLiveData(AdjustVolumeState())

    private val _standbyState = MutableLiveData(StandbyState())

    private val _wearTimeoutState = MutableLiveData(WearTimeoutState())

    private val _spaceEffectState = MutableLiveData(SpaceEffectState())

    private val _colorState = MutableLiveData(ColorState())

    private val _batteryState = MutableLiveData(BatteryState())

    /**
     * This one has no initial value and stays null until a command fails, which is why syncState
     * checks it before re-sending.
     */
    private val _failState = MutableLiveData<FailState>()

    private val _hiResState = MutableLiveData(SwitchState())
    private val _gameModeState = MutableLiveData(SwitchState())
    private val _sidetoneSoundState = MutableLiveData(SidetoneSoundState())

    /**
     * This has no initial value, and syncState does not re-push it, so upgrade progress is only
     * published as OTA callbacks arrive.
     */
    private val _upgradeState = MutableLiveData<UpgradeState>()

    private var lastGestureState = GestureState()

    private var dualDeviceList: List<DualDevice> = mutableListOf()
    private var allowSwitch = true
    private var mLastOtaBean: OtaBean? = null

    /**
     * Undoes the registration made in init. After this call, no read, write or connection event
     * for this device reaches this manager.
     */
    fun release() {
        BTManager.getInstance().unregisterObserver(eventObserver)
    }

    /**
     * This reads the live connection rather than _onlineState, and it gives false when no
     * connection has been set.
     */
    fun isOnline(): Boolean {
        return connection?.isConnected() ?: false
    }

    /**
     * Gives false until startOta has created an OTA manager, and again after releaseOtaManager.
     */
    fun isUpgrade() =
        mOtaManager?.isUpgrading() ?: false

    /**
     * Re-publishes every current value through its update method, so CurrentDeviceManager receives
     * the same values again and LiveData observers are notified even when nothing changed. Every
     * push goes through setValue, which LiveData only permits on the main thread.
     */
    fun syncState() {
        updateOnlineState(_onlineState.value!!)
        updateVersionState(_versionState.value!!)
        updateEqState(_eqState.value!!)
        updateLeftFindState(_leftFindState.value!!)
        updateRightFindState(_rightFindState.value!!)
        updatePhoneCallState(_phoneCallState.value!!)
        updateMicState(_micState.value!!)
        updateTwsState(_twsState.value!!)
        updateVoiceState(_voiceState.value!!)
        updateGestureState(_gestureState.value!!)
        updateGestureT7State(_gestureT7State.value!!)

        updateBatteryState(_batteryState.value!!)
        updateColorState(_colorState.value!!)
        updateStandbyState(_standbyState.value!!)
        updateAdjustVolumeState(_adjustVolumeState.value!!)
        updateVolumeRestrictState(_volumeRestrictState.value!!)
        updateVolumeBalanceState(_volumeBalanceState.value!!)
        updateWearTimeoutState(_wearTimeoutState.value!!)
        updateSpaceEffectState(_spaceEffectState.value!!)

        updateHiResState(_hiResState.value!!)
        updateGameModeState(_gameModeState.value!!)
        updateSidetoneSoundState(_sidetoneSoundState.value!!)

        // The fail state is optional: it is skipped while no command has failed yet.
        if (_failState.value != null) {
            updateFailState(_failState.value!!)
        }
    }

    /**
     * Every update method follows this order: mirror to CurrentDeviceManager under this device,
     * then set the local LiveData. This one is internal, so other classes in the module can flip
     * the online flag.
     */
    internal fun updateOnlineState(isOnline: Boolean) {
        CurrentDeviceManager.updateOnlineState(bluetoothDevice,isOnline)
        _onlineState.value = isOnline
    }

    private fun updateVersionState(state: VersionState) {
        CurrentDeviceManager.updateVersionState(bluetoothDevice,state)
        _versionState.value = state

    }

    private fun updateAdjustVolumeState(state: AdjustVolumeState) {
        CurrentDeviceManager.updateAdjustVolumeState(bluetoothDevice,state)
        _adjustVolumeState.value = state

    }

    private fun updateSpaceEffectState(state: SpaceEffectState) {
        CurrentDeviceManager.updateSpaceEffectState(bluetoothDevice,state)
        _spaceEffectState.value = state

    }

    private fun updateVolumeBalanceState(state: VolumeBalanceState) {
        CurrentDeviceManager.updateVolumeBalanceState(bluetoothDevice,state)
        _volumeBalanceState.value = state

    }

    private fun updateVolumeRestrictState(state: VolumeRestrictState) {
        CurrentDeviceManager.updateVolumeRestrictState(bluetoothDevice,state)
        _volumeRestrictState.value = state

    }

    private fun updateStandbyState(state: StandbyState) {
        CurrentDeviceManager.updateStandbyState(bluetoothDevice,state)
        _standbyState.value = state

    }

    private fun updateWearTimeoutState(state: WearTimeoutState) {
        CurrentDeviceManager.updateWearTimeoutState(bluetoothDevice,state)
        _wearTimeoutState.value = state

    }

    private fun updateColorState(state: ColorState) {
        CurrentDeviceManager.updateColorState(bluetoothDevice,state)
        _colorState.value = state

    }

    /**
     * The same mirror-then-set step, with the new equalizer value logged first.
     */
    private fun updateEqState(state: EqualizerState) {
        mlog("updateEqState: eqstate: $state")
        CurrentDeviceManager.updateEqState(bluetoothDevice,state)
        _eqState.value = state
    }

    private fun updateLeftFindState(state: FindState) {
        CurrentDeviceManager.updateLeftFindState(bluetoothDevice,state)
        _leftFindState.value = state
    }

    private fun updateRightFindState(state: FindState) {
        CurrentDeviceManager.updateRightFindState(bluetoothDevice,state)
        _rightFindState.value = state
    }

    private fun updateMicState(state: MicState) {
        CurrentDeviceManager.updateMicState(bluetoothDevice,state)
        _micState.value = state
    }

    private fun updatePhoneCallState(state: PhoneCallState) {
        CurrentDeviceManager.updatePhoneCallState(bluetoothDevice,state)
        _phoneCallState.value = state
    }

    private fun updateTwsState(state: TwsState) {
        CurrentDeviceManager.updateTwsState(bluetoothDevice,state)
        _twsState.value = state
    }

    private fun updateVoiceState(state: VoiceState) {
        CurrentDeviceManager.updateVoiceState(bluetoothDevice,state)
        _voiceState.value = state
    }

    private fun updateGestureState(state: GestureState) {
        CurrentDeviceManager.updateGestureState(bluetoothDevice,state)
        _gestureState.value = state
    }

    private fun updateGestureT7State(state: GestureT7State) {
        CurrentDeviceManager.updateGestureT7State(bluetoothDevice,state)
        _gestureT7State.value = state
    }

    private fun updateBatteryState(state: BatteryState) {
        CurrentDeviceManager.updateBatteryState(bluetoothDevice,state)
        _batteryState.value = state
    }

    private fun updateHiResState(state: SwitchState) {
        CurrentDeviceManager.updateHiResState(bluetoothDevice,state)
        _hiResState.value = state
    }

    private fun updateGameModeState(switchState: SwitchState) {
        CurrentDeviceManager.updateGameModeState(bluetoothDevice,switchState)
        _gameModeState.value = switchState
    }

    private fun updateSidetoneSoundState(state: SidetoneSoundState) {
        CurrentDeviceManager.updateSidetoneSoundState(bluetoothDevice,state)
        _sidetoneSoundState.value = state
    }

    /**
     * A FailState stays stored after it is set, so every later syncState reports the same failure
     * again.
     */
    private fun updateFailState(state: FailState) {
        CurrentDeviceManager.updateFailState(bluetoothDevice,state)
        _failState.value = state
    }

    /**
     * Upgrade states are mirrored just like the others, but syncState never replays them.
     */
    private fun updateUpgradeState(state: UpgradeState) {
        CurrentDeviceManager.updateUpgradeState(bluetoothDevice,state)
        _upgradeState.value = state
    }

    private var switchFlag = false
    private var switchFoundFlag = false


    /**
     * Passes straight through to the inherited default implementation, with no extra handling
     * here.
     */
    override fun sendOtaPacketWithCallback(sendArray: ByteArray, send: OnOtaDataSend?) {
        super.sendOtaPacketWithCallback(sendArray,send)
    }

    /**
     * Although declared lazy, this is forced during construction by init's registerObserver call.
     * BTManager reports events for every device, so each callback first compares the device with
     * bluetoothDevice; BluetoothDevice equality is by hardware address.
     */
    private val eventObserver by lazy {
        object : EventObserver {
            @RunOn(ThreadMode.MAIN)
            override fun onConnectionStateChanged(device: BluetoothDevice, state: Int) {
                super.onConnectionStateChanged(device, state)
                // The empty branch lets this device fall through, while any other device returns
                // at once.
                when (device) {
                    bluetoothDevice -> {
                    }

                    else -> return
                }
                when (state) {
                    // The OTA manager is cancelled and told of the disconnect before the device is
                    // marked offline. A running upgrade therefore stops as soon as the link drops.
                    Connection.STATE_DISCONNECTED -> {
                        mOtaManager?.cancelOtaUpgrade()
                        mOtaManager?.onDisconnected()
                        updateOnlineState(false)

                        LogUtils.logI("蓝牙状态", "Connection.STATE_DISCONNECTED 断开连接")
                    }

                    // The device is marked online before the config command is sent. That
                    // command's reply comes back through onRead and ProtocolManager as onConfig,
                    // which fills in every feature state.
                    Connection.STATE_CONNECTED -> {
                        updateOnlineState(true)
                        getConfig()
                        mOtaManager?.onConnected()
                        LogUtils.logI("蓝牙状态", "Connection.STATE_CONNECTED 发送01指令")
                    }
                    // A released connection ends this manager: the observer is unregistered and
                    // ClassicManager drops its entry keyed by the device address.
                    Connection.STATE_RELEASED -> {
                        release()
                        ClassicManager.removeDeviceManager(device.address)
                    }
                }
            }

            override fun onRead(device: BluetoothDevice, value: ByteArray) {
                super.onRead(device, value)
                when (device) {
                    bluetoothDevice -> {
                    }

                    else -> return
                }
                // Raw bytes are logged as hex, and ProtocolManager then decodes them and calls the
                // matching listener method here.
                LogUtils.logI("收到指令", StringUtils.toHex(value))
                earbudsManager.parseData(value)
            }

            /**
             * Writes are only logged; the result flag is not acted on.
             */
            override fun onWrite(
                device: BluetoothDevice,
                tag: String,
                value: ByteArray,
                result: Boolean
            ) {
                when (device) {
                    bluetoothDevice -> {
                    }

                    else -> return
                }
                super.onWrite(device, tag, value, result)
                LogUtils.logI("发送指令", "TAG:" + tag + " " + StringUtils.toHex(value))
                mlog("write: ${BytesUtils.getHexadecimalStringFromBytes(value)}}")
            }
        }
    }

    /**
     * Both callbacks are empty, so the outcome of connect reaches this class only through
     * eventObserver's connection state changes.
     */
    private val mConnectCallback by lazy {
        object : ConnectCallback {
            override fun onSuccess() {
            }

            override fun onFail(errMsg: String, e: Throwable?) {
            }
        }
    }

    /**
     * This is built in init with this manager as its listener and the same task manager the OTA
     * manager later receives.
     */
    private lateinit var earbudsManager: ProtocolManager

    /**
     * This stays null until startOta needs it, and releaseOtaManager sets it back to null so the
     * next upgrade gets a new instance.
     */
    internal var mOtaManager: IOtaManager? = null


    private lateinit var taskManager: TaskManager

    /**
     * Registration happens at construction, so each instance must later be released, whether
     * through STATE_RELEASED or by calling release directly.
     */
    init {
        BTManager.getInstance().registerObserver(eventObserver)
        taskManager = TaskManagerWrapper()
        earbudsManager = ProtocolManager(this, taskManager)
    }

    private fun stopOta() {}

    /**
     * The config request carries an empty payload and the tag "config", which shows up in
     * onWrite's log.
     */
    internal fun getConfig() {
        sendCommand(EarbudsConstants.COMMAND_CONFIG, byteArrayOf(), "config")
    }

    /**
     * The factory chooses the OTA manager from the device name and shares this manager's listener
     * and task manager with it.
     */
    private fun initOtaManager() {
        mOtaManager = OtaManagerFactory().getOtaManager(bluetoothDevice.name, this, taskManager)
    }

    /**
     * The upgrade is cancelled before the reference is dropped, so no upgrade is left running
     * without a manager.
     */
    fun releaseOtaManager() {
        mOtaManager?.cancelOtaUpgrade()
        mOtaManager = null
    }

    /**
     * When the last known online state is false, the upgrade is reported as failed through onFail.
     * With no connection it returns without any state change. Otherwise the upgrade itself runs on
     * the task manager's background path rather than on the caller's thread.
     */
    fun startOta(otaBean: OtaBean) {
        if (_onlineState.value == false) {
            onFail()
            return
        }
        if (connection == null) return

        if (mOtaManager == null) {
            initOtaManager()
        }
        taskManager.runInBackground {
            mOtaManager?.startOta(otaBean, bluetoothDevice)
        }
    }

    /**
     * formatCommandData wraps the command id and payload before the write, and no write callback
     * is passed. The tag only identifies the write in onWrite's log.
     */
    fun sendCommand(commandId: Int, byteArray: ByteArray, tag: String = "") {
        connection ?: return
        connection?.write(tag, formatCommandData(commandId, byteArray), null)
    }

    /**
     * Sends the bytes as they are under the tag "TEST", with none of the framing that sendCommand
     * and sendOtaPacket add.
     */
    fun sendBytesData(bytes: ByteArray) {
        connection ?: return
        connection?.write("TEST", bytes, null)
    }

    /**
     * Opens the connection on SERVICE_UUID. This does nothing while connection is null.
     */
    override fun connect() {
        connection?.connect(SERVICE_UUID, mConnectCallback)
    }

    override fun disconnect() {
        connection?.disconnect()
    }

    /**
     * A single config reply refreshes every feature state except online, gesture T7 and fail,
     * which keep their previous values.
     */
    override fun onConfig(configState: ConfigState) {
        mlog("configState: $configState")
        updateTwsState(configState.twsState)
        updateBatteryState(configState.batteryState)
        updateEqState(configState.eqState)
        updateGestureState(configState.gestureState)
        updateVoiceState(configState.voiceState)
        updateVersionState(configState.versionState)

        updateAdjustVolumeState(configState.adjustVolumeState)
        updateVolumeBalanceState(configState.volumeBalanceState)
        updateVolumeRestrictState(configState.volumeRestrictState)
        updateSpaceEffectState(configState.spaceEffectState)
        updateLeftFindState(configState.leftFindState)
        updateRightFindState(configState.rightFindState)
        updateMicState(configState.micState)
        updatePhoneCallState(configState.phoneCallState)
        updateStandbyState(configState.standbyState)
        updateWearTimeoutState(configState.wearTimeoutState)

        updateColorState(configState.colorState)
        updateHiResState(configState.hiResState)
        updateGameModeState(configState.gameModeState)
        updateSidetoneSoundState(configState.sidetoneState)
    }

    override fun onBattery(batteryState: BatteryState) {
        mlog("onBattery: $batteryState")
        updateBatteryState(batteryState)
    }

    override fun onVersion(versionState: VersionState) {
        mlog("onVersion: $versionState")
        updateVersionState(versionState)
    }

    override fun onEq(eqState: EqualizerState) {
        mlog("onEq: $eqState")
        updateEqState(eqState)
    }

    override fun onLeftFind(findState: FindState) {
        mlog("onLeftFind: $findState")
        updateLeftFindState(findState)
    }

    override fun onRightFind(findState: FindState) {
        mlog("onRightFind: $findState")
        updateRightFindState(findState)
    }

    override fun onTws(twsState: TwsState) {
        mlog("onTws: $twsState")
        updateTwsState(twsState)
    }

    override fun onAdjustVolume(adjustVolumeState: AdjustVolumeState) {
        updateAdjustVolumeState(adjustVolumeState)
    }

    override fun onSpaceEffect(spaceEffectState: SpaceEffectState) {
        updateSpaceEffectState(spaceEffectState)
    }

    override fun onVolumeBalance(volumeBalanceState: VolumeBalanceState) {
        updateVolumeBalanceState(volumeBalanceState)
    }

    override fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState) {
        updateVolumeRestrictState(volumeRestrictState)
    }

    override fun onCancelOta(switchState: SwitchState) {
    }

    override fun onStandby(standbyState: StandbyState) {
        updateStandbyState(standbyState)
    }

    override fun onWearTimeoutState(wearTimeoutState: WearTimeoutState) {
        updateWearTimeoutState(wearTimeoutState)
    }

    override fun onHiRes(switchState: SwitchState) {
        updateHiResState(switchState)
    }

    override fun onGameMode(switchState: SwitchState) {
        updateGameModeState(switchState)
    }

    override fun onSidetoneSound(sideState: SidetoneSoundState) {
        updateSidetoneSoundState(sideState)
    }

    /**
     * Each report changes only the slot named by its click type and side. For example, clickType 3
     * with isLeft true and gesture g sets leftLong to g and copies the other five slots. An
     * unknown click type still publishes an unchanged copy.
     */
    override fun onGesture(gestureUnit: GestureUnit) {
        mlog("onGesture: $gestureUnit")
        val value = _gestureState.value!!
        // A fresh state: only the triple, long and four-tap gestures are carried over,
        // with the reported click type replaced on the reported side
        val newGestureState = when (gestureUnit.clickType) {
            2 -> GestureState(
                leftTriple = if (gestureUnit.isLeft) gestureUnit.gesture else value.leftTriple,
                leftLong = value.leftLong,
                rightTriple = if (!gestureUnit.isLeft) gestureUnit.gesture else value.rightTriple,
                rightLong = value.rightLong,
                rightFour = value.rightFour,
                leftFour = value.leftFour,
            )

            3 -> GestureState(
                leftTriple = value.leftTriple,
                leftLong = if (gestureUnit.isLeft) gestureUnit.gesture else value.leftLong,
                rightTriple = value.rightTriple,
                rightLong = if (!gestureUnit.isLeft) gestureUnit.gesture else value.rightLong,
                rightFour = value.rightFour,
                leftFour = value.leftFour,
            )

            4 -> GestureState(
                leftTriple = value.leftTriple,
                leftLong = value.leftLong,
                rightTriple = value.rightTriple,
                rightLong = value.rightLong,
                rightFour = if (!gestureUnit.isLeft) gestureUnit.gesture else value.rightFour,
                leftFour = if (gestureUnit.isLeft) gestureUnit.gesture else value.leftFour,
            )

            else -> GestureState(
                leftTriple = value.leftTriple,
                leftLong = value.leftLong,
                rightTriple = value.rightTriple,
                rightLong = value.rightLong,
                rightFour = value.rightFour,
                leftFour = value.leftFour,
            )
        }
        updateGestureState(newGestureState)
    }

    override fun onGestureT7(gestureT7State: GestureT7State) {
        updateGestureT7State(gestureT7State)
    }

    override fun onVoice(voiceState: VoiceState) {
        updateVoiceState(voiceState)
    }

    override fun onMicState(micState: MicState) {
        updateMicState(micState)
    }

    override fun onPhoneCallState(phoneCallState: PhoneCallState) {
        updatePhoneCallState(phoneCallState)
    }

    /**
     * The failing command id is wrapped in a FailState and published. It stays as the stored
     * failure until another command fails.
     */
    override fun onCommandFail(commandId: Int) {
        mlog("onCommandFail: $commandId")
        updateFailState(FailState(commandId))
    }


    /**
     * Each OTA callback here becomes a new UpgradeState instance, which is published through
     * updateUpgradeState.
     */
    override fun onStartUpgrade() {
        updateUpgradeState(UpgradeState.Start())
    }

    /**
     * Writes the packet to the connection as an OTA frame; nothing is written without a connection.
     */
    override fun sendOtaPacket(data: ByteArray) {
        connection ?: return
        mlog("sendOtaPacket: ${data.size} ${ArrayUtil.toHex(data)}")
        // OTA data goes out through formatFrame with the OTA frame type, not through
        // formatCommandData as in sendCommand.
        connection?.write("ota", formatFrame(FrameType.OTA, data), null)
    }

    /**
     * Every progress report creates a new Upgrading state carrying that progress value, so
     * observers see each step as a separate value.
     */
    override fun updateProgress(progress: Int) {
        updateUpgradeState(UpgradeState.Upgrading().apply {
            this.progress = progress
        })
    }

    override fun onRestart() {
        updateUpgradeState(UpgradeState.Restart())
    }

    override fun onFail() {
        updateUpgradeState(UpgradeState.Fail())
    }

    override fun onSuccess() {
        updateUpgradeState(UpgradeState.Success())
    }

    /**
     * This answers from the live connection through isOnline, whereas startOta checks the
     * _onlineState LiveData. The two can differ until the connection state event has been handled.
     */
    override fun isConnected(): Boolean {
        return isOnline()
    }


    /**
     * These UUIDs follow the Bluetooth base UUID pattern 0000xxxx-0000-1000-8000-00805F9B34FB.
     * SERVICE_UUID is the one passed to connect.
     */
    companion object {
        val SERVICE_UUID: UUID = UUID.fromString("0000FF77-0000-1000-8000-00805F9B34FB")
        val WRITE_UUID: UUID = UUID.fromString("0000FF88-0000-1000-8000-00805F9B34FB")
        val NOTIFY_UUID: UUID = UUID.fromString("0000FF99-0000-1000-8000-00805F9B34FB")
    }

}
