/*
 * Tests how the app parses frames from the earbuds and how it shows the config for each model.
 * frame builds the test frames. ConfigLayoutRules sets earbuds fields, opens the dashboard, then
 * checks the views and CurrentDeviceManager. Each subclass that overrides model reruns that test
 * for its model, and ProtocolRulesTest adds split, merged and failed-response cases on the default
 * model.
 */
package com.wl.earbuds_one.bluetooth

import android.view.View
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.earbuds_one.utils.Constants
import com.wl.one_more.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** `[type][length: 2][cmd][length: 2][status?][payload][trailer?]` */
private fun frame(type: Int, cmd: Int, payload: ByteArray, status: Int? = null): ByteArray {
    // With a status, the body is the status byte, the payload and a trailing 0; without one, it is
    // the payload alone.
    val body = if (status == null) payload else byteArrayOf(status.toByte()) + payload + 0
    // Each length is two bytes, a 0 then size.toByte(), so it is right only for sizes up to 255.
    // For example, a 3-byte payload gives the inner frame [cmd, 0, 3, p0, p1, p2].
    val inner = byteArrayOf(cmd.toByte(), 0, body.size.toByte()) + body
    return byteArrayOf(type.toByte(), 0, inner.size.toByte()) + inner
}

/**
 * The rules the link rests on, with the bytes the earbuds stand-in sends over the live connection:
 * the config layout of each model (S2 in ProtocolRulesTest, X and T20 below), and on S2 frames
 * split across reads and merged in one read, and a RESPONSE with a failure status.
 */
abstract class ConfigLayoutRules : AppTest() {

    /**
     * The !! makes the test fail if the id is not on screen.
     */
    protected fun text(id: Int) = find<TextView>(id)!!.text.toString()

    @Test
    fun configLayoutOfTheModel() {
        with(earbuds) {
            rightBattery = 42
            rightCharging = true
            leftBattery = 61
            eq = Equalizer.BOOM.value
            // The asserts below expect 90 to be read as point6 = 9.
            eqPoints[6] = 90
            // Gesture keys are pairs; the asserts expect 3 to 0 as leftLong, and 2 to 0 as
            // leftTriple on T20.
            gestures[3 to 0] = Gesture.VA.value
            gestures[2 to 0] = Gesture.MODE_SWITCH.value
            leftFind = Find.FIND_ON.value
            hiRes = 1
            gameMode = 1
            sidetone = 2
        }
        openDashboard()
        // The config arrives asynchronously, so the test waits for the left battery text before
        // any other check.
        until(what = "the config on the dashboard") { text(R.id.tv_battery_left) == "61%" }
        // The version, right battery and box battery values are not set above.
        assertEquals(listOf("1.0.10", "42%", "50%"), listOf(R.id.tv_earbuds_version, R.id.tv_battery_right, R.id.tv_battery_box).map(::text))
        assertEquals(View.VISIBLE, find<View>(R.id.iv_right_charge)!!.visibility)
        with(CurrentDeviceManager) {
            assertEquals(Equalizer.BOOM, eqState.equalizer)
            assertEquals(9, eqState.equalizerPoint.point6)
            assertEquals(Gesture.VA, gestureState.leftLong)
            // The right find is not set, so it is expected off.
            assertEquals(Find.FIND_ON to Find.FIND_OFF, leftFindState.find to rightFindState.find)
            when (model) {
                Constants.Earbuds_TYPE_T20 -> {
                    assertEquals(Gesture.MODE_SWITCH, gestureState.leftTriple)
                    assertEquals(Position.POSITION_2, sidetoneSoundState.position)
                }
                // X expects hi-res on but game mode off although both were set to 1; every other
                // model expects both on.
                Constants.Earbuds_TYPE_X -> assertEquals(true to false, hiResState.on to gameModeState.on)
                else -> assertEquals(true to true, hiResState.on to gameModeState.on)
            }
        }
    }

}

class ProtocolRulesTest : ConfigLayoutRules() {

    /** Each part reaches the app in a read of its own. */
    private fun sendInReads(vararg parts: ByteArray) = parts.forEach {
        // Each part is sent, then a real-time pause and a main-looper idle follow, so the next
        // part arrives as a separate read.
        earbuds.sendRaw(it)
        Thread.sleep(150)
        idle(100)
    }

    @Test
    fun framesSplitAcrossReadsAndMergedInOne() {
        openDashboard()
        // The frame is 9 bytes, [3, 0, 6, 0x0C, 0, 3, 33, 172, 55], so the cuts at 2 and 6 fall
        // inside the outer length and right after the inner header. 172 is 44 with the 0x80 bit
        // set, which the asserts read as right 44% and charging.
        val battery = frame(0x03, 0x0C, byteArrayOf(33, (44 or 0x80).toByte(), 55))
        val tws = frame(0x03, 0x0B, byteArrayOf(1, 0))
        // The header split, then the body split, then the end of the one with a whole other frame
        sendInReads(battery.copyOfRange(0, 2), battery.copyOfRange(2, 6), battery.copyOfRange(6, battery.size) + tws)
        // Both the battery frame and the TWS frame must be applied before the remaining checks.
        until(what = "both frames") { text(R.id.tv_battery_left) == "33%" && !CurrentDeviceManager.twsState.isLeftOn }
        assertEquals(listOf("44%", "55%"), listOf(R.id.tv_battery_right, R.id.tv_battery_box).map(::text))
        assertTrue(CurrentDeviceManager.batteryState.rightCharge && CurrentDeviceManager.twsState.isRightOn)
    }

    @Test
    fun aFailedResponseChangesNothing() {
        openDashboard()
        // The status 1 gives the body [1, voice, 9, 0].
        val failed = frame(0x02, 0x0D, byteArrayOf(Voice.ENGLISH.value.toByte(), 9), status = 1)
        val battery = frame(0x03, 0x0C, byteArrayOf(27, 27, 27))
        // Both frames go in one read, so the battery frame shows only if the parser moves past the
        // failed one.
        sendInReads(failed + battery)
        until(what = "the frame after the failed one") { text(R.id.tv_battery_left) == "27%" }
        // Neither the voice nor the 9 is applied.
        assertEquals(Voice.CHINESE to 0, CurrentDeviceManager.voiceState.let { it.voice to it.volume })
    }
}

class ProtocolRulesXTest : ConfigLayoutRules() {
    /**
     * Reruns configLayoutOfTheModel with model X.
     */
    override val model = Constants.Earbuds_TYPE_X
}

class ProtocolRulesT20Test : ConfigLayoutRules() {
    /**
     * Reruns configLayoutOfTheModel with model T20.
     */
    override val model = Constants.Earbuds_TYPE_T20
}
