/*
 * Defines the callbacks through which decoded earbud status reaches the rest of the app. Each
 * method receives a typed state object, except onCommandFail, which gets only the command id. None
 * of the methods has a default body, so an implementer must override every one. Find results
 * arrive through separate left and right callbacks, while hi-res, game mode and OTA cancel all
 * share SwitchState. For those three, the method that is called tells which setting changed.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GestureT7State
import com.wl.earbuds_one.data.model.entity.GestureUnit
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

/**
 * Many method names line up with the TAG_* and NOTIFICATION_TYPE_* names in EarbudsConstants.
 */
interface EarbudsListener {


    fun onVersion(versionState: VersionState)

    fun onStandby(standbyState: StandbyState)

    fun onConfig(configState: ConfigState)

    fun onTws(twsState: TwsState)

    fun onBattery(batteryState: BatteryState)

    fun onSidetoneSound(sideState: SidetoneSoundState)

    fun onPhoneCallState(phoneCallState: PhoneCallState)

    fun onMicState(micState: MicState)

    /**
     * Left and right find states come in separate callbacks, although setFind sends one command
     * that carries a side byte.
     */
    fun onRightFind(findState: FindState)

    fun onLeftFind(findState: FindState)

    /**
     * onGesture receives one GestureUnit, while onGestureT7 receives a whole GestureT7State.
     */
    fun onGesture(gestureUnit: GestureUnit)

    fun onEq(eqState: EqualizerState)

    fun onSpaceEffect(spaceEffectState: SpaceEffectState)

    fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState)

    fun onAdjustVolume(adjustVolumeState: AdjustVolumeState)

    fun onVolumeBalance(volumeBalanceState: VolumeBalanceState)

    /**
     * onHiRes, onGameMode and onCancelOta share the SwitchState type, so the argument alone does
     * not identify the setting.
     */
    fun onHiRes(switchState: SwitchState)

    fun onGameMode(switchState: SwitchState)

    fun onWearTimeoutState(wearTimeoutState: WearTimeoutState)

    fun onVoice(voiceState: VoiceState)

    fun onCancelOta(switchState: SwitchState)

    fun onGestureT7(gestureT7State: GestureT7State)

    /**
     * This receives only the int id of the failed command, to be compared with the COMMAND_*
     * values.
     */
    fun onCommandFail(commandId: Int)

}
