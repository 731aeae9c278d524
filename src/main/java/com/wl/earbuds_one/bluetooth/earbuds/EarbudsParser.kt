/*
 * Turns raw frames received from the earbuds into typed state objects and hands each result to an
 * EarbudsListener. parseResponse handles command replies, whose frame carries a command byte, two
 * length bytes, a status byte, the payload and one trailing byte. parseNotify handles unsolicited
 * frames, which have a three-byte header and no status. Both switch on the command byte, slice off
 * the header and pass the payload to a private parser that reads fixed byte offsets through
 * BytesUtils and calls one listener method. The full configuration reply and the gesture payload
 * are laid out differently per device, so their parsers read CurrentDeviceManager.name at parse
 * time to pick a layout.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.data.model.entity.AdjustVolumeState
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ColorState
import com.wl.earbuds_one.data.model.entity.ConfigState
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.entity.GestureState
import com.wl.earbuds_one.data.model.entity.GestureT7CommandMenu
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
import com.wl.earbuds_one.data.model.eumn.Call
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.GestureT7
import com.wl.earbuds_one.data.model.eumn.Mic
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.earbuds_one.utils.ext.mlog

/**
 * Holds no state besides the listener. Every callback runs synchronously on the thread that called
 * parseResponse or parseNotify, and each frame yields at most one callback.
 */
