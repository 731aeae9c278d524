package com.wl.one_more

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.wl.earbuds_one.R
import com.wl.earbuds_one.ui.equalizer.EditEqualizerFragment
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.weight.card.BatteryAndTipsCard
import com.wl.earbuds_one.weight.card.EqualizerCard
import com.wl.earbuds_one.weight.card.RestrictVolumeCard
import com.wl.earbuds_one.weight.card.SelectCard
import com.wl.earbuds_one.weight.card.SpaceSoundCard
import com.wl.earbuds_one.weight.card.VolumeBalanceCard
import com.wl.earbuds_one.weight.equalizer.EqualizerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import com.wl.resource.R as ResR

/** Touches [view] at a fraction of its size (down, move, up), as a tap or a short drag would. */
private fun touchAt(view: View, fx: Float, fy: Float = 0.5f) {
    // All three events share one time and one point, so the gesture lands exactly at the fraction
    // asked. On a seek bar, fx = 1f puts the touch at its right edge and 0.5f at its middle.
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
        // Coordinates are relative to the view, as dispatchTouchEvent expects. The last argument
        // is the meta state, and each event goes back to the pool once dispatched.
        val event = MotionEvent.obtain(t, t, action, view.width * fx, view.height * fy, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }
}

/** The dashboard jobs on the S2 model, whose dashboard shows every card these jobs use. */
class DashboardJobsTest : AppTest() {

    /**
     * Formats a string resource with arguments, so battery_percent with 80 gives the same text the
     * card shows for 80.
     */
    private fun s(id: Int, vararg args: Any) = app.getString(id, *args)

    /** The payload of the last command [cmd] the earbuds received. */
    private fun last(cmd: Int) = earbuds.received.last { it.first == cmd }.second

