/*
 * Gathers twenty separate earbud feature states (TWS link, battery, EQ, gestures, find for each
 * side, mic, calls, color, hi-res, game mode, sidetone and more) into one immutable snapshot.
 * Being a data class, it compares by value, and copy can change a single part while keeping the
 * rest. The companion offers a second way to build it under shorter parameter names.
 */
package com.wl.earbuds_one.data.model.entity

data class ConfigState(
    val twsState: TwsState,
    val volumeBalanceState: VolumeBalanceState,
    val batteryState: BatteryState,
    val volumeRestrictState: VolumeRestrictState,
    val wearTimeoutState: WearTimeoutState,
    val adjustVolumeState: AdjustVolumeState,
    val standbyState: StandbyState,
    val voiceState: VoiceState,
    val spaceEffectState: SpaceEffectState,
    val versionState: VersionState,
    val eqState: EqualizerState,
    val gestureState: GestureState,
    val leftFindState: FindState,
    val rightFindState: FindState,
    val micState: MicState,
    val phoneCallState: PhoneCallState,
    val colorState: ColorState,
    val hiResState: SwitchState,
    val gameModeState: SwitchState,
    val sidetoneState: SidetoneSoundState
) {
    /**
     * Named arguments such as lowLatency or sidetoneSound don't match any constructor parameter,
     * so calls using them reach invoke, which maps each one onto the longer property name; for
     * example lowLatency becomes gameModeState and space becomes spaceEffectState.
     */
    companion object {
        /**
         * The parsers name each part by its short name (tws, battery, ..., lowLatency for game
         * mode, sidetoneSound for sidetone); the order is the same as the constructor's.
         */
        operator fun invoke(
            tws: TwsState,
            volumeBalance: VolumeBalanceState,
            battery: BatteryState,
            volumeRestrict: VolumeRestrictState,
            wearTimeout: WearTimeoutState,
            adjustVolume: AdjustVolumeState,
            standby: StandbyState,
            voice: VoiceState,
            space: SpaceEffectState,
            version: VersionState,
            eq: EqualizerState,
            gesture: GestureState,
            leftFind: FindState,
            rightFind: FindState,
            mic: MicState,
            phoneCall: PhoneCallState,
            color: ColorState,
            hiRes: SwitchState,
            lowLatency: SwitchState,
            sidetoneSound: SidetoneSoundState
        ): ConfigState = ConfigState(
            twsState = tws, volumeBalanceState = volumeBalance, batteryState = battery,
            volumeRestrictState = volumeRestrict, wearTimeoutState = wearTimeout,
            adjustVolumeState = adjustVolume, standbyState = standby, voiceState = voice,
            spaceEffectState = space, versionState = version, eqState = eq, gestureState = gesture,
            leftFindState = leftFind, rightFindState = rightFind, micState = mic,
            phoneCallState = phoneCall, colorState = color, hiResState = hiRes,
            gameModeState = lowLatency, sidetoneState = sidetoneSound
        )
    }
}