class EarbudsParser(
    val listener: EarbudsListener
) {

    /**
     * 解析response指令数据
     */
    fun parseResponse(data: ByteArray) {
        // An empty frame is dropped before any header byte is read.
        if (!data.isNotEmpty()) {
            return
        }
        // Header layout: byte 0 is the command code, bytes 1–2 the length and byte 3 the status.
        val cmd = BytesUtils.getUINT8(data, 0)
        val len = BytesUtils.getSINT16(data, 1)
        val status = BytesUtils.getUINT8(data, 3)
        // Any nonzero status ends the parse with no callback, so a failed command leaves the
        // listener's state as it was.
        if (status != 0) {
            mlog("status == 0")
            return
        }
        try {
            // The payload starts after the four header bytes and stops one byte short of the end,
            // so the final byte of the frame never reaches a parser. A frame of exactly four bytes
            // makes copyOfRange(4, 3) throw, and the catch below absorbs it.
            val cmdData = data.copyOfRange(4, data.size - 1)
            // Command codes with no branch fall through silently. The tws, battery, hi-res and
            // game-mode codes are also accepted as replies and reuse the same parsers as
            // notifications.
            when (cmd) {
                EarbudsConstants.COMMAND_CONFIG -> parseConfigResponse(cmdData)
                EarbudsConstants.COMMAND_EQ -> parseEqResponse(cmdData)
                EarbudsConstants.COMMAND_SPACE_EFFECT -> parseSpaceEffectResponse(cmdData)
                EarbudsConstants.COMMAND_VOLUME_BALANCE -> parseVolumeBalanceResponse(cmdData)
                EarbudsConstants.COMMAND_GESTURE -> parseGestureResponse(cmdData)
                EarbudsConstants.COMMAND_VOLUME_RESTRICT -> parseVolumeRestrictResponse(cmdData)
                EarbudsConstants.COMMAND_WEAR_TIMEOUT -> parseWearTimeoutResponse(cmdData)
                EarbudsConstants.COMMAND_ADJUST_VOLUME -> parseAdjustVolumeResponse(cmdData)
                EarbudsConstants.COMMAND_STANDBY -> parseStandbyResponse(cmdData)
                EarbudsConstants.COMMAND_FIND -> parseFindResponse(cmdData)
                EarbudsConstants.COMMAND_VOICE -> parseVoiceResponse(cmdData)
                EarbudsConstants.NOTIFICATION_TYPE_TWS -> parseTwsNotification(cmdData)
                EarbudsConstants.NOTIFICATION_TYPE_BATTERY -> parseBatteryNotification(cmdData)
                EarbudsConstants.COMMAND_HI_RES -> parseHiRes(cmdData)
                EarbudsConstants.COMMAND_GAME_MODE -> parseGameModeNotification(cmdData)
            }
        }
        catch (e: Exception) {
            // Out-of-range indexes and other failures from the payload parsers end up here. The
            // frame is dropped after the stack trace is printed, so the listener hears nothing.
            e.printStackTrace()
        }
    }

    /**
     * 解析notify指令数据
     */
    fun parseNotify(data: ByteArray) {
        mlog("parseNotify")
        // Unlike parseResponse, there is no empty check and no status byte, and the command byte
        // is read before the try block.
        val cmd = BytesUtils.getUINT8(data, 0)
        try {
            // Skips the command byte and the two bytes after it and keeps everything to the end of
            // the array, including the last byte that parseResponse drops.
            val result = data.copyOfRange(3, data.size)
            when (cmd) {
                EarbudsConstants.NOTIFICATION_TYPE_TWS -> parseTwsNotification(result)
                EarbudsConstants.NOTIFICATION_TYPE_BATTERY -> parseBatteryNotification(result)
                EarbudsConstants.COMMAND_HI_RES -> parseHiRes(result)
                EarbudsConstants.COMMAND_GAME_MODE -> parseGameModeNotification(result)
                // Gesture notifications take the same device-dependent path as gesture replies.
                EarbudsConstants.COMMAND_GESTURE -> parseGestureResponse(result)
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun parseBatteryNotification(notifyData: ByteArray) {
        // Each of the three bytes packs a capacity in its low seven bits and a charging flag in
        // its top bit. With start bit and width as passed here, a byte of 0xE4 (228) gives
        // capacity 100 with charging true, and 0x32 gives 50 with charging false. Here byte 0 is
        // read as the left bud and byte 1 as the right, the reverse of the configuration reply.
        val leftBattery = BytesUtils.getUINT8(notifyData, 0)
        val rightBattery = BytesUtils.getUINT8(notifyData, 1)
        val caseBattery = BytesUtils.getUINT8(notifyData, 2)
        val state = BatteryState(
            BytesUtils.getValueFromBits(leftBattery, 0, 7),
            BytesUtils.getValueFromBits(leftBattery, 7, 1) == 1,
            BytesUtils.getValueFromBits(rightBattery, 0, 7),
            BytesUtils.getValueFromBits(rightBattery, 7, 1) == 1,
            BytesUtils.getValueFromBits(caseBattery, 0, 7),
            BytesUtils.getValueFromBits(caseBattery, 7, 1) == 1,
        )
        listener.onBattery(state)
    }

    private fun parseCancelOta(notifyData: ByteArray) {
        mlog("parseCancelOta")
        listener.onCancelOta(SwitchState(true))
    }

    private fun parseTwsNotification(notifyData: ByteArray) {
        // The first flag is true only when byte 0 is 0, and the second only when byte 1 is exactly
        // 1; any other values give false.
        val tws = TwsState(
            BytesUtils.getUINT8(notifyData, 0) == 0,
            BytesUtils.getUINT8(notifyData, 1) == 1,
        )
        listener.onTws(tws)
    }

    private fun parseGameModeNotification(notifyData: ByteArray) {
        // 游戏模式：0关1开
        listener.onGameMode(SwitchState(BytesUtils.getUINT8(notifyData, 0) == 1))
    }

    private fun parseEqNotification(notifyData: ByteArray) {
        // 如果通过notify返回eq状态，取为1字节
        val eq = EqualizerState(Equalizer.valueOf(BytesUtils.getUINT8(notifyData, 0)))
        listener.onEq(eq)
    }

    /**
     * 解析版本号指令
     */
    private fun parseVersionResponse(cmdData: ByteArray) {
        //cmdData[0] .. [2] = 本体协议版本：主、次、修订
        //cmdData[3] .. [5] = app协议版本：主、次、修订
        val bodyVersion = cmdData.copyOfRange(0, 3)
        val appVersion = cmdData.copyOfRange(3, 6)
        val version = "${bodyVersion[0]}.${bodyVersion[1]}.${bodyVersion[2]}" to "${appVersion[0]}.${appVersion[1]}.${appVersion[2]}"
        listener.onVersion(VersionState(version.first, version.second))
    }

    /**
     * 解析获取全部状态指令
     */
    private fun parseConfigResponse(cmdData: ByteArray) {
        // Exact string match on the current device name. One name routes to the X layout and one
        // to the T20 layout, and every other name, including an unknown one, gets the S2 layout.
        when (CurrentDeviceManager.name) {
            // X的返回
            "OpenRock X" -> {
                parseConfigResponseX(cmdData)
            }
            // T20的返回
            "OpenRock Link 20" -> {
                parseConfigResponseT20(cmdData)
            }
            // E的返回
            else -> {
                parseConfigResponseS2(cmdData)
            }
        }
    }

    /**
     * Needs at least 48 payload bytes. Versions are two 6-byte fields at 17–22 and 23–28, the EQ
     * preset is at 29 with byte 30 unread, and the bands sit at 31–37. Long-press gestures are at
     * 40 and 43, both find states are packed into byte 44, color is at 45 and hi-res at 47. Mic,
     * call, low latency and sidetone keep their defaults.
     */
    private fun parseConfigResponseX(cmdData: ByteArray) {
        // 注意：电量信息的返回 左右耳的是反的
        val rightBattery = BytesUtils.getUINT8(cmdData, 4)
        val leftBattery = BytesUtils.getUINT8(cmdData, 5)
        val caseBattery = BytesUtils.getUINT8(cmdData, 6)
        // copyOfRange end bounds are exclusive, so each version field here is six bytes.
        val leftVersion = cmdData.copyOfRange(17, 23)
        val rightVersion = cmdData.copyOfRange(23, 29)
        // 获取到的字节判断位为零时，输出为字符"0"，设置一个判断使其显示为"0.0.0.0"。
        val leftVer = parseVersionStr(leftVersion)
        val rightVer = parseVersionStr(rightVersion)

        // Bytes 0–16 hold the same fields in the same order in all three layouts, and the layouts
        // only diverge from the version fields on. Band bytes are divided by 10 with integer
        // truncation, so a raw 57 becomes 5 and any raw value under 10 becomes 0. Byte 44 holds
        // the left find state in its high nibble and the right one in its low nibble: 0x21 gives
        // left 2, right 1.
        val state = ConfigState(
            tws = TwsState(BytesUtils.getUINT8(cmdData, 0) == 0, BytesUtils.getUINT8(cmdData, 1) == 1),// cmdData[0]
            volumeBalance = VolumeBalanceState(BytesUtils.getUINT8(cmdData, 2) == 1, BytesUtils.getUINT8(cmdData, 3)),// cmdData[2] .. cmdData[3]
            battery = BatteryState(
                leftCap = BytesUtils.getValueFromBits(leftBattery, 0, 7), // cmdData[5]
                leftCharge = BytesUtils.getValueFromBits(leftBattery, 7, 1) == 1,
                rightCap = BytesUtils.getValueFromBits(rightBattery, 0, 7), // cmdData[4]
                rightCharge = BytesUtils.getValueFromBits(rightBattery, 7, 1) == 1,
                boxCap = BytesUtils.getValueFromBits(caseBattery, 0, 7), // cmdData[6]
                boxCharge = BytesUtils.getValueFromBits(caseBattery, 7, 1) == 1,
            ),
            volumeRestrict = VolumeRestrictState(BytesUtils.getUINT8(cmdData, 7) == 1, Restrict.valueOf(BytesUtils.getUINT8(cmdData, 8))),// cmdData[7] .. cmdData[8]
            wearTimeout = WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 9))),
            adjustVolume = AdjustVolumeState(BytesUtils.getUINT8(cmdData, 10) == 1, BytesUtils.getUINT8(cmdData, 11)),
            standby = StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 12))),
            voice = VoiceState(Voice.valueOf(BytesUtils.getUINT8(cmdData, 13)),BytesUtils.getUINT8(cmdData, 14)),
            space = SpaceEffectState(BytesUtils.getUINT8(cmdData, 15) == 1, BytesUtils.getUINT8(cmdData, 16)),
            version = VersionState(leftVer, rightVer),
            eq = EqualizerState(
                eq = Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 29)),
                eqValue = EqualizerPoint(
                    BytesUtils.getUINT8(cmdData, 31) / 10,
                    BytesUtils.getUINT8(cmdData, 32) / 10,
                    BytesUtils.getUINT8(cmdData, 33) / 10,
                    BytesUtils.getUINT8(cmdData, 34) / 10,
                    BytesUtils.getUINT8(cmdData, 35) / 10,
                    BytesUtils.getUINT8(cmdData, 36) / 10,
                    BytesUtils.getUINT8(cmdData, 37) / 10
                ),
                false
            ),
            gesture = GestureState(
                leftLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 40)),
                rightLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 43)),
            ),
            leftFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 44), 4, 4))),
            rightFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 44), 0, 4))),
            mic = MicState(),
            phoneCall = PhoneCallState(),
            color = ColorState(BytesUtils.getUINT8(cmdData, 45)),
            hiRes = SwitchState(BytesUtils.getUINT8(cmdData, 47) == 1),
            lowLatency = SwitchState(),
            sidetoneSound = SidetoneSoundState()
        )
        listener.onConfig(state)
    }

    /**
     * Same as the X layout for bytes 0–16, but the two version fields are 7 bytes each (17–23 and
     * 24–30), which pushes every later field two bytes on. The EQ preset is at 31, the bands at
     * 33–39, the gestures at 42 and 45, the find byte at 46, color at 47, hi-res at 49 and low
     * latency at 50, so at least 51 bytes are needed. It is the only layout that passes true as
     * the third EqualizerState argument.
     */
    private fun parseConfigResponseS2(cmdData: ByteArray) {
        // 注意：电量信息的返回 左右耳的是反的
        val rightBattery = BytesUtils.getUINT8(cmdData, 4)
        val leftBattery = BytesUtils.getUINT8(cmdData, 5)
        val caseBattery = BytesUtils.getUINT8(cmdData, 6)
        // The end bound 24 makes each version field seven bytes, one more than in the other two
        // layouts.
        val leftVersion = cmdData.copyOfRange(17, 24)
        val rightVersion = cmdData.copyOfRange(24, 31)
        val leftVer = parseVersionStr(leftVersion)
        val rightVer = parseVersionStr(rightVersion)

        val state = ConfigState(
            tws = TwsState(BytesUtils.getUINT8(cmdData, 0) == 0, BytesUtils.getUINT8(cmdData, 1) == 1),// cmdData[0]
            volumeBalance = VolumeBalanceState(BytesUtils.getUINT8(cmdData, 2) == 1, BytesUtils.getUINT8(cmdData, 3)),// cmdData[2] .. cmdData[3]
            battery = BatteryState(
                leftCap = BytesUtils.getValueFromBits(leftBattery, 0, 7), // cmdData[5]
                leftCharge = BytesUtils.getValueFromBits(leftBattery, 7, 1) == 1,
                rightCap = BytesUtils.getValueFromBits(rightBattery, 0, 7), // cmdData[4]
                rightCharge = BytesUtils.getValueFromBits(rightBattery, 7, 1) == 1,
                boxCap = BytesUtils.getValueFromBits(caseBattery, 0, 7), // cmdData[6]
                boxCharge = BytesUtils.getValueFromBits(caseBattery, 7, 1) == 1,
            ),
            volumeRestrict = VolumeRestrictState(BytesUtils.getUINT8(cmdData, 7) == 1, Restrict.valueOf(BytesUtils.getUINT8(cmdData, 8))),// cmdData[7] .. cmdData[8]
            wearTimeout = WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 9))),
            adjustVolume = AdjustVolumeState(BytesUtils.getUINT8(cmdData, 10) == 1, BytesUtils.getUINT8(cmdData, 11)),
            standby = StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 12))),
            voice = VoiceState(Voice.valueOf(BytesUtils.getUINT8(cmdData, 13)),BytesUtils.getUINT8(cmdData, 14)),
            space = SpaceEffectState(BytesUtils.getUINT8(cmdData, 15) == 1, BytesUtils.getUINT8(cmdData, 16)),
            version = VersionState(leftVer, rightVer),
            eq = EqualizerState(
                eq = Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 31)),
                eqValue = EqualizerPoint(
                    BytesUtils.getUINT8(cmdData, 33) / 10,
                    BytesUtils.getUINT8(cmdData, 34) / 10,
                    BytesUtils.getUINT8(cmdData, 35) / 10,
                    BytesUtils.getUINT8(cmdData, 36) / 10,
                    BytesUtils.getUINT8(cmdData, 37) / 10,
                    BytesUtils.getUINT8(cmdData, 38) / 10,
                    BytesUtils.getUINT8(cmdData, 39) / 10
                ),
                true
            ),
            gesture = GestureState(
                leftLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 42)),
                rightLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 45)),
            ),
            leftFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 46), 4, 4))),
            rightFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 46), 0, 4))),
            mic = MicState(),
            phoneCall = PhoneCallState(),
            color = ColorState(BytesUtils.getUINT8(cmdData, 47)),
            hiRes = SwitchState(BytesUtils.getUINT8(cmdData, 49) == 1),
            lowLatency = SwitchState(BytesUtils.getUINT8(cmdData, 50) == 1),
            sidetoneSound = SidetoneSoundState()
        )
        listener.onConfig(state)
    }

    /**
     * Keeps the X offsets up to the bands at 31–37, then reads six gesture bytes. Byte 40 is
     * leftLong, 43 rightTriple, 46 leftTriple, 49 rightLong, 52 leftFour and 55 rightFour; the
     * named arguments below list them in a different order. Find is at 56, mic at 57, call at 58,
     * color at 59 and sidetone position at 61, so at least 62 bytes are needed. Hi-res and low
     * latency keep their defaults.
     */
    private fun parseConfigResponseT20(cmdData: ByteArray) {
        // 注意：电量信息的返回 左右耳的是反的
        val rightBattery = BytesUtils.getUINT8(cmdData, 4)
        val leftBattery = BytesUtils.getUINT8(cmdData, 5)
        val caseBattery = BytesUtils.getUINT8(cmdData, 6)
        val leftVersion = cmdData.copyOfRange(17, 23)
        val rightVersion = cmdData.copyOfRange(23, 29)
        // Version bytes here are rendered byte by byte by parseVersionStrT20 rather than through
        // BytesUtils.getString.
        val leftVer = parseVersionStrT20(leftVersion)
        val rightVer = parseVersionStrT20(rightVersion)

        val state = ConfigState(
            tws = TwsState(BytesUtils.getUINT8(cmdData, 0) == 0, BytesUtils.getUINT8(cmdData, 1) == 1),// cmdData[0]
            volumeBalance = VolumeBalanceState(BytesUtils.getUINT8(cmdData, 2) == 1, BytesUtils.getUINT8(cmdData, 3)),// cmdData[2] .. cmdData[3]
            battery = BatteryState(
                leftCap = BytesUtils.getValueFromBits(leftBattery, 0, 7), // cmdData[5]
                leftCharge = BytesUtils.getValueFromBits(leftBattery, 7, 1) == 1,
                rightCap = BytesUtils.getValueFromBits(rightBattery, 0, 7), // cmdData[4]
                rightCharge = BytesUtils.getValueFromBits(rightBattery, 7, 1) == 1,
                boxCap = BytesUtils.getValueFromBits(caseBattery, 0, 7), // cmdData[6]
                boxCharge = BytesUtils.getValueFromBits(caseBattery, 7, 1) == 1,
            ),
            volumeRestrict = VolumeRestrictState(BytesUtils.getUINT8(cmdData, 7) == 1, Restrict.valueOf(BytesUtils.getUINT8(cmdData, 8))),// cmdData[7] .. cmdData[8]
            wearTimeout = WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 9))),
            adjustVolume = AdjustVolumeState(BytesUtils.getUINT8(cmdData, 10) == 1, BytesUtils.getUINT8(cmdData, 11)),
            standby = StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 12))),
            voice = VoiceState(Voice.valueOf(BytesUtils.getUINT8(cmdData, 13)),BytesUtils.getUINT8(cmdData, 14)),
            space = SpaceEffectState(BytesUtils.getUINT8(cmdData, 15) == 1, BytesUtils.getUINT8(cmdData, 16)),
            version = VersionState(leftVer, rightVer),
            eq = EqualizerState(
                eq = Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 29)),
                eqValue = EqualizerPoint(
                    BytesUtils.getUINT8(cmdData, 31) / 10,
                    BytesUtils.getUINT8(cmdData, 32) / 10,
                    BytesUtils.getUINT8(cmdData, 33) / 10,
                    BytesUtils.getUINT8(cmdData, 34) / 10,
                    BytesUtils.getUINT8(cmdData, 35) / 10,
                    BytesUtils.getUINT8(cmdData, 36) / 10,
                    BytesUtils.getUINT8(cmdData, 37) / 10
                ),
                false
            ),
            gesture = GestureState(
                rightTriple = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 43)),
                leftLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 40)),
                rightFour = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 55)),
                leftFour = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 52)),
                rightLong = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 49)),
                leftTriple = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 46)),
            ),
            leftFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 56), 4, 4))),
            rightFind = FindState(Find.valueOf(BytesUtils.getValueFromBits(BytesUtils.getUINT8(cmdData, 56), 0, 4))),
            mic = MicState(Mic.valueOf(BytesUtils.getUINT8(cmdData, 57))),
            phoneCall = PhoneCallState(Call.valueOf(BytesUtils.getUINT8(cmdData, 58))),
            color = ColorState(BytesUtils.getUINT8(cmdData, 59)),
            hiRes = SwitchState(),
            lowLatency = SwitchState(),
            sidetoneSound = SidetoneSoundState(position = Position.valueOf(BytesUtils.getUINT8(cmdData, 61)))
        )
        listener.onConfig(state)
    }

    // 获取的版本号为0时，输出为字符"0"，设置一个判断使其显示为"0.0.0.0"。
    private fun parseVersionStr(data: ByteArray) :String {
        // Only byte 1 is tested, so a field with a nonzero byte 0 but a zero byte 1 still becomes
        // the all-zero string. Arrays of one byte or less always go to BytesUtils.getString.
        return if ( data.size > 1 && data[1].toUByte() == 0.toUByte()) {
            "0.0.0.0"
        } else {
            BytesUtils.getString(data)
        }
    }

    private fun parseVersionStrT20(bytes: ByteArray) :String {
        // Each 0x2E byte becomes a dot and every other byte becomes its signed decimal value.
        // Bytes 1, 0x2E, 2, 0x2E, 3 give "1.2.3", a character byte such as 0x31 gives "49", and
        // 0xFF gives "-1".
        val str = bytes.joinToString("") {
            if (it == 0x2E.toByte()) {
                "."
            } else {
                it.toString()
            }
        }
        return str
    }

    /**
     * 解析eq指令
     */
    private fun parseEqResponse(cmdData: ByteArray) {
        // Byte 0 is the preset and bytes 2–8 are the seven bands, each divided by 10 with
        // truncation; byte 1 is not read. The third EqualizerState argument is left at its
        // default.
        val state = EqualizerState(
            eq = Equalizer.valueOf(BytesUtils.getUINT8(cmdData, 0)),
            eqValue = EqualizerPoint(
                BytesUtils.getUINT8(cmdData, 2) / 10,
                BytesUtils.getUINT8(cmdData, 3) / 10,
                BytesUtils.getUINT8(cmdData, 4) / 10,
                BytesUtils.getUINT8(cmdData, 5) / 10,
                BytesUtils.getUINT8(cmdData, 6) / 10,
                BytesUtils.getUINT8(cmdData, 7) / 10,
                BytesUtils.getUINT8(cmdData, 8) / 10,
            )
        )
        listener.onEq(state)
    }


    /**
     * 解析空间音效指令
     */
    private fun parseSpaceEffectResponse(cmdData: ByteArray) {
        // Only a value of exactly 1 turns the effect on, and byte 1 is passed through as a raw
        // type number.
        val state = SpaceEffectState(
            state = BytesUtils.getUINT8(cmdData, 0) == 1,
            type = BytesUtils.getUINT8(cmdData, 1)
        )
        listener.onSpaceEffect(state)
    }

    /**
     * 解析音量平衡指令
     */
    private fun parseVolumeBalanceResponse(cmdData: ByteArray) {
        // Byte 0 equal to 1 means on, and byte 1 is the raw distribution value with no scaling.
        val state = VolumeBalanceState(
            on = BytesUtils.getUINT8(cmdData, 0) == 1,
            distribution = BytesUtils.getUINT8(cmdData, 1)
        )
        listener.onVolumeBalance(state)
    }

    /**
     * 解析最大音量限制指令
     */
    private fun parseVolumeRestrictResponse(cmdData: ByteArray) {
        // The on flag needs exactly 1, and byte 1 goes through Restrict.valueOf.
        val state = VolumeRestrictState(
            on = BytesUtils.getUINT8(cmdData, 0) == 1,
            type = Restrict.valueOf(BytesUtils.getUINT8(cmdData, 1))
        )
        listener.onVolumeRestrict(state)
    }

    /**
     * 解析佩戴检测指令
     */
    private fun parseWearTimeoutResponse(cmdData: ByteArray) {
        // The single byte goes straight to Position.valueOf, the same enum the T20 configuration
        // uses for the sidetone position.
        listener.onWearTimeoutState(WearTimeoutState(Position.valueOf(BytesUtils.getUINT8(cmdData, 0))))
    }

    /**
     * 解析自动音量调整指令
     */
    private fun parseAdjustVolumeResponse(cmdData: ByteArray) {
        // The on flag needs exactly 1, and the level in byte 1 is passed raw.
        val state = AdjustVolumeState(
            on = BytesUtils.getUINT8(cmdData, 0) == 1,
            level = BytesUtils.getUINT8(cmdData, 1)
        )
        listener.onAdjustVolume(state)
    }

    /**
     * 解析待机设置指令
     */
    private fun parseStandbyResponse(cmdData: ByteArray) {
        // A single byte, mapped through Timing.valueOf.
        val state = StandbyState(Timing.valueOf(BytesUtils.getUINT8(cmdData, 0)))
        listener.onStandby(state)
    }

    /**
     * 解析查找设备指令
     */
    private fun parseFindResponse(cmdData: ByteArray) {
        // Side byte 0 means left and every other value is treated as right. The find value here is
        // a full byte, whereas the configuration reply packs both sides into nibbles of one byte.
        val isLeft = BytesUtils.getUINT8(cmdData, 0) == 0
        val findState = FindState(Find.valueOf(BytesUtils.getUINT8(cmdData, 1)))
        if (isLeft) {
            listener.onLeftFind(findState)
        } else {
            listener.onRightFind(findState)
        }
    }

    /**
     * 解析语音设置指令
     */
    private fun parseVoiceResponse(cmdData: ByteArray) {
        // Byte 0 selects the voice option and byte 1 is the raw volume.
        val state = VoiceState(
            voice = Voice.valueOf(BytesUtils.getUINT8(cmdData, 0)),
            volume = BytesUtils.getUINT8(cmdData, 1)
        )
        listener.onVoice(state)
    }

    /**
     * 解析手势指令
     */
    private fun parseGestureResponse(cmdData: ByteArray) {
        // The name is read on every call, so a device switch changes which format the next gesture
        // payload is parsed with.
        val name = CurrentDeviceManager.name
        // Devices with these two names use the multi-menu T7 gesture format. Every other device
        // sends a single 3-byte unit of click type, side and gesture.
        if (name == "OpenRock E" || name == "OpenRock Y") {
            listener.onGestureT7(parseT7Gesture(cmdData))
        }
        else {
            // In the single-unit layout, byte 0 is the click type passed raw, byte 1 is the side
            // with 0 meaning left, and byte 2 is the gesture code.
            val state = GestureUnit(
                clickType = BytesUtils.getUINT8(cmdData, 0),
                isLeft = BytesUtils.getUINT8(cmdData, 1) == 0,
                gesture = Gesture.valueOf(BytesUtils.getUINT8(cmdData, 2))
            )
            listener.onGesture(state)
        }
    }

    private fun parseT7Gesture(cmdData: ByteArray): GestureT7State {
        // The first 3-byte unit is always decoded, so a payload under 3 bytes throws here and the
        // caller's catch drops it.
        val cmdBytesFirstMenuLeft = commandGestureMenu(cmdData, 0, 3)
        // This object is filled in place by parseAllGestureDataT7 and is the one returned on both
        // paths.
        val nullDefaultGesture = GestureT7State().nullDefault
        parseAllGestureDataT7(cmdBytesFirstMenuLeft, nullDefaultGesture)

        // A payload of 3 to 5 bytes counts as a single-unit update and returns with only that one
        // slot set.
        if (cmdData.size < 6) {
            return nullDefaultGesture
        }

        // 拆分数据，从第二个菜单开始拆分
        val cmdBytesFirstMenuRight = commandGestureMenu(cmdData, 3, 6)
        val cmdBytesSecondMenuLeft = commandGestureMenu(cmdData, 6, 9)
        val cmdBytesSecondMenuRight = commandGestureMenu(cmdData, 9, 12)
        val cmdBytesThirdMenuLeft = commandGestureMenu(cmdData, 12, 15)
        val cmdBytesThirdMenuRight = commandGestureMenu(cmdData, 15, 18)
        val cmdBytesFourthMenuLeft = commandGestureMenu(cmdData, 18, 21)
        val cmdBytesFourthMenuRight = commandGestureMenu(cmdData, 21, 24)
        val cmdBytesFifthMenuLeft = commandGestureMenu(cmdData, 24, 27)
        val cmdBytesFifthMenuRight = commandGestureMenu(cmdData, 27, 30)
        val cmdBytesSixthMenuLeft = commandGestureMenu(cmdData, 30, 33)
        val cmdBytesSixthMenuRight = commandGestureMenu(cmdData, 33, 36)
        val cmdBytesSevenMenuLeft = commandGestureMenu(cmdData, 36, 39)
        val cmdBytesSeventhMenuRight = commandGestureMenu(cmdData, 39, 42)
        val cmdBytesEighthMenuLeft = commandGestureMenu(cmdData, 42, 45)
        val cmdBytesEighthMenuRight = commandGestureMenu(cmdData, 45, 48)
        // 筛选手势
        parseAllGestureDataT7(cmdBytesFirstMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSecondMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSecondMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesThirdMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesThirdMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesFourthMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesFourthMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesFifthMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesFifthMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSixthMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSixthMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSevenMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesSeventhMenuRight, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesEighthMenuLeft, nullDefaultGesture)
        parseAllGestureDataT7(cmdBytesEighthMenuRight, nullDefaultGesture)
        return nullDefaultGesture
    }

    /**
     * 筛选手势
     */
    private fun parseAllGestureDataT7(commandMenu: GestureT7CommandMenu, gestureData: GestureT7State) {
        // The side flag picks the field group and the gesture code picks the field; codes outside
        // the eight listed leave gestureData untouched. The same code fills differently named
        // fields on each side, such as volumeDownLeft against volumeUpRight and preSongLeft
        // against nextSongRight.
        if (commandMenu.isLeft) {
            when (commandMenu.gesture.value) {
                GestureT7.POWER_ON.value -> gestureData.powerOnLeft = commandMenu
                GestureT7.POWER_OFF.value -> gestureData.powerOffLeft = commandMenu
                GestureT7.PAUSE_PLAY.value -> gestureData.pausePlayLeft = commandMenu
                GestureT7.VOLUME_UP_DOWN.value -> gestureData.volumeDownLeft = commandMenu
                GestureT7.PRE_NEXT_SONG.value -> gestureData.preSongLeft = commandMenu
                GestureT7.VA.value -> gestureData.vaLeft = commandMenu
                GestureT7.AN_HU.value -> gestureData.anHuLeft = commandMenu
                GestureT7.REJECT.value -> gestureData.rejectLeft = commandMenu
            }
        } else {
            when (commandMenu.gesture.value) {
                GestureT7.POWER_ON.value -> gestureData.powerOnRight = commandMenu
                GestureT7.POWER_OFF.value -> gestureData.powerOffRight = commandMenu
                GestureT7.PAUSE_PLAY.value -> gestureData.pausePlayRight = commandMenu
                GestureT7.VOLUME_UP_DOWN.value -> gestureData.volumeUpRight = commandMenu
                GestureT7.PRE_NEXT_SONG.value -> gestureData.nextSongRight = commandMenu
                GestureT7.VA.value -> gestureData.vaRight = commandMenu
                GestureT7.AN_HU.value -> gestureData.anHuRight = commandMenu
                GestureT7.REJECT.value -> gestureData.rejectRight = commandMenu
            }
        }
    }

    /**
     * 组合数据
     */
    private fun commandGestureMenu(sourceData: ByteArray, startIndex: Int, endIndex: Int) = GestureT7CommandMenu(
        isLeft = BytesUtils.getUINT8(sourceData.copyOfRange(startIndex, endIndex), 0) == 0,
        gesture = GestureT7.valueOf(BytesUtils.getUINT8(sourceData.copyOfRange(startIndex, endIndex), 1)),
        state = BytesUtils.getUINT8(sourceData.copyOfRange(startIndex, endIndex), 2) == 1
    )

    /**
     * 解析hi-res指令
     */
    private fun parseHiRes(cmdData: ByteArray) {
        // Hi-res replies and notifications both decode one switch byte.
        listener.onHiRes(parseSwitch(cmdData))
    }

    /**
     * 解析开关型指令，返回开关状态
     */
    private fun parseSwitch(cmdData: ByteArray): SwitchState {
        // Only exactly 1 reads as on; 0 and every other value read as off.
        return SwitchState(
            on = BytesUtils.getUINT8(cmdData, 0) == 1
        )
    }
}
