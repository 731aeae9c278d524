/*
 * Turns settings choices into small byte payloads and sends them to the current device. Each
 * sending function reads CurrentDeviceManager.deviceManager and does nothing when it is null.
 * Otherwise it fills a fixed-length ByteArray at fixed offsets, usually with BytesUtils.setUINT8,
 * and calls sendCommand with a COMMAND_* id and the matching TAG_* string. Booleans become
 * SWITCH_ON_VALUE or SWITCH_OFF_VALUE, and enum arguments contribute their value field.
 * generateByteArray and generateSwitchData build one-byte payloads, and operationType and
 * leftOrRight split a gesture Operation into two payload bytes. Nothing here keeps state between
 * calls.
 */
package com.wl.earbuds_one.bluetooth.earbuds

import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.core.EarbudsConstants
import com.wl.earbuds_one.bluetooth.utils.BytesUtils
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.OtaBean
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.GestureT7
import com.wl.earbuds_one.data.model.eumn.Operation
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice

/**
 * The payload is [switch, volume], so a checked box with volume 30 sends [0x01, 30] as
 * COMMAND_ADJUST_VOLUME.
 */
fun setAdjustVolume(isChecked: Boolean, volume: Int) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(2)
        BytesUtils.setUINT8(switchValue, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_ADJUST_VOLUME, data,
            EarbudsConstants.TAG_ADJUST_VOLUME)
    }
}

/**
 * The payload is 9 bytes. Bytes 0 and 1 both carry equalizer.value, and bytes 2 to 8 carry the
 * seven band points in order. Each point is scaled by 10 before writing, so point2 = 6 goes out as
 * 60 at offset 4.
 */
fun setEq(equalizer: Equalizer, equalizerPoint: EqualizerPoint) {
    CurrentDeviceManager.deviceManager?.let {
        val data = ByteArray(9)
        BytesUtils.setUINT8(equalizer.value, data, 0)
        BytesUtils.setUINT8(equalizer.value, data, 1)
        BytesUtils.setUINT8(equalizerPoint.point0 * 10, data, 2)
        BytesUtils.setUINT8(equalizerPoint.point1 * 10, data, 3)
        BytesUtils.setUINT8(equalizerPoint.point2 * 10, data, 4)
        BytesUtils.setUINT8(equalizerPoint.point3 * 10, data, 5)
        BytesUtils.setUINT8(equalizerPoint.point4 * 10, data, 6)
        BytesUtils.setUINT8(equalizerPoint.point5 * 10, data, 7)
        BytesUtils.setUINT8(equalizerPoint.point6 * 10, data, 8)
        it.sendCommand(EarbudsConstants.COMMAND_EQ,
            data,
            EarbudsConstants.TAG_EQ)
    }
}

/**
 * The payload is [switch, restrict.value]; the enum's value field is written as the second byte.
 */
fun setVolumeRestrict(isChecked: Boolean, restrict: Restrict) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(2)
        BytesUtils.setUINT8(switchValue, data, 0)
        BytesUtils.setUINT8(restrict.value, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_VOLUME_RESTRICT,
            data,
            EarbudsConstants.TAG_VOLUME_RESTRICT)
    }
}

/**
 * This uses the same two-byte [switch, volume] layout as setAdjustVolume, sent as
 * COMMAND_SPACE_EFFECT.
 */
fun setSpaceEffect(isChecked: Boolean, volume: Int) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(2)
        BytesUtils.setUINT8(switchValue, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_SPACE_EFFECT,
            data,
            EarbudsConstants.TAG_SPACE_EFFECT)
    }
}

/**
 * This uses the same [switch, volume] layout again, sent as COMMAND_VOLUME_BALANCE.
 */
fun setVolumeBalance(isChecked: Boolean, volume: Int) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(2)
        BytesUtils.setUINT8(switchValue, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_VOLUME_BALANCE,
            data,
            EarbudsConstants.TAG_VOLUME_BALANCE)
    }
}