    /**
     * Each Int is narrowed to a Byte, so 255 becomes -1, which is how the received payload holds
     * it: bytes(255, 255) equals byteArrayOf(-1, -1).
     */
    private fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }

    private fun touch(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        // Unlike touchAt, this then lets half a second of app time pass, so the command and its
        // reply are through before the caller checks.
        touchAt(view, fx, fy)
        idle(500)
    }

    /** Opens the card's picker, scrolls it to [item] and confirms. */
    private fun pick(card: SelectCard, item: String) {
        // The card's header opens the picker dialog. The picker and its confirm button are looked
        // up in that dialog, not in the activity.
        card.header.performClick()
        idle(300)
        val picker = dialog()!!.findViewById<NumberPicker>(R.id.options1)
        // Sets the index of item among the shown labels directly, without scrolling; confirm is
        // then clicked with that value selected.
        picker.value = picker.displayedValues.indexOf(item)
        dialog()!!.findViewById<View>(R.id.tv_confirm).performClick()
        idle(300)
    }

    @Test
    fun batteryChargingAndBothBuds() {
        openDashboard()
        val card = find<BatteryAndTipsCard>(R.id.card_battery_and_tip)!!
        val pct = { n: Int -> s(ResR.string.battery_percent, n) }
        until(what = "the config battery") { card.tvBatteryLeft.text == pct(80) }
        assertEquals(listOf(pct(70), pct(50)), listOf(card.tvBatteryRight.text, card.tvBatteryBox.text).map { "$it" })
        // A push from the earbuds, not a reply to a command, must update the card on its own.
        earbuds.pushBattery(40, 30, 20, leftCharging = true)
        until(what = "the pushed battery") { card.tvBatteryLeft.text == pct(40) }
        assertEquals(listOf(pct(30), pct(20)), listOf(card.tvBatteryRight.text, card.tvBatteryBox.text).map { "$it" })
        // Only the left bud is charging, so the left icon shows and the right one is INVISIBLE,
        // not GONE.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(card.ivChargeLeft, card.ivChargeRight).map { it.visibility })
        // A right bud reported out of the ear hides its whole battery block, while the left block
        // stays.
        earbuds.pushTws(leftOn = true, rightOn = false)
        until(what = "the right bud out") { card.clBatteryRight.visibility == View.GONE }
        assertEquals(View.VISIBLE, card.clBatteryLeft.visibility)
    }

    @Test
    fun equalizerPresetPrevAndNext() {
        openDashboard()
        val card = find<EqualizerCard>(R.id.card_equalizer)!!
        val title = card.findViewById<TextView>(R.id.tv_equalizer)
        until(what = "the config preset") { title.text == s(ResR.string.equalizer_rock) }
        card.findViewById<View>(R.id.iv_next).performClick()
        until(what = "relax on the earbuds") { earbuds.eq == 1 }
        assertArrayEquals(bytes(1, 1, 60, 60, 60, 60, 70, 80, 80), last(0x02))
        // On S2 a preset also turns the space sound off
        until(what = "space sound off") { earbuds.received.any { it.first == 0x03 } }
        assertArrayEquals(bytes(0, 0), last(0x03))
        idle(300)
        assertEquals(s(ResR.string.equalizer_relax), title.text)
        // Previous from relax goes back to rock, which is recorded as 0.
        card.findViewById<View>(R.id.iv_previous).performClick()
        until(what = "rock on the earbuds") { earbuds.eq == 0 }
        assertEquals(s(ResR.string.equalizer_rock), title.text)
    }

    @Test
    fun customEqualizerEditAndSave() {
        openDashboard()
        // Back from the first preset to the custom one, then edit it
        find<EqualizerCard>(R.id.card_equalizer)!!.findViewById<View>(R.id.iv_previous).performClick()
        until(what = "custom on the earbuds") { earbuds.eq == 255 }
        click(R.id.iv_edit)
        assertTrue(currentFragment() is EditEqualizerFragment)
        // Drag the last band (15k) to the top
        touch(find<EqualizerView>(R.id.equalizer_editor)!!, 0.99f, 0f)
        // x at 0.99 stays inside the view on the last band, and y at 0 is its top. The drag is
        // sent live, before any save, as point 120 for band index 6.
        until(what = "the live curve") { earbuds.eqPoints[6] == 120 }
        // Clearing the log drops the live drag commands, so the 0x02 found next can only come from
        // the save.
        earbuds.received.clear()
        click(R.id.tv_save)
        until(what = "the saved curve") { earbuds.received.any { it.first == 0x02 } }
        // 255 twice marks the custom curve, followed by six untouched bands at 60 and the dragged
        // band at 120.
        assertArrayEquals(bytes(255, 255, 60, 60, 60, 60, 60, 60, 120), last(0x02))
        idle(500)
        assertFalse(currentFragment() is EditEqualizerFragment)
        // The next visit opens on the saved curve
        click(R.id.iv_edit)
        // The editor's levels are a tenth of the saved points: 60 gives 6 and 120 gives 12.
        assertEquals(listOf(6, 6, 6, 6, 6, 6, 12), find<EqualizerView>(R.id.equalizer_editor)!!.levelList)
    }

    @Test
    fun volumeBalance() {
        openDashboard()
        val card = find<VolumeBalanceCard>(R.id.card_volume_balance)!!
        // The switch is touched rather than set in code, so it goes through the same touch
        // handling a finger would.
        touch(card.switchBtn)
        until(what = "balance on") { earbuds.balanceOn == 1 }
        assertArrayEquals(bytes(1, 0), last(0x04))
        // Dragged to the right end: S2's maximum is 32
        assertTrue(card.balanceSeekBar.isShown)
        touch(card.balanceSeekBar, 1f)
        until(what = "the balance level") { earbuds.balanceLevel == 32 }
        idle(300)
        // Once the reply comes back, the card's own state must follow: checked, at level 32.
        assertEquals(true to 32, card.isChecked to card.level)
        // The middle of the bar is the middle level
        touch(card.balanceSeekBar)
        // The middle of the bar gives half of 32, which is 16.
        until(what = "the middle level") { earbuds.balanceLevel == 16 }
    }

    @Test
    fun volumeRestrict() {
        openDashboard()
        val card = find<RestrictVolumeCard>(R.id.card_restrict_volume)!!
        touch(card.switchBtn)
        until(what = "restrict on") { earbuds.restrictOn == 1 }
        assertArrayEquals(bytes(1, 0), last(0x06))
        assertTrue(card.volumeLimitSeekBar.isShown)
        // The right end of this bar is restriction type 2, and the card labels it restrict_92.
        touch(card.volumeLimitSeekBar, 1f)
        until(what = "the 92 dB restriction") { earbuds.restrictType == 2 }
        idle(300)
        assertEquals(s(ResR.string.restrict_92), card.restrictView.text)
        assertEquals(2, card.level)
    }

    @Test
    fun spaceSound() {
        openDashboard()
        val card = find<SpaceSoundCard>(R.id.card_space_sound)!!
        touch(card.switchBtn)
        until(what = "space sound on") { earbuds.spaceOn == 1 }
        assertArrayEquals(bytes(1, 0), last(0x03))
        assertTrue(card.balanceSeekBar.isShown)
        touch(card.balanceSeekBar, 1f)
        // The level is compared with the bar's own maxProgress, not a fixed number, so the end of
        // the bar must map straight to the level sent.
        until(what = "the space level") { earbuds.spaceType == card.balanceSeekBar.maxProgress }
        idle(300)
        assertEquals(true to card.balanceSeekBar.maxProgress, card.isChecked to card.level)
    }

    @Test
    fun autoShutdownPicker() {
        openDashboard()
        val card = find<SelectCard>(R.id.card_standby)!!
        // The configuration shows selector 3 first. Picking selector 1 sends 2, so the labels and
        // the sent values don't share an index.
        until(what = "the config standby") { card.tvValue.text == s(ResR.string.shutdown_selector_3) }
        pick(card, s(ResR.string.shutdown_selector_1))
        until(what = "30 minutes") { earbuds.standby == 2 }
        assertArrayEquals(bytes(2), last(0x09))
        until(what = "the new standby shown") { card.tvValue.text == s(ResR.string.shutdown_selector_1) }
    }

    @Test
    fun wearTimeoutPicker() {
        openDashboard()
        val card = find<SelectCard>(R.id.card_wear_timeout)!!
        until(what = "the config timeout") { card.tvValue.text == s(ResR.string.timeout_selector_4) }
        pick(card, s(ResR.string.timeout_selector_1))
        // For wear timeout, selector 1 sends 3 under 0x07.
        until(what = "position 3") { earbuds.wearTimeout == 3 }
        assertArrayEquals(bytes(3), last(0x07))
        until(what = "the new timeout shown") { card.tvValue.text == s(ResR.string.timeout_selector_1) }
    }

    @Test
    fun hiResSwitch() {
        openDashboard()
        val switch = find<SwitchCompat>(R.id.hi_res_switch_btn)!!
        // On S2 the hi-res switch is shown and starts off.
        assertTrue(switch.isShown && !switch.isChecked)
        touch(switch)
        until(what = "hi-res on") { earbuds.hiRes == 1 }
        assertArrayEquals(bytes(1), last(0x0F))
        idle(300)
        assertTrue(switch.isChecked)
        // Turning hi-res off from the earbuds' side must uncheck the switch without any tap.
        earbuds.pushHiRes(false)
        until(what = "hi-res off from the earbuds") { !switch.isChecked }
    }
}

