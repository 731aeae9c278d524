package com.wl.one_more

import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.GestureT7
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.earbuds_one.ui.earbuds.EarbudsVoiceFragment
import com.wl.earbuds_one.ui.find.FindEarbudsFragment
import com.wl.earbuds_one.ui.gestures.GesturesFragment
import com.wl.earbuds_one.ui.gestures.GesturesFragmentT20
import com.wl.earbuds_one.ui.gestures.GesturesFragmentT7
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.weight.SpreadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.wl.resource.R as ResR

/** Rows (positions) of a command list whose check mark shows. */
private fun RecyclerView.checkedRows() = (0 until childCount).map(::getChildAt)
    .filter { it.findViewById<View>(R.id.iv_check).visibility == View.VISIBLE }.map(::getChildAdapterPosition)

/** J11 (the S2 layout), J14 and J16 on the default stand-in. */
class GestureJobsTest : AppTest() {

    /** A tap on the shown screen's own view (the dashboard has views of the same ids). */
    private fun tap(id: Int) {
        val view = currentFragment()!!.requireView().findViewById<View>(id)
        // performClick fires even on a disabled view, so this assert keeps the test to taps a user
        // could make.
        assertTrue(view.isEnabled)
        view.performClick()
        idle(500)
    }

    @Test
    fun gesturesOnTheDefaultModels() {
        openDashboard()
        // The left bud's picture on the dashboard opens the gesture screen.
        click(R.id.iv_earbuds_left)
        until(what = "the gesture screen") { currentFragment() is GesturesFragment }
        val list = find<RecyclerView>(R.id.rv_item)!!
        until(what = "the long-press list") { list.childCount >= 3 }
        list.getChildAt(2).performClick()
        until(what = "the gesture at the earbuds") { earbuds.gestures[3 to 0] == Gesture.MAC.value }
        until(what = "the earbuds' reply") { CurrentDeviceManager.gestureState.leftLong == Gesture.MAC }
        idle(200)
        // Only that row carries the check mark.
        assertEquals(listOf(2), list.checkedRows())
    }

    @Test
    fun findTheEarbuds() {
        openDashboard()
        click(R.id.cl_find_earbuds)
        until(what = "the find screen") { currentFragment() is FindEarbudsFragment }
        val left = find<SpreadView>(R.id.spread_left)!!
        val right = find<SpreadView>(R.id.spread_right)!!
        tap(R.id.iv_earbuds_left)
        // The volume warning comes first; playing confirms it
        val notice = ShadowDialog.getShownDialogs().last {
            it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text == app.getString(ResR.string.volume_notice)
        }
        notice.findViewById<View>(R.id.tv_confirm).performClick()
        until(what = "the left bud ringing") { earbuds.leftFind == Find.FIND_ON.value && left.isPlay }
        tap(R.id.iv_earbuds_right)
        until(what = "the right bud ringing") { earbuds.rightFind == Find.FIND_ON.value && right.isPlay }
        // The same bud again, after the half second its taps are debounced by (in real time)
        Thread.sleep(600)
        tap(R.id.iv_earbuds_left)
        until(what = "the left bud stopped") { earbuds.leftFind == Find.FIND_OFF.value && !left.isPlay }
        // Stopping one bud leaves the other ringing.
        assertTrue(right.isPlay)
    }

