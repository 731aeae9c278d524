/*
 * Holds the earbuds record the app currently works with, and keeps one LiveData per feature state:
 * online flag, battery, EQ, gestures, find, mic, calls, volume, effects, upgrade and more.
 * Connection and protocol code push new values through the update methods, each passing the
 * BluetoothDevice it heard from; values from any device whose address differs from the current
 * record's MAC are dropped. UI code reads snapshots through the read-only properties or subscribes
 * through the observe methods with a LifecycleOwner. Assigning a record with a new MAC resets a
 * set of states to defaults before the record is published, and then asks that address's
 * DeviceManager to sync. Values are set through LiveData's setValue, so updates must arrive on the
 * main thread.
 */
package com.wl.earbuds_one.bluetooth.connect

import android.bluetooth.BluetoothDevice
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.wandersnail.bluetooth.BTManager

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ColorState
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FailState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GestureState
import com.wl.earbuds_one.data.model.entity.GestureT7State
import com.wl.earbuds_one.data.model.entity.MicState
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

/**
 * 当前连接蓝牙的状态管理
 * 控制所有蓝牙的状态
 */

object CurrentDeviceManager : IDeviceManager {

    /**
     * Backing field for onemDevice; its macAddress is the filter every update method checks
     * against. It starts null, so until a record is set every update is dropped.
     */
    private var _onemDevice: OnemDevice?= null

    /**
     * Read only by observeOnemDeviceState. It is built while _onemDevice is still null, so it
     * starts with a null value and gets a real record only from the onemDevice setter.
     */
    private val _deviceState:UnPeekLiveData<OnemDevice> = UnPeekLiveData(_onemDevice)

    /**
     * Starts false, turns true only through updateOnlineState for the current device, and is
     * forced back to false by resetAllState and updateConnectionErrorStatus. disconnect reads it.
     */
    private val _onlineState = MutableLiveData<Boolean>(false)

    private val _versionState = MutableLiveData<VersionState>(VersionState())

    private val _eqState = MutableLiveData<EqualizerState>(EqualizerState())

    private val _voiceState = MutableLiveData<VoiceState>(VoiceState())

    private val _gestureState = MutableLiveData<GestureState>(GestureState())
    private val _gestureT7State = MutableLiveData<GestureT7State>(GestureT7State())

    private val _leftFindState = MutableLiveData<FindState>(FindState())

    private val _rightFindState = MutableLiveData<FindState>(FindState())

    private val _micState = MutableLiveData<MicState>(MicState())

    private val _phoneCallState = MutableLiveData<PhoneCallState>(PhoneCallState())

    private val _batteryState = MutableLiveData<BatteryState>(BatteryState())

    /**
     * Has no initial value and no snapshot getter, so unlike the defaulted states an observer gets
     * no call until updateFailState sets a value.
     */
    private val _failState = MutableLiveData<FailState>()

    /**
     * Upgrade and color states also start with no value and have no snapshot getter.
     */
    private val _upgradeState = UnPeekLiveData<UpgradeState>()

    private val _twsState = MutableLiveData<TwsState>(TwsState())

    private val _volumeBalanceState = MutableLiveData<VolumeBalanceState>(VolumeBalanceState())

    private val _volumeRestrictState = MutableLiveData<VolumeRestrictState>(VolumeRestrictState())

    private val _adjustVolumeState = MutableLiveData<AdjustVolumeState>(AdjustVolumeState())

    private val _standbyState = MutableLiveData<StandbyState>(StandbyState())

    private val _wearTimeoutState = MutableLiveData<WearTimeoutState>(WearTimeoutState())

    private val _colorState = UnPeekLiveData<ColorState>()

    private val _spaceEffectState = MutableLiveData<SpaceEffectState>(SpaceEffectState())

    private val _hiResState = MutableLiveData(SwitchState())

    private val _gameModeState = MutableLiveData<SwitchState>(SwitchState())

    private val _sidetoneSoundState = MutableLiveData<SidetoneSoundState>(SidetoneSoundState())

    /**
     * Platform Bluetooth object last handed in. Here it feeds only the name fallback, and it is
     * kept apart from onemDevice, so setting it triggers no reset or sync.
     */
    private var _device: BluetoothDevice? = null
    var onemDevice: OnemDevice?
        get() = _onemDevice
        set(value) {
            // A record with the same MAC, including null replaced by null, is swapped in without
            // touching state; for example, re-saving the same earbuds after a rename keeps battery
            // and EQ values. Switching to another MAC, or clearing a set record to null, goes
            // through resetAllState.
            if(_onemDevice?.macAddress == value?.macAddress){
                _onemDevice = value
            }else{
                _onemDevice = value
                resetAllState()
            }
            // Published after the reset, so an observer of the device already sees default feature
            // states. The sync comes last because deviceManager is looked up by address, which
            // reads the record just stored, and it is skipped when the record is cleared.
            _deviceState?.value = value
            value?.let{
                deviceManager?.syncState()
            }
        }