/** Game mode shows on E and Y only. */
class GameModeJobTest : AppTest() {
    override val model = Constants.Earbuds_TYPE_E

    @Test
    fun gameModeSwitch() {
        openDashboard()
        val switch = find<SwitchCompat>(R.id.game_switch_btn)!!
        assertTrue(switch.isShown)
        // touch is private to DashboardJobsTest, so the file-level touchAt is used here and until
        // does the waiting.
        touchAt(switch, 0.5f)
        until(what = "game mode on") { earbuds.gameMode == 1 }
        assertArrayEquals(byteArrayOf(1), earbuds.received.last { it.first == 0x10 }.second)
        idle(300)
        assertTrue(switch.isChecked)
        earbuds.pushGameMode(false)
        until(what = "game mode off from the earbuds") { !switch.isChecked }
    }
}

/** The sidetone card (J22): ViewUtilProduct hides it on every model the app connects to. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class SidetoneHiddenTest(override val model: String) : AppTest() {
    /**
     * Each model is wrapped in a one-element array, which holds the constructor arguments for one
     * run. The name "{0}" labels each run with its model.
     */
    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun models() = listOf(
            Constants.Earbuds_TYPE_X, Constants.Earbuds_TYPE_E,
            Constants.Earbuds_TYPE_S2, Constants.Earbuds_TYPE_T20
        ).map { arrayOf<Any>(it) }
    }

    @Test
    fun sidetoneHidden() {
        // The whole add-and-connect flow runs once per model, because the card is hidden on the
        // dashboard of the connected model.
        openDashboard()
        assertEquals(View.GONE, find<View>(R.id.sidetone_sound)!!.visibility)
    }
}