/**
 * The payload is the single switch byte, the same bytes generateSwitchData(isChecked) returns.
 */
fun setHiRes(
    isChecked: Boolean,
) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(1)
        BytesUtils.setUINT8(switchValue, data, 0)
        it.sendCommand(EarbudsConstants.COMMAND_HI_RES,
            data,
            EarbudsConstants.TAG_HI_RES)
    }
}

/**
 * This builds a one-byte switch payload just like setHiRes, sent with COMMAND_GAME_MODE and
 * TAG_GAME_MODE.
 */
fun setGameMode(isChecked: Boolean) {
    CurrentDeviceManager.deviceManager?.let {
        val switchValue = if (isChecked) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        val data = ByteArray(1)
        BytesUtils.setUINT8(switchValue, data, 0)
        it.sendCommand(EarbudsConstants.COMMAND_GAME_MODE,
            data,
            EarbudsConstants.TAG_GAME_MODE)
    }
}

/**
 * This sends timing.value as a single byte built by generateByteArray.
 */
fun setStandby(timing: Timing) {
    CurrentDeviceManager.deviceManager?.let {
        it.sendCommand(EarbudsConstants.COMMAND_STANDBY,
            generateByteArray(timing.value),
            EarbudsConstants.TAG_STANDBY)
    }
}

/**
 * This sends position.value as a single byte built by generateByteArray.
 */
fun setSideTone(position: Position) {
    CurrentDeviceManager.deviceManager?.let {
        it.sendCommand(EarbudsConstants.COMMAND_SIDE_TONE,
            generateByteArray(position.value),
            EarbudsConstants.TAG_SIDE_TONE)
    }
}

/**
 * This sends COMMAND_GESTURE with an empty payload. It differs from the other COMMAND_GESTURE
 * senders, setGesturesSwitch and setGesture, which both send three bytes.
 */
fun setGesturesT7Find() {
    CurrentDeviceManager.deviceManager?.let {
        it.sendCommand(EarbudsConstants.COMMAND_GESTURE,
            ByteArray(0),
            EarbudsConstants.TAG_GESTURE)
    }
}