    //蓝牙连接相关
    var device:BluetoothDevice?
        get() = _device
        @JvmName("setDeviceValue")
        set(value) {
            // There are two early returns: the same object, then the same address. A different
            // BluetoothDevice instance for an already stored address is therefore ignored and the
            // old object kept. Setting null over a stored device compares null with an address, so
            // it goes through and clears it.
            if(value == _device) return
            if(value?.address==_device?.address){
                return
            }else{
                _device = value
            }
        }
    fun setDevice(value: BluetoothDevice?) {
        device = value
    }
    /**
     * The model: the stored record's deviceName (its name is the user's and may be renamed), then
     * the Bluetooth name, then a fixed fallback, so the UI never gets null.
     */
    val name:String
        get() = onemDevice?.deviceName?:(_device?.name?:"OpenRock S2")
    /**
     * Empty string when no record is set. deviceManager and disconnect both use this value.
     */
    val address:String
        get() = onemDevice?.macAddress?:""
    val edrAddress:String
        get() = onemDevice?.classicAddress?:""

    /**
     * Looked up on every read and never cached, so it follows whatever record onemDevice holds at
     * that moment.
     */
    val deviceManager: DeviceManager?
        get() = ClassicManager.getDeviceManagerByAddress(address)

    /**
     * Called by the onemDevice setter on a MAC change. It resets online, EQ, both find states,
     * mic, call, voice, both gesture states, battery, Hi-Res, game mode and sidetone. Version,
     * TWS, volume balance, restrict and adjust, standby, wear timeout, space effect, color, fail
     * and upgrade keep their last values.
     */
    fun resetAllState(){
        _onlineState.value = false
        _eqState.value = EqualizerState()
        _leftFindState.value = FindState()
        _rightFindState.value = FindState()
        _micState.value = MicState()
        _phoneCallState.value = PhoneCallState()
        _voiceState.value = VoiceState()
        _gestureState.value = GestureState()
        _gestureT7State.value = GestureT7State()
        _batteryState.value = BatteryState()
        _hiResState.value = SwitchState()
        _gameModeState.value = SwitchState()
        _sidetoneSoundState.value = SidetoneSoundState()
    }


    /**
     * 以下部分为设备信息相关
     */

    @get:JvmName("isOnlineValue")
    val isOnline:Boolean
       get() = _onlineState.value ?: false

    fun isOnline() = isOnline

    /**
     * Every snapshot getter below uses !!. This relies on each backing LiveData being created with
     * a default and on the update methods accepting only non-null values.
     */
    val versionState:VersionState
        get() = _versionState.value!!

    val batteryState:BatteryState
        get() = _batteryState.value!!

    val eqState:EqualizerState
        get() = _eqState.value!!

    val leftFindState:FindState
        get() = _leftFindState.value!!

    val rightFindState:FindState
        get() = _rightFindState.value!!

    val phoneCallState:PhoneCallState
        get() = _phoneCallState.value!!

    val micState:MicState
        get() = _micState.value!!

    val twsState:TwsState
        get() = _twsState.value!!

    val adjustVolumeState:AdjustVolumeState
        get() = _adjustVolumeState.value!!

    val volumeRestrictState:VolumeRestrictState
        get() = _volumeRestrictState.value!!

    val spaceEffectState:SpaceEffectState
        get() = _spaceEffectState.value!!
    val hiResState: SwitchState
        get() = _hiResState.value!!
    val gameModeState: SwitchState
        get() = _gameModeState.value!!
    val sidetoneSoundState: SidetoneSoundState
        get() = _sidetoneSoundState.value!!


    val volumeBalanceState:VolumeBalanceState
        get() = _volumeBalanceState.value!!

    val standbyState:StandbyState
        get() = _standbyState.value!!

    val voiceState:VoiceState
        get() = _voiceState.value!!

    val gestureState:GestureState
        get() = _gestureState.value!!

    val gestureT7State:GestureT7State
        get() = _gestureT7State.value!!

    /**
     * 以下部分为设置状态同步
     */

    fun updateOnlineState(device: BluetoothDevice,isOnline:Boolean){
        // Same check as isCurDevice, written out. The platform address is compared with the
        // record's MAC, so when no record is set the comparison is against null and the update is
        // skipped.
        if(device.address != CurrentDeviceManager.onemDevice?.macAddress) return
        Log.i("指令","变更在线状态-----")
        _onlineState.value = isOnline
    }