    @Test
    fun voicePromptLanguageAndVolume() {
        openDashboard()
        click(R.id.cl_voice_hint)
        until(what = "the voice screen") { currentFragment() is EarbudsVoiceFragment }
        val list = find<RecyclerView>(R.id.rv_item)!!
        // There are two languages, and the second row is English.
        until(what = "the languages") { list.childCount == 2 }
        list.getChildAt(1).performClick()
        until(what = "English at the earbuds") { earbuds.voice == Voice.ENGLISH.value }
        // The user drags the volume to 6
        val seekBar = find<SeekBar>(R.id.seekbar)!!
        // Setting progress in code reports fromUser as false, so the listener's start and stop
        // tracking calls are made around it, as a drag would make them.
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 6
        drag.onStopTrackingTouch(seekBar)
        // The voice is checked again, so sending the volume must not reset the chosen language.
        until(what = "the volume at the earbuds") { earbuds.voiceVolume == 6 && earbuds.voice == Voice.ENGLISH.value }
        until(what = "the earbuds' reply") { CurrentDeviceManager.voiceState.volume == 6 }
        idle(200)
        assertEquals(6, seekBar.progress)
        // The radio buttons show English selected.
        assertEquals(listOf(false, true), (0..1).map { list.getChildAt(it).findViewById<RadioButton>(R.id.radio_btn).isChecked })
    }
}

/** J12: the per-function switches of E and Y. */
class GesturesT7JobTest : AppTest() {
    /**
     * On E, the right bud opens the T7 gesture screen with its per-function switches.
     */
    override val model = Constants.Earbuds_TYPE_E

    @Test
    fun gesturesOnTheT7Models() {
        openDashboard()
        click(R.id.iv_earbuds_right)
        until(what = "the T7 gesture screen") { currentFragment() is GesturesFragmentT7 }
        // The screen first queries the switches with an empty 0x05 payload, and the switch becomes
        // enabled once the reply comes back.
        until(what = "the switch query") { earbuds.received.any { it.first == 0x05 && it.second.isEmpty() } }
        val switch = find<View>(R.id.va_menu)!!.findViewById<SwitchCompat>(R.id.switch_btn)
        until(what = "the right bud's switches") { switch.isEnabled && !switch.isChecked }
        // A tap: pressed while it clicks
        switch.isPressed = true
        switch.performClick()
        // Cleared again, as lifting the finger would.
        switch.isPressed = false
        // Key 1 to VA is the right bud, the side tapped on the dashboard. The left bud's key, 0 to
        // VA, must stay unset.
        until(what = "the switch at the earbuds") { earbuds.gesturesT7[1 to GestureT7.VA.value] == 1 }
        until(what = "the earbuds' reply") { CurrentDeviceManager.gestureT7State.vaRight?.isSwitch == true }
        idle(200)
        assertTrue(switch.isChecked)
        assertEquals(null, earbuds.gesturesT7[0 to GestureT7.VA.value])
    }
}

/** J13: the T20's own triple-press list. */
class GesturesT20JobTest : AppTest() {
    override val model = Constants.Earbuds_TYPE_T20

    @Test
    fun gesturesOnTheT20() {
        openDashboard()
        click(R.id.cl_gesture)
        until(what = "the T20 gesture screen") { currentFragment() is GesturesFragmentT20 }
        val triple = find<RecyclerView>(R.id.triple_item)!!
        until(what = "the triple-press list") { triple.visibility == View.VISIBLE && triple.childCount > 0 }
        // The user scrolls the list to its third row and taps it
        triple.scrollToPosition(2)
        // scrollToPosition only requests a layout, so the view holder exists only after the looper
        // has run it.
        until(what = "the third row") { triple.findViewHolderForAdapterPosition(2) != null }
        triple.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The triple press is stored under key 2 to 0.
        until(what = "the gesture at the earbuds") { earbuds.gestures[2 to 0] == Gesture.LAST_REPLY.value }
        until(what = "the earbuds' reply") { CurrentDeviceManager.gestureState.leftTriple == Gesture.LAST_REPLY }
        idle(200)
        assertEquals(listOf(2), triple.checkedRows())
        // A fixed row then sets the long press, not the triple press just chosen
        currentFragment()!!.requireView().findViewById<View>(R.id.cl_single_click).performClick()
        // SINGLE_CLICK is written to the long-press key 3 to 0, while key 2 to 0 keeps LAST_REPLY.
        until(what = "the long press at the earbuds") { earbuds.gestures[3 to 0] == Gesture.SINGLE_CLICK.value }
        assertEquals(Gesture.LAST_REPLY.value, earbuds.gestures[2 to 0])
    }
}