// Each entry is three bytes: side (0 = left, 1 = right), gesture, 0
fun generateT7ByteArray(): ByteArray {
    // The 48 bytes hold 16 entries. Offsets 0 to 23 are the left side and 24 to 47 the right, and
    // each half lists the same eight GestureT7 values in the same order, POWER_ON through REJECT.
    // This function only builds the array; it does not send it.
    val data = ByteArray(48)
    // leftDouble (0) serves both as the left side id and as the zero third byte of every entry.
    val leftDouble = 0x00
    val rightDouble = 0x01

    BytesUtils.setUINT8(leftDouble, data, 0)
    BytesUtils.setUINT8(GestureT7.POWER_ON.value, data, 1)
    BytesUtils.setUINT8(leftDouble, data, 2)

    BytesUtils.setUINT8(leftDouble, data, 3)
    BytesUtils.setUINT8(GestureT7.POWER_OFF.value, data, 4)
    BytesUtils.setUINT8(leftDouble, data, 5)

    BytesUtils.setUINT8(leftDouble, data, 6)
    BytesUtils.setUINT8(GestureT7.PAUSE_PLAY.value, data, 7)
    BytesUtils.setUINT8(leftDouble, data, 8)

    BytesUtils.setUINT8(leftDouble, data, 9)
    BytesUtils.setUINT8(GestureT7.VOLUME_UP_DOWN.value, data, 10)
    BytesUtils.setUINT8(leftDouble, data, 11)

    BytesUtils.setUINT8(leftDouble, data, 12)
    BytesUtils.setUINT8(GestureT7.PRE_NEXT_SONG.value, data, 13)
    BytesUtils.setUINT8(leftDouble, data, 14)

    BytesUtils.setUINT8(leftDouble, data, 15)
    BytesUtils.setUINT8(GestureT7.VA.value, data, 16)
    BytesUtils.setUINT8(leftDouble, data, 17)

    BytesUtils.setUINT8(leftDouble, data, 18)
    BytesUtils.setUINT8(GestureT7.AN_HU.value, data, 19)
    BytesUtils.setUINT8(leftDouble, data, 20)

    BytesUtils.setUINT8(leftDouble, data, 21)
    BytesUtils.setUINT8(GestureT7.REJECT.value, data, 22)
    BytesUtils.setUINT8(leftDouble, data, 23)

    // The right half starts at offset 24, because the 8 left entries of 3 bytes each take up 24
    // bytes.
    BytesUtils.setUINT8(rightDouble, data, 24)
    BytesUtils.setUINT8(GestureT7.POWER_ON.value, data, 25)
    BytesUtils.setUINT8(leftDouble, data, 26)

    BytesUtils.setUINT8(rightDouble, data, 27)
    BytesUtils.setUINT8(GestureT7.POWER_OFF.value, data, 28)
    BytesUtils.setUINT8(leftDouble, data, 29)

    BytesUtils.setUINT8(rightDouble, data, 30)
    BytesUtils.setUINT8(GestureT7.PAUSE_PLAY.value, data, 31)
    BytesUtils.setUINT8(leftDouble, data, 32)

    BytesUtils.setUINT8(rightDouble, data, 33)
    BytesUtils.setUINT8(GestureT7.VOLUME_UP_DOWN.value, data, 34)
    BytesUtils.setUINT8(leftDouble, data, 35)

    BytesUtils.setUINT8(rightDouble, data, 36)
    BytesUtils.setUINT8(GestureT7.PRE_NEXT_SONG.value, data, 37)
    BytesUtils.setUINT8(leftDouble, data, 38)

    BytesUtils.setUINT8(rightDouble, data, 39)
    BytesUtils.setUINT8(GestureT7.VA.value, data, 40)
    BytesUtils.setUINT8(leftDouble, data, 41)

    BytesUtils.setUINT8(rightDouble, data, 42)
    BytesUtils.setUINT8(GestureT7.AN_HU.value, data, 43)
    BytesUtils.setUINT8(leftDouble, data, 44)

    BytesUtils.setUINT8(rightDouble, data, 45)
    BytesUtils.setUINT8(GestureT7.REJECT.value, data, 46)
    BytesUtils.setUINT8(leftDouble, data, 47)

    return data
}

/**
 * The layout is [side, commandId, switch]. The caller supplies side and commandId as raw ints, and
 * neither is checked here.
 */
fun setGesturesSwitch(leftOrRight: Int, commandId: Int, isOpen: Boolean) {
    CurrentDeviceManager.deviceManager?.let {
        val data = ByteArray(3)
        BytesUtils.setUINT8(leftOrRight, data, 0)
        BytesUtils.setUINT8(commandId, data, 1)
        val switchValue = if (isOpen) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
        BytesUtils.setUINT8(switchValue, data, 2)
        it.sendCommand(EarbudsConstants.COMMAND_GESTURE,
            data,
            EarbudsConstants.TAG_GESTURE)
    }
}

/**
 * This sends position.value as one byte with COMMAND_WEAR_TIMEOUT.
 */
fun setWearTimeout(position: Position) {
    CurrentDeviceManager.deviceManager?.let {
        it.sendCommand(EarbudsConstants.COMMAND_WEAR_TIMEOUT,
            generateByteArray(position.value),
            EarbudsConstants.TAG_WEAR_TIMEOUT)
    }
}

/**
 * The payload is [voice.value, volume], with no switch byte, unlike the other two-byte setters.
 */
fun setVoice(voice: Voice, volume: Int) {
    CurrentDeviceManager.deviceManager?.let {
        val data = ByteArray(2)
        BytesUtils.setUINT8(voice.value, data, 0)
        BytesUtils.setUINT8(volume, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_VOICE,
            data,
            EarbudsConstants.TAG_VOICE)
    }
}