    /**
     * Gate for every other update method. Only macAddress is compared; the record's
     * classicAddress, exposed as edrAddress, plays no part.
     */
    private fun isCurDevice(device:BluetoothDevice):Boolean{
        return device.address == onemDevice?.macAddress
    }

    /**
     * Version is not cleared by resetAllState, so after a MAC change the previous value stays
     * until this is called for the new device.
     */
    fun updateVersionState(device: BluetoothDevice,versionState: VersionState){
       if(!isCurDevice(device)) return
        _versionState.value = versionState
    }

    fun updateEqState(device: BluetoothDevice,eqState: EqualizerState){
        if(!isCurDevice(device)) return
        _eqState.value = eqState
    }

    fun updateLeftFindState(device: BluetoothDevice,findState: FindState){
        if(!isCurDevice(device)) return
        _leftFindState.value = findState
    }

    fun updateRightFindState(device: BluetoothDevice,findState: FindState){
        if(!isCurDevice(device)) return
        _rightFindState.value = findState
    }

    fun updateMicState(device: BluetoothDevice,micState: MicState){
        if(!isCurDevice(device)) return
        _micState.value = micState
    }

    fun updatePhoneCallState(device: BluetoothDevice,callState: PhoneCallState){
        if(!isCurDevice(device)) return
        _phoneCallState.value = callState
    }

    fun updateTwsState(device: BluetoothDevice,twsState: TwsState){
        if(!isCurDevice(device)) return
        _twsState.value = twsState
    }

    fun updateAdjustVolumeState(device: BluetoothDevice,adjustVolumeState: AdjustVolumeState){
        if(!isCurDevice(device)) return
        _adjustVolumeState.value = adjustVolumeState
    }

    fun updateSpaceEffectState(device: BluetoothDevice,spaceEffectState: SpaceEffectState){
        if(!isCurDevice(device)) return
        _spaceEffectState.value = spaceEffectState
    }

    fun updateVolumeBalanceState(device: BluetoothDevice,volumeBalanceState: VolumeBalanceState){
        if(!isCurDevice(device)) return
        _volumeBalanceState.value = volumeBalanceState
    }
    fun updateHiResState(device: BluetoothDevice,switchState: SwitchState){
        if(!isCurDevice(device)) return
        _hiResState.value = switchState
    }
    fun updateGameModeState(device: BluetoothDevice,switchState: SwitchState){
        if(!isCurDevice(device)) return
        _gameModeState.value = switchState
    }
    fun updateSidetoneSoundState(device: BluetoothDevice,sidetoneSoundState: SidetoneSoundState){
        if(!isCurDevice(device)) return
        _sidetoneSoundState.value = sidetoneSoundState
    }

    fun updateVolumeRestrictState(device: BluetoothDevice,volumeRestrictState: VolumeRestrictState){
        if(!isCurDevice(device)) return
        _volumeRestrictState.value = volumeRestrictState
    }

    fun updateStandbyState(device: BluetoothDevice,standbyState: StandbyState){
        if(!isCurDevice(device)) return
        _standbyState.value = standbyState
    }
    fun updateWearTimeoutState(device: BluetoothDevice,wearTimeoutState: WearTimeoutState){
        if(!isCurDevice(device)) return
        _wearTimeoutState.value = wearTimeoutState
    }

    fun updateColorState(device: BluetoothDevice,colorState: ColorState){
        if(!isCurDevice(device)) return
        _colorState.value = colorState
    }

    fun updateVoiceState(device: BluetoothDevice,voiceState: VoiceState){
        if(!isCurDevice(device)) return
        mlog(this,"updateVoiceState ${voiceState}")
        _voiceState.value = voiceState
    }

    fun updateGestureState(device: BluetoothDevice,gestureState: GestureState){
        if(!isCurDevice(device)) return
        _gestureState.value = gestureState
    }

    fun updateGestureT7State(device: BluetoothDevice,gestureState: GestureT7State){
        if(!isCurDevice(device)) return
        _gestureT7State.value = gestureState
    }

    fun updateBatteryState(device: BluetoothDevice,batteryState: BatteryState){
        if(!isCurDevice(device)) return
        _batteryState.value = batteryState
    }

    fun updateFailState(device: BluetoothDevice,failState: FailState){
        if(!isCurDevice(device)) return
        _failState.value = failState
    }

    fun updateUpgradeState(device: BluetoothDevice,upgradeState: UpgradeState){
        if(!isCurDevice(device)) return
        _upgradeState.value = upgradeState
    }


    /**
     * Any error code takes the online flag to false for the current device. No other state changes
     * here, so battery and the rest keep their last values until a reset or a new report.
     */
    fun updateConnectionErrorStatus(device: BluetoothDevice,state:Int){
        if(!isCurDevice(device)) return
        _onlineState.value = false
    }

