package com.wl.earbuds_one.data.model.entity

/**
 * One snapshot of every earbud setting; left and right find states are separate because each bud
 * is located on its own, while hi-res and game mode share the plain switch shape.
 */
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
)
