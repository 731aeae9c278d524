/*
 * Shows and edits the per-ear gesture switches for a T7 earbud. A pair of radio buttons picks the
 * left or right ear, and that choice decides which half of GestureT7State the eight menu rows
 * display and which earbuds type setGesturesSwitch receives. Device observers feed in online,
 * battery, TWS and gesture state: gesture updates replace currentGestureT7 and are redrawn by
 * updateMenuSwitch, while updateStatus dims and locks the rows when the chosen ear is not
 * connected. Switching ears crossfades the two earbud images. setArguments must run before
 * initView so that fromLeft is known when initFrom presets the right-ear state.
 */
package com.wl.earbuds_one.ui.gestures

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.widget.CompoundButton
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setGesturesSwitch
import com.wl.earbuds_one.bluetooth.earbuds.setGesturesT7Find
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.GestureT7State
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.eumn.GestureT7
import com.wl.earbuds_one.databinding.FragmentGesturesT7Binding
import com.wl.earbuds_one.utils.generatePressCommandData
import com.wl.earbuds_one.utils.loadEarbudsLeftSmallResByProduct
import com.wl.earbuds_one.utils.loadEarbudsRightSmallResByProduct
import com.wl.earbuds_one.utils.setAnimateAlpha
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class GesturesFragmentT7 : BaseFragment<GesturesViewModel, FragmentGesturesT7Binding>() {

    companion object {
        fun newInstance(): GesturesFragmentT7 {
            return GesturesFragmentT7()
        }
    }

    /**
     * Defaults to the left ear and is changed only by setArguments reading "from_left".
     */
    private var fromLeft = true  //左耳 右耳

    /**
     * True only when the page opens on the right ear. The first right-check event then consumes it
     * instead of playing the slide, because initFrom already put the right image at full alpha. It
     * flips back to false so that later right selections animate.
     */
    private var initFlag = false

    /**
     * initFrom runs first so the view-model alphas and checked flags are set when the binding
     * receives the view-model; setGesturesT7Find is called only after the switch listeners are
     * attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initFrom() //前期操作
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initTitle() //标题栏-菜单栏
        appendDescText() //附加描述文字
        initProductRes() //耳机模型 icon
        addButtonListener() //添加按钮监听事件
        setGesturesT7Find()
    }

    private fun initFrom() {
        mlog("fromLeft: $fromLeft")
        // The left-ear case changes nothing here and keeps the view-model's own values.
        if (!fromLeft) {
            initFlag = true
            //右耳 选中 alpha = 1;  左耳 未选中 alpha=0;
            mViewModel.leftAlpha.set(0F)
            mViewModel.rightAlpha.set(1F)
            mViewModel.leftChecked.set(false)
            mViewModel.rightChecked.set(true)
        }
    }

    /**
     * Widths are read once, when this set is first used, and the offsets are reused on every later
     * start. If the views had not been laid out yet, the width is 0 and only the fade remains.
     * With a 120 px image, the left view slides from -120 to 0 while fading in, and the right view
     * slides from 0 to 120 while fading out.
     */
    private val mLeftAnimatorSet by lazy {
        val set = AnimatorSet()

        val rightView = mDatabind.ivEarbudsRight
        val leftView = mDatabind.ivEarbudsLeft

        val leftAlpha = ObjectAnimator.ofFloat(leftView, "alpha", 0F, 1F) //alpha
        val leftTranslationX = ObjectAnimator.ofFloat(leftView, "translationX", -leftView.width.toFloat(), 0F) //translationX

        val rightAlpha = ObjectAnimator.ofFloat(rightView, "alpha", 1F, 0F) //alpha
        val rightTranslationX = ObjectAnimator.ofFloat(rightView, "translationX", 0F, rightView.width.toFloat()) //translationX

        // All four animators start and run together as one step.
        set.play(rightAlpha).with(rightTranslationX).with(leftAlpha).with(leftTranslationX)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Keeps the view-model's alpha fields matching what the animation left on screen.
            override fun onAnimationEnd(animation: Animator) {
                mViewModel.leftAlpha.set(1F)
                mViewModel.rightAlpha.set(0F)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })

        set
    }

    /**
     * Mirror of the left set: the right image enters from +width and the left image leaves toward
     * -width, with the same one-time width capture.
     */
    private val mRightAnimatorSet by lazy {
        val set = AnimatorSet()

        val rightView = mDatabind.ivEarbudsRight
        val leftView = mDatabind.ivEarbudsLeft
        val rightAlpha = ObjectAnimator.ofFloat(rightView, "alpha", 0F, 1F) //alpha
        val rightTranslationX = ObjectAnimator.ofFloat(rightView, "translationX", rightView.width.toFloat(), 0F) //toLeft

        val leftAlpha = ObjectAnimator.ofFloat(leftView, "alpha", 1F, 0F) //alpha
        val leftTranslationX = ObjectAnimator.ofFloat(leftView, "translationX", 0F, -leftView.width.toFloat()) //translationX

        set.play(rightAlpha).with(rightTranslationX).with(leftAlpha).with(leftTranslationX)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                mViewModel.rightAlpha.set(1F)
                mViewModel.leftAlpha.set(0F)
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        set
    }

    /**
     * The duration is set before each start, so both directions always take 400 ms.
     */
    private fun startLeftAnim() {
        mLeftAnimatorSet.duration = 400
        mLeftAnimatorSet.start()
    }

    private fun startRightAnim() {
        mRightAnimatorSet.duration = 400
        mRightAnimatorSet.start()
    }

    /**
     * The close action returns to the previous screen through safeNav.
     */
    private fun initTitle() {
        val toolbar = mDatabind.toolbar.toolbar
        toolbar.initClose(getString(R.string.earbuds_operation)) {
            safeNav {
                (this@GesturesFragmentT7).nav().navigateUp()
            }
        }
    }

    private val data by lazy {
        generatePressCommandData(requireContext())
    }

    /**
     * Holds the latest gesture state. It starts empty, is replaced on each observer update and is
     * read by updateMenuSwitch for whichever ear is checked.
     */
    private var currentGestureT7 = GestureT7State()

    private fun initProductRes() {
        // The earbud images are replaced only when a current device exists; otherwise the layout's
        // own images stay.
        if (CurrentDeviceManager.onemDevice != null) {
            mDatabind.ivEarbudsLeft.setImageResource(loadEarbudsLeftSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
            mDatabind.ivEarbudsRight.setImageResource(loadEarbudsRightSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
        }
    }

    /**
     * Read here rather than in initView so fromLeft is already set when the view is created. A
     * null bundle or a missing key keeps the left ear.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            fromLeft = args.getBoolean("from_left", true)
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
        CurrentDeviceManager.observeBatteryState(viewLifecycleOwner, ::onBatteryChange)
        CurrentDeviceManager.observeTwsState(viewLifecycleOwner, ::onTwsChange)
        CurrentDeviceManager.observeGestureT7State(viewLifecycleOwner, ::onGestureChange)
    }

    private fun onOnlineChange(isOnline: Boolean) {
        mlog("isOnline: $isOnline")
        // Losing the connection leaves this page, since no switch could be sent.
        if (!isOnline) {
            safeNav {
                (this@GesturesFragmentT7).nav().navigateUp()
            }
        }
    }

    /**
     * The battery value itself is unused; the change only triggers a recheck against
     * CurrentDeviceManager's current state.
     */
    private fun onBatteryChange(batteryState: BatteryState) {
        updateStatus()
    }

    private fun onTwsChange(twsState: TwsState) {
        updateStatus()
    }

    private fun onGestureChange(gestureT7State: GestureT7State) {
        // The incoming state is combined with the previous one through copyBeanValue, and the
        // result replaces it before the rows are redrawn.
        currentGestureT7 = gestureT7State.copyBeanValue(currentGestureT7)
        updateMenuSwitch()
    }

    inner class ProxyClick {
        /**
         * Acts only on becoming checked. Unchecking the other button by hand fires that button's
         * listener with false, which it ignores. The labels and the lock state change before the
         * animation, and the switches are refreshed last for the new side.
         */
        val onLeftCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mDatabind.rbRight.isChecked = false
                changeMenuText()
                updateStatus()
                startLeftAnim()
                updateMenuSwitch()
            }
        }

        val onRightCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mDatabind.rbLeft.isChecked = false
                changeMenuText()
                updateStatus()
                // When the page opened on the right, the first check only clears the flag, because
                // the images are already in their right-ear positions.
                if (!initFlag) {
                    startRightAnim()
                } else {
                    initFlag = !initFlag
                }
                updateMenuSwitch()
            }
        }
    }

    /**
     * The same two rows mean different actions per ear: volume down and previous song on the left,
     * volume up and next song on the right. They still send one id each (VOLUME_UP_DOWN,
     * PRE_NEXT_SONG), and earbudsType tells the ears apart.
     */
    private fun changeMenuText() {
        if (mDatabind.rbLeft.isChecked) {
            mDatabind.volumeSoundMenu.setMenuName(getString(R.string.command_volume_down))
            mDatabind.nextPreSound.setMenuName(getString(R.string.pre_song))
        } else if (mDatabind.rbRight.isChecked) {
            mDatabind.volumeSoundMenu.setMenuName(getString(R.string.command_volume_up))
            mDatabind.nextPreSound.setMenuName(getString(R.string.next_song))
        }
    }

    /**
     * The hold times are appended to the long-press label, giving the label text followed by "3s"
     * for power on.
     */
    private fun appendDescText() {
        mDatabind.powerOnMenu.setMenuDesc(getString(R.string.gesture_long_press) + "3s")
        mDatabind.powerOffMenu.setMenuDesc(getString(R.string.gesture_long_press) + "5s")
        mDatabind.volumeSoundMenu.setMenuDesc(getString(R.string.gesture_long_press) + "2s")
        mDatabind.refuseCallMenu.setMenuDesc(getString(R.string.gesture_long_press) + "2s")
    }

    /**
     * The rows are repainted from the checked ear's fields; for the volume and song rows, the left
     * side reads volumeDownLeft and preSongLeft, and the right side reads volumeUpRight and
     * nextSongRight.
     */
    private fun updateMenuSwitch() {
        if (mDatabind.rbLeft.isChecked) {
            mDatabind.powerOnMenu.setChecked(currentGestureT7.powerOnLeft!!.isSwitch)
            mDatabind.powerOffMenu.setChecked(currentGestureT7.powerOffLeft!!.isSwitch)
            mDatabind.playPauseMenu.setChecked(currentGestureT7.pausePlayLeft!!.isSwitch)
            mDatabind.volumeSoundMenu.setChecked(currentGestureT7.volumeDownLeft!!.isSwitch)
            mDatabind.nextPreSound.setChecked(currentGestureT7.preSongLeft!!.isSwitch)
            mDatabind.vaMenu.setChecked(currentGestureT7.vaLeft!!.isSwitch)
            mDatabind.callAcMenu.setChecked(currentGestureT7.anHuLeft!!.isSwitch)
            mDatabind.refuseCallMenu.setChecked(currentGestureT7.rejectLeft!!.isSwitch)
        } else {
            mDatabind.powerOnMenu.setChecked(currentGestureT7.powerOnRight!!.isSwitch)
            mDatabind.powerOffMenu.setChecked(currentGestureT7.powerOffRight!!.isSwitch)
            mDatabind.playPauseMenu.setChecked(currentGestureT7.pausePlayRight!!.isSwitch)
            mDatabind.volumeSoundMenu.setChecked(currentGestureT7.volumeUpRight!!.isSwitch)
            mDatabind.nextPreSound.setChecked(currentGestureT7.nextSongRight!!.isSwitch)
            mDatabind.vaMenu.setChecked(currentGestureT7.vaRight!!.isSwitch)
            mDatabind.callAcMenu.setChecked(currentGestureT7.anHuRight!!.isSwitch)
            mDatabind.refuseCallMenu.setChecked(currentGestureT7.rejectRight!!.isSwitch)
        }
    }

    /**
     * An ear counts as usable only if the device is online and that ear is on. Example: with the
     * right ear chosen, the device online and isRightOn false, both sections fade to 0.4 and all
     * eight switches are disabled.
     */
    private fun updateStatus() {
        val isOnline = CurrentDeviceManager.isOnline
        val twsState = CurrentDeviceManager.twsState
        if (mDatabind.rbLeft.isChecked) {
            val isLeftOn = twsState.isLeftOn && isOnline
            mDatabind.clMusicPress.setAnimateAlpha(if (isLeftOn) 1F else .4F, true)
            mDatabind.clCallPress.setAnimateAlpha(if (isLeftOn) 1F else .4F, true)
            disableAllSwitchClick(!isLeftOn)
        } else {
            val isRightOn = twsState.isRightOn && isOnline
            mDatabind.clMusicPress.setAnimateAlpha(if (isRightOn) 1F else .4F, true)
            mDatabind.clCallPress.setAnimateAlpha(if (isRightOn) 1F else .4F, true)
            disableAllSwitchClick(!isRightOn)
        }
    }

    /**
     * Every caller passes an explicit value, so the default is not relied on.
     */
    private fun disableAllSwitchClick(isDisable: Boolean = true) {
        mDatabind.powerOnMenu.disableSwitch(isDisable)
        mDatabind.powerOffMenu.disableSwitch(isDisable)
        mDatabind.playPauseMenu.disableSwitch(isDisable)
        mDatabind.volumeSoundMenu.disableSwitch(isDisable)
        mDatabind.nextPreSound.disableSwitch(isDisable)
        mDatabind.vaMenu.disableSwitch(isDisable)
        mDatabind.callAcMenu.disableSwitch(isDisable)
        mDatabind.refuseCallMenu.disableSwitch(isDisable)
    }

    /**
     * Each row sends its own GestureT7 id together with its new checked state; the ear is resolved
     * when the switch is sent.
     */
    private fun addButtonListener() {
        mDatabind.powerOnMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.POWER_ON.value)
        }

        mDatabind.powerOffMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.POWER_OFF.value)
        }

        mDatabind.playPauseMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.PAUSE_PLAY.value)
        }

        mDatabind.volumeSoundMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.VOLUME_UP_DOWN.value)
        }

        mDatabind.nextPreSound.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.PRE_NEXT_SONG.value)
        }

        mDatabind.vaMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.VA.value)
        }

        mDatabind.callAcMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.AN_HU.value)
        }

        mDatabind.refuseCallMenu.setListener { isChecked, view ->
            setSwitchCommand(isChecked, GestureT7.REJECT.value)
        }
    }

    /**
     * The ear is read at send time, with 0 for left and 1 for right. Example: with the right ear
     * checked and the VA row turned on, this calls setGesturesSwitch(1, GestureT7.VA.value, true).
     */
    private fun setSwitchCommand(isChecked: Boolean, menuId: Int) {
        val earbudsType = if (mDatabind.rbLeft.isChecked) 0 else 1
        setGesturesSwitch(earbudsType, menuId, isChecked)
    }
}