    /**
     * LiveData binds each observer to the owner's lifecycle, so it stops getting values once the
     * owner is destroyed and needs no manual removal.
     */
    fun observeOnemDeviceState(owner: LifecycleOwner,observer: Observer<OnemDevice>){
        _deviceState.observe(owner,observer)
    }

    /**
     * A MutableLiveData created with a value hands its current value to a newly active observer.
     * This and the other defaulted states below therefore give the default or latest state right
     * away.
     */
    fun observeOnlineState(owner: LifecycleOwner,observer: Observer<Boolean>){
        _onlineState.observe(owner,observer)
    }
    fun observeVersionState(owner: LifecycleOwner,observer: Observer<VersionState>){
        _versionState.observe(owner,observer)
    }

    fun observeEqState(owner: LifecycleOwner,observer: Observer<EqualizerState>){
        _eqState.observe(owner,observer)
    }

    fun observeLeftFindState(owner: LifecycleOwner,observer: Observer<FindState>){
        _leftFindState.observe(owner,observer)
    }

    fun observeRightFindState(owner: LifecycleOwner,observer: Observer<FindState>){
        _rightFindState.observe(owner,observer)
    }

    fun observeMicState(owner: LifecycleOwner,observer: Observer<MicState>){
        _micState.observe(owner,observer)
    }

    fun observePhoneCallState(owner: LifecycleOwner,observer: Observer<PhoneCallState>){
        _phoneCallState.observe(owner,observer)
    }

    fun observeTwsState(owner: LifecycleOwner,observer: Observer<TwsState>){
        _twsState.observe(owner,observer)
    }

    fun observeAdjustVolumeState(owner: LifecycleOwner,observer: Observer<AdjustVolumeState>){
        _adjustVolumeState.observe(owner,observer)
    }

    fun observeVolumeRestrictState(owner: LifecycleOwner,observer: Observer<VolumeRestrictState>){
        _volumeRestrictState.observe(owner,observer)
    }

    fun observeVolumeBalanceState(owner: LifecycleOwner,observer: Observer<VolumeBalanceState>){
        _volumeBalanceState.observe(owner,observer)
    }
    fun observeHiResState(owner: LifecycleOwner,observer: Observer<SwitchState>){
        _hiResState.observe(owner,observer)
    }
    fun observeGameModeState(owner: LifecycleOwner,observer: Observer<SwitchState>){
        _gameModeState.observe(owner,observer)
    }
    fun observeSidetoneSoundState(owner: LifecycleOwner,observer: Observer<SidetoneSoundState>){
        _sidetoneSoundState.observe(owner,observer)
    }

    fun observeWearTimeoutState(owner: LifecycleOwner,observer: Observer<WearTimeoutState>){
        _wearTimeoutState.observe(owner,observer)
    }

    fun observeColorState(owner: LifecycleOwner,observer: Observer<ColorState>){
        _colorState.observe(owner,observer)
    }

    fun observeStandbyState(owner: LifecycleOwner,observer: Observer<StandbyState>){
        _standbyState.observe(owner,observer)
    }

    fun observeSpaceEffectState(owner: LifecycleOwner,observer: Observer<SpaceEffectState>){
        _spaceEffectState.observe(owner,observer)
    }


    fun observeVoiceState(owner: LifecycleOwner,observer: Observer<VoiceState>){
        _voiceState.observe(owner,observer)
    }

    fun observeGestureState(owner: LifecycleOwner,observer: Observer<GestureState>){
        _gestureState.observe(owner,observer)
    }
    fun observeGestureT7State(owner: LifecycleOwner,observer: Observer<GestureT7State>){
        _gestureT7State.observe(owner,observer)
    }

    fun observeBatteryState(owner: LifecycleOwner,observer: Observer<BatteryState>){
        _batteryState.observe(owner,observer)
    }

    /**
     * Because _failState starts empty, this observer gets no call on subscribe until some failure
     * has been set.
     */
    fun observeFailState(owner: LifecycleOwner,observer: Observer<FailState>){
        _failState.observe(owner,observer)
    }

    fun observeUpgradeState(owner: LifecycleOwner,observer: Observer<UpgradeState>){
        _upgradeState.observe(owner,observer)

    }

    /**
     * Asks the BTManager library to drop the connection by the record's MAC only while the online
     * flag is true. With no record set the flag is false, because the reset clears it and
     * updateOnlineState skips unknown devices, so the empty address is never passed.
     */
    override fun disconnect() {
        if(isOnline)
          BTManager.getInstance().disconnectConnection(address)
    }

    override fun connect() {
    }
}