/**
 * The layout is [press type, side, gesture.value], with side second rather than first as in
 * setGesturesSwitch. For example, RIGHT_TRIPLE sends [2, 1, gesture.value].
 */
fun setGesture(operation: Operation, gesture: Gesture) {

    CurrentDeviceManager.deviceManager?.let {
        val data = ByteArray(3)
        BytesUtils.setUINT8(operationType(operation), data, 0)
        BytesUtils.setUINT8(leftOrRight(operation), data, 1)
        BytesUtils.setUINT8(gesture.value, data, 2)
        it.sendCommand(EarbudsConstants.COMMAND_GESTURE,
            data,
            EarbudsConstants.TAG_GESTURE)
    }

}

/**
 * This maps the kind of press to 0 through 4 whatever the side: single 0, double 1, triple 2, long
 * 3, four 4. The when has no else branch, so a new Operation constant will not compile until it is
 * mapped here and in leftOrRight.
 */
private fun operationType(operation: Operation): Int {
    return when (operation) {
        Operation.LEFT_SINGLE -> 0
        Operation.RIGHT_SINGLE -> 0
        Operation.LEFT_DOUBLE -> 1
        Operation.RIGHT_DOUBLE -> 1
        Operation.LEFT_TRIPLE -> 2
        Operation.RIGHT_TRIPLE -> 2
        Operation.LEFT_LONG -> 3
        Operation.RIGHT_LONG -> 3
        Operation.LEFT_FOUR -> 4
        Operation.RIGHT_FOUR -> 4
    }
}

/**
 * Every LEFT_* operation maps to 0 and every RIGHT_* one to 1, the same numbers as
 * EarbudsConstants.LEFT and RIGHT.
 */
private fun leftOrRight(operation: Operation): Int {
    return when (operation) {
        Operation.LEFT_SINGLE -> 0
        Operation.LEFT_DOUBLE -> 0
        Operation.LEFT_TRIPLE -> 0
        Operation.LEFT_LONG -> 0
        Operation.LEFT_FOUR -> 0
        Operation.RIGHT_DOUBLE -> 1
        Operation.RIGHT_TRIPLE -> 1
        Operation.RIGHT_LONG -> 1
        Operation.RIGHT_FOUR -> 1
        Operation.RIGHT_SINGLE -> 1
    }
}

/**
 * The payload is [side, find.value], where side comes from EarbudsConstants.LEFT or RIGHT.
 */
fun setFind(isLeft: Boolean, find: Find) {
    CurrentDeviceManager.deviceManager?.let {
        val side = if (isLeft) EarbudsConstants.LEFT else EarbudsConstants.RIGHT
        val data = ByteArray(2)
        BytesUtils.setUINT8(side, data, 0)
        BytesUtils.setUINT8(find.value, data, 1)
        it.sendCommand(EarbudsConstants.COMMAND_FIND,
            data,
            EarbudsConstants.TAG_FIND)
    }

}

/**
 * releaseOtaManager is called before startOta on the current manager. Each call reads
 * deviceManager separately and is skipped when it is null.
 */
fun startOta(otaBean: OtaBean) {
    CurrentDeviceManager.deviceManager?.releaseOtaManager()
    CurrentDeviceManager.deviceManager?.startOta(otaBean)
}

fun loadConfig() {


}

/**
 * This returns a one-byte array holding value. setStandby, setSideTone and setWearTimeout use it.
 */
fun generateByteArray(value: Int): ByteArray {
    val data = ByteArray(1)
    BytesUtils.setUINT8(value, data, 0)
    return data
}

/**
 * This returns [0x01] when isOpen is true and [0x00] otherwise.
 */
fun generateSwitchData(isOpen: Boolean): ByteArray {
    val data = ByteArray(1)
    val switchValue = if (isOpen) EarbudsConstants.SWITCH_ON_VALUE else EarbudsConstants.SWITCH_OFF_VALUE
    BytesUtils.setUINT8(switchValue, data, 0)
    return data
}
