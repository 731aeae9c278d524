/*
 * Turns raw earbud bytes into typed state callbacks for an outer EarbudsListener. Bytes from
 * parseData go to a StreamAnalyserImpl, which reports frames back through onDataFound. Response
 * and notify frames are handed to an EarbudsParser, which was built with this class as its
 * listener. The parser's callbacks therefore land in the overrides here, and each one is re-posted
 * through taskManager.runOnMain to the outer listener unchanged.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyser
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserImpl
import com.wl.earbuds_one.bluetooth.analyser.StreamAnalyserListener
import com.wl.earbuds_one.bluetooth.core.FrameType
import com.wl.earbuds_one.bluetooth.task.TaskManager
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
 * Implements EarbudsListener and StreamAnalyserListener so it can sit between the analyser, the
 * parser and the public listener. Both inner components call back into this object, never straight
 * into the outer listener.
 */
class ProtocolManager(
    val listener: EarbudsListener,
    private val taskManager: TaskManager
) : EarbudsListener, StreamAnalyserListener {

    /**
     * The parser gets this instance, not the outer listener, so every parsed state passes through
     * the forwarding overrides below before anyone outside sees it.
     */
    private val parser = EarbudsParser(this)
    /**
     * Created with this as its listener, so recognised frames come back into onDataFound on this
     * same object.
     */
    private val analyser: StreamAnalyser = StreamAnalyserImpl(this)

    /**
     * Every state override follows this pattern: the state object is captured in a lambda and
     * passed unchanged to the same-named method of the outer listener inside
     * taskManager.runOnMain. Adding a callback to EarbudsListener means adding a matching
     * forwarder here, or it never reaches the outer listener.
     */
    override fun onConfig(configState: ConfigState) {
        taskManager.runOnMain { listener.onConfig(configState) }
    }

    override fun onBattery(batteryState: BatteryState) {
        taskManager.runOnMain { listener.onBattery(batteryState) }
    }

    override fun onVersion(versionState: VersionState) {
        taskManager.runOnMain { listener.onVersion(versionState) }
    }

    override fun onEq(eqState: EqualizerState) {
        taskManager.runOnMain { listener.onEq(eqState) }
    }

    override fun onLeftFind(findState: FindState) {
        taskManager.runOnMain { listener.onLeftFind(findState) }
    }

    override fun onRightFind(findState: FindState) {
        taskManager.runOnMain { listener.onRightFind(findState) }
    }

    override fun onTws(twsState: TwsState) {
        taskManager.runOnMain { listener.onTws(twsState) }
    }

    override fun onAdjustVolume(adjustVolumeState: AdjustVolumeState) {
        taskManager.runOnMain { listener.onAdjustVolume(adjustVolumeState) }
    }

    override fun onSpaceEffect(spaceEffectState: SpaceEffectState) {
        taskManager.runOnMain { listener.onSpaceEffect(spaceEffectState) }
    }

    override fun onVolumeBalance(volumeBalanceState: VolumeBalanceState) {
        taskManager.runOnMain { listener.onVolumeBalance(volumeBalanceState) }
    }

    override fun onVolumeRestrict(volumeRestrictState: VolumeRestrictState) {
        taskManager.runOnMain { listener.onVolumeRestrict(volumeRestrictState) }
    }

    override fun onStandby(standbyState: StandbyState) {
        taskManager.runOnMain { listener.onStandby(standbyState) }
    }

    override fun onWearTimeoutState(wearTimeoutState: WearTimeoutState) {
        taskManager.runOnMain { listener.onWearTimeoutState(wearTimeoutState) }
    }

    /**
     * The listener method receives a SwitchState here, which is the same type used by onHiRes and
     * onGameMode.
     */
    override fun onCancelOta(switchState: SwitchState) {
        taskManager.runOnMain { listener.onCancelOta(switchState) }
    }

    override fun onGesture(gestureUnit: GestureUnit) {
        taskManager.runOnMain { listener.onGesture(gestureUnit) }
    }

    override fun onGestureT7(gestureT7State: GestureT7State) {
        taskManager.runOnMain { listener.onGestureT7(gestureT7State) }
    }

    override fun onHiRes(switchState: SwitchState) {
        taskManager.runOnMain { listener.onHiRes(switchState) }
    }

    override fun onGameMode(switchState: SwitchState) {
        taskManager.runOnMain { listener.onGameMode(switchState) }
    }

    override fun onVoice(voiceState: VoiceState) {
        taskManager.runOnMain { listener.onVoice(voiceState) }
    }

    override fun onPhoneCallState(phoneCallState: PhoneCallState) {
        taskManager.runOnMain { listener.onPhoneCallState(phoneCallState) }
    }

    override fun onMicState(micState: MicState) {
        taskManager.runOnMain { listener.onMicState(micState) }
    }

    override fun onSidetoneSound(sideState: SidetoneSoundState) {
        taskManager.runOnMain { listener.onSidetoneSound(sideState) }
    }

    /**
     * Failures are reported only by command id, with no payload, and go through the same runOnMain
     * hop as the state updates.
     */
    override fun onCommandFail(commandId: Int) {
        taskManager.runOnMain { listener.onCommandFail(commandId) }
    }

    /**
     * Entry point for incoming bytes. It does no parsing itself: the bytes and taskManager go to
     * the analyser, and results only appear later through onDataFound.
     */
    fun parseData(data: ByteArray) {
        analyser.analyse(taskManager, data)
    }

    /**
     * Routes by frame kind. A RESPONSE frame goes to parseResponse and a NOTIFY frame to
     * parseNotify. Any other FrameType falls into the empty else branch, so its bytes produce no
     * listener callback at all.
     */
    override fun onDataFound(frameType: FrameType, data: ByteArray) {
        when (frameType) {
            FrameType.RESPONSE -> parser.parseResponse(data)
            FrameType.NOTIFY -> parser.parseNotify(data)
            else -> {}
        }
    }

    override fun onOtaResponse(data: ByteArray) {

    }
}
