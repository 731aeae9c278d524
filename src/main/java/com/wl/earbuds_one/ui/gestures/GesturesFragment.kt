/*
 * Lets the user choose what each earbud does on long press and, for one model, on triple and four
 * presses, and hands each choice to setGesture. Three GestureCommandAdapter lists start from the
 * stored GestureState in CurrentDeviceManager, and a tap on a row is sent only if the device is
 * online and the selected side's earbud is on. The left and right radio listeners in ProxyClick
 * pick which side's gestures the lists show, set currentOperation, refresh the long-press panel's
 * alpha and cross-fade the earbud images with two lazily built animator sets. Observers keep the
 * lists and panel in step with gesture, battery and TWS updates, and leave the screen when the
 * device goes offline. The starting side comes from the "from_left" argument, read in setArguments
 * and applied by initFrom at the start of initView.
 */
package com.wl.earbuds_one.ui.gestures

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setGesture
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.GestureCommandBean
import com.wl.earbuds_one.data.model.entity.GestureState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.eumn.Gesture
import com.wl.earbuds_one.data.model.eumn.Operation
import com.wl.earbuds_one.databinding.FragmentGesturesBinding
import com.wl.earbuds_one.ui.adapter.GestureCommandAdapter
import com.wl.earbuds_one.utils.generatePressCommandData
import com.wl.earbuds_one.utils.generateTripleCommandData
import com.wl.earbuds_one.utils.loadEarbudsLeftSmallResByProduct
import com.wl.earbuds_one.utils.loadEarbudsRightSmallResByProduct
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.setAnimateAlpha
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Screen state is split between fromLeft, initFlag and currentOperation here and the leftAlpha,
 * rightAlpha, leftChecked and rightChecked fields of GesturesViewModel, which the binding reads.
 */
class GesturesFragment : BaseFragment<GesturesViewModel, FragmentGesturesBinding>() {
    companion object {
        fun newInstance() = GesturesFragment()
    }

    /**
     * Side selected on entry. It stays true unless the arguments carry from_left = false, and only
     * initFrom reads it.
     */
    private var fromLeft: Boolean = true

    /**
     * Rows for the long-press list, built on first use because requireContext() needs the fragment
     * to be attached.
     */
    private val data: List<GestureCommandBean> by lazy {
        generatePressCommandData(requireContext())
    }

    private val mCommandAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(data).apply {
            // Guard order for every row tap: ignore it when offline, then ignore it when the
            // checked side's earbud is not on, and only then record and send the choice.
            setOnItemClickListener { adapter, _: View, position: Int ->
                if (!CurrentDeviceManager.isOnline()) {
                    return@setOnItemClickListener
                }
                val twsState = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                    return@setOnItemClickListener
                }
                if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                    return@setOnItemClickListener
                }
                // If neither radio button is checked, currentOperation keeps its previous value
                // and the gesture is sent for that operation.
                currentGesture = data[position].gesture
                if (mDatabind.rbLeft.isChecked) {
                    currentOperation = Operation.LEFT_LONG
                }
                if (mDatabind.rbRight.isChecked) {
                    currentOperation = Operation.RIGHT_LONG
                }
                setGesture(currentOperation, currentGesture)
            }

            // Seeds the adapter's currentGesture from the stored state field that matches
            // currentOperation. For example, with LEFT_LONG it takes gestureState.leftLong. The
            // when lists every Operation value, so each case yields a gesture.
            currentGesture = when (currentOperation) {
                Operation.LEFT_SINGLE -> CurrentDeviceManager.gestureState.leftSingle
                Operation.LEFT_DOUBLE -> CurrentDeviceManager.gestureState.leftDouble
                Operation.LEFT_TRIPLE -> CurrentDeviceManager.gestureState.leftTriple
                Operation.LEFT_LONG -> CurrentDeviceManager.gestureState.leftLong
                Operation.RIGHT_SINGLE -> CurrentDeviceManager.gestureState.rightSingle
                Operation.RIGHT_DOUBLE -> CurrentDeviceManager.gestureState.rightDouble
                Operation.RIGHT_TRIPLE -> CurrentDeviceManager.gestureState.rightTriple
                Operation.RIGHT_LONG -> CurrentDeviceManager.gestureState.rightLong
                Operation.LEFT_FOUR -> CurrentDeviceManager.gestureState.leftFour
                Operation.RIGHT_FOUR -> CurrentDeviceManager.gestureState.rightFour
            }
        }
    }

    /**
     * Rows for the triple-press and four-press lists, also built on first use.
     */
    private val dataTriple: List<GestureCommandBean> by lazy {
        generateTripleCommandData(requireContext())
    }

    /**
     * Same guard-and-send flow as mCommandAdapter, but rows come from dataTriple and a tap sets
     * the checked side's TRIPLE operation.
     */
    private val mCommandTripleAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(dataTriple).apply {
            setOnItemClickListener { adapter, _: View, position: Int ->
                if (!CurrentDeviceManager.isOnline()) {
                    return@setOnItemClickListener
                }
                val twsState = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                    return@setOnItemClickListener
                }
                if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                    return@setOnItemClickListener
                }
                currentGesture = dataTriple[position].gesture
                if (mDatabind.rbLeft.isChecked) {
                    currentOperation = Operation.LEFT_TRIPLE
                }
                if (mDatabind.rbRight.isChecked) {
                    currentOperation = Operation.RIGHT_TRIPLE
                }
                setGesture(currentOperation, currentGesture)
            }

            currentGesture = when (currentOperation) {
                Operation.LEFT_SINGLE -> CurrentDeviceManager.gestureState.leftSingle
                Operation.LEFT_DOUBLE -> CurrentDeviceManager.gestureState.leftDouble
                Operation.LEFT_TRIPLE -> CurrentDeviceManager.gestureState.leftTriple
                Operation.LEFT_LONG -> CurrentDeviceManager.gestureState.leftLong
                Operation.RIGHT_SINGLE -> CurrentDeviceManager.gestureState.rightSingle
                Operation.RIGHT_DOUBLE -> CurrentDeviceManager.gestureState.rightDouble
                Operation.RIGHT_TRIPLE -> CurrentDeviceManager.gestureState.rightTriple
                Operation.RIGHT_LONG -> CurrentDeviceManager.gestureState.rightLong
                Operation.LEFT_FOUR -> CurrentDeviceManager.gestureState.leftFour
                Operation.RIGHT_FOUR -> CurrentDeviceManager.gestureState.rightFour
            }
        }
    }

    /**
     * Rows also come from dataTriple. A tap sets the checked side's FOUR operation before sending.
     */
    private val mCommandFourAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(dataTriple).apply {
            setOnItemClickListener { adapter, _: View, position: Int ->
                if (!CurrentDeviceManager.isOnline()) {
                    return@setOnItemClickListener
                }
                val twsState = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                    return@setOnItemClickListener
                }
                if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                    return@setOnItemClickListener
                }
                currentGesture = dataTriple[position].gesture
                if (mDatabind.rbLeft.isChecked) {
                    currentOperation = Operation.LEFT_FOUR
                }
                if (mDatabind.rbRight.isChecked) {
                    currentOperation = Operation.RIGHT_FOUR
                }
                setGesture(currentOperation, currentGesture)
            }

            currentGesture = when (currentOperation) {
                Operation.LEFT_SINGLE -> CurrentDeviceManager.gestureState.leftSingle
                Operation.LEFT_DOUBLE -> CurrentDeviceManager.gestureState.leftDouble
                Operation.LEFT_TRIPLE -> CurrentDeviceManager.gestureState.leftTriple
                Operation.LEFT_LONG -> CurrentDeviceManager.gestureState.leftLong
                Operation.RIGHT_SINGLE -> CurrentDeviceManager.gestureState.rightSingle
                Operation.RIGHT_DOUBLE -> CurrentDeviceManager.gestureState.rightDouble
                Operation.RIGHT_TRIPLE -> CurrentDeviceManager.gestureState.rightTriple
                Operation.RIGHT_LONG -> CurrentDeviceManager.gestureState.rightLong
                Operation.LEFT_FOUR -> CurrentDeviceManager.gestureState.leftFour
                Operation.RIGHT_FOUR -> CurrentDeviceManager.gestureState.rightFour
            }
        }
    }

    /**
     * Operation the next setGesture call targets. The adapters are lazy, so their when blocks read
     * this field on first access, after it has been initialised.
     */
    private var currentOperation: Operation = Operation.LEFT_LONG
    /**
     * initFrom runs first so the right-side preset values are in the view model before the binding
     * receives the view model and the click proxy. initRv then builds the adapters.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initFrom()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initTitle()

        initRv()
        initProductRes()

    }

    /**
     * The toolbar's close action navigates up, wrapped in safeNav.
     */
    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(
            getString(com.wl.resource.R.string.earbuds_operation)
        ) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    /**
     * Reads from_left as soon as arguments are attached, before initView runs. Null arguments
     * leave fromLeft at true.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            fromLeft = it.getBoolean("from_left", true)
        }
    }

    /**
     * Earbud images are chosen by the connected device's color and are set only when onemDevice is
     * non-null.
     */
    private fun initProductRes() {
        if (CurrentDeviceManager.onemDevice != null) {
            mDatabind.ivEarbudsLeft.setImageResource(
                loadEarbudsLeftSmallResByProduct(CurrentDeviceManager.onemDevice!!.color)
            )
            mDatabind.ivEarbudsRight.setImageResource(
                loadEarbudsRightSmallResByProduct(CurrentDeviceManager.onemDevice!!.color)
            )
        }

        // Only the device whose name matches this string shows the triple list and the four-press
        // block. All other devices also dim the triple-click block to 0.7 and hide both.
        if (CurrentDeviceManager.name == "OpenRock Link 20") {
            mDatabind.clSingleClick.alpha = 0.7f
            mDatabind.clDoubleClick.alpha = 0.7f
            mDatabind.clTripleClick.alpha = 1f
            mDatabind.tvCommandTriple.gone()
            mDatabind.tvCommandFour.gone()
            mDatabind.tripleItem.visible()
            mDatabind.clFourPress.visible()
        } else {
            mDatabind.clSingleClick.alpha = 0.7f
            mDatabind.clDoubleClick.alpha = 0.7f
            mDatabind.clTripleClick.alpha = 0.7f
            mDatabind.tripleItem.gone()
            mDatabind.clFourPress.gone()
        }
    }

    /**
     * 长按
     */
    private fun initRv() {
        // The triple and four lists get adapters only for the matching model. For other models
        // initProductRes hides their containers, so they are never shown.
        initAdapter(mDatabind.rvItem, mCommandAdapter)
        if (CurrentDeviceManager.name == "OpenRock Link 20") {
            initAdapter(mDatabind.tripleItem, mCommandTripleAdapter)
            initAdapter(mDatabind.fourItem, mCommandFourAdapter)
        }
    }

    /**
     * Shared setup for all three lists: a vertical LinearLayoutManager, a spacer decoration and no
     * item animator.
     */
    private fun initAdapter(recycleView: RecyclerView, adapterGesture: GestureCommandAdapter) {
        recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpinnerDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL, false, 0, 0).apply {
                // The divider is an unfilled rectangle used only for its size, which gives 15dp of
                // spacing between rows.
                drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // width is the RecyclerView's width at the moment this runs.
                    setSize(width, dp2px(15f))
                }
            })
            adapter = adapterGesture
            // With no item animator, changing currentGesture redraws rows without change
            // animations.
            itemAnimator = null
        }
    }

    /**
     * Only the right-side case needs work. The view model's defaults are taken as the left-side
     * state.
     */
    private fun initFrom() {
        mlog("fromLeft: $fromLeft")
        if (!fromLeft) {
            // Tells onRightCheckChange to skip the slide animation on its first checked callback,
            // because the images already start in their right-side alpha state.
            initFlag = true
            mViewModel.leftAlpha.set(0f)
            mViewModel.rightAlpha.set(1f)
            mViewModel.leftChecked.set(false)
            mViewModel.rightChecked.set(true)
        }

    }

    /**
     * All four observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
        CurrentDeviceManager.observeGestureState(viewLifecycleOwner, ::onGestureChange)
        CurrentDeviceManager.observeBatteryState(viewLifecycleOwner, ::onBatteryChange)
        CurrentDeviceManager.observeTwsState(viewLifecycleOwner, ::onTwsChange)
    }

    /**
     * Losing the connection closes the screen. Coming back online does nothing here.
     */
    private fun onOnlineChange(isOnline: Boolean) {
        mlog("isOnline: $isOnline")
        if (!isOnline) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    /**
     * Each gesture update refreshes all three lists from the side that is currently checked. The
     * right side is used whenever rbLeft is not checked.
     */
    private fun onGestureChange(gestureState: GestureState) {
        if (mDatabind.rbLeft.isChecked) {
            mCommandAdapter.currentGesture = gestureState.leftLong
            mCommandTripleAdapter.currentGesture = gestureState.leftTriple
            mCommandFourAdapter.currentGesture = gestureState.leftFour
        } else {
            mCommandAdapter.currentGesture = gestureState.rightLong
            mCommandTripleAdapter.currentGesture = gestureState.rightTriple
            mCommandFourAdapter.currentGesture = gestureState.rightFour
        }
    }

    /**
     * Battery and TWS updates both recompute the panel state. The payload is ignored because
     * updateStatus reads CurrentDeviceManager directly.
     */
    private fun onBatteryChange(batteryState: BatteryState) {
        updateStatus()
    }

    private fun onTwsChange(twsState: TwsState) {
        updateStatus()
    }

    /**
     * The long-press panel is fully opaque only when the device is online and the checked side's
     * earbud is on. Otherwise it fades to 0.4. Example: right checked, device online, right earbud
     * off gives 0.4.
     */
    private fun updateStatus() {
        val isOnline = CurrentDeviceManager.isOnline()
        val twsState = CurrentDeviceManager.twsState
        if (mDatabind.rbLeft.isChecked) {
            val isOn = twsState.isLeftOn() && isOnline
            mDatabind.clLongPress.setAnimateAlpha(if (isOn) 1f else .4f, true)
        } else {
            val isOn = twsState.isRightOn() && isOnline
            mDatabind.clLongPress.setAnimateAlpha(if (isOn) 1f else .4f, true)
        }
    }

    /**
     * Runs the left cross-fade for 400 ms. The set is built on the first call.
     */
    private fun startLeftAnim() {
        mLeftAnimatorSet.setDuration(400).start()
    }

    private fun startRightAnim() {
        mRightAnimatorSet.setDuration(400).start()
    }

    /**
     * Starts false and is set to true only by initFrom when opening on the right side.
     */
    private var initFlag = false
    /**
     * Listener holder given to the binding as click. The layout wires these to the radio buttons
     * and the gesture blocks.
     */
    inner class ProxyClick {
        /**
         * Acts only on the checked transition. Setting rbRight to false below calls
         * onRightCheckChange with isChecked false, which does nothing.
         */
        val onLeftCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The long-press list always works on the LONG operation of the chosen side, so it
                // shows that side's stored long-press gesture; the triple and four-press lists show
                // that side's too.
                currentOperation = Operation.LEFT_LONG
                mDatabind.rbRight.isChecked = false
                mCommandAdapter.currentGesture = CurrentDeviceManager.gestureState.leftLong
                mCommandTripleAdapter.currentGesture = CurrentDeviceManager.gestureState.leftTriple
                mCommandFourAdapter.currentGesture = CurrentDeviceManager.gestureState.leftFour
                updateStatus()
                startLeftAnim()
                changeViewText()
            }
        }

        /**
         * Mirror of onLeftCheckChange for the right side. The list and panel updates run before
         * the animation decision.
         */
        val onRightCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                currentOperation = Operation.RIGHT_LONG
                mDatabind.rbLeft.isChecked = false
                mCommandAdapter.currentGesture = CurrentDeviceManager.gestureState.rightLong
                mCommandTripleAdapter.currentGesture = CurrentDeviceManager.gestureState.rightTriple
                mCommandFourAdapter.currentGesture = CurrentDeviceManager.gestureState.rightFour
                updateStatus()
                // Example: opening with from_left = false sets initFlag to true, so the first
                // checked callback flips it back to false without animating. Every later switch to
                // right runs startRightAnim.
                if (!initFlag)
                    startRightAnim()
                else
                    initFlag = !initFlag
                // Passing false selects the double-click label for the matching model.
                changeViewText(false)
            }
        }

        /**
         * Same online and earbud guards as the list taps. It sends SINGLE_CLICK for
         * currentOperation, which the radio listeners set to the side's LONG operation.
         */
        val singleClick = View.OnClickListener {
            if (!CurrentDeviceManager.isOnline()) {
                return@OnClickListener
            }
            val twsState = CurrentDeviceManager.twsState
            if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                return@OnClickListener
            }
            if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                return@OnClickListener
            }
            setGesture(currentOperation, Gesture.SINGLE_CLICK)
        }

        /**
         * Same guards, sending DOUBLE_CLICK for currentOperation.
         */
        val doubleClick = View.OnClickListener {
            if (!CurrentDeviceManager.isOnline()) {
                return@OnClickListener
            }
            val twsState = CurrentDeviceManager.twsState
            if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                return@OnClickListener
            }
            if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                return@OnClickListener
            }
            setGesture(currentOperation, Gesture.DOUBLE_CLICK)
        }

        /**
         * Same guards, sending TRIPLE_CLICK for currentOperation.
         */
        val tripleClick = View.OnClickListener {
            if (!CurrentDeviceManager.isOnline()) {
                return@OnClickListener
            }
            val twsState = CurrentDeviceManager.twsState
            if (mDatabind.rbLeft.isChecked && !twsState.isLeftOn()) {
                return@OnClickListener
            }
            if (mDatabind.rbRight.isChecked && !twsState.isRightOn()) {
                return@OnClickListener
            }
            setGesture(currentOperation, Gesture.TRIPLE_CLICK)
        }

    }

    /**
     * Only the matching model changes the label. Left shows the triple-click text and right shows
     * the double-click text in tvCommandDouble.
     */
    private fun changeViewText(isLeft: Boolean = true) {
        if (CurrentDeviceManager.name == "OpenRock Link 20") {
            if (isLeft) {
                mDatabind.tvCommandDouble.text = getString(com.wl.resource.R.string.command_triple_click)
            } else {
                mDatabind.tvCommandDouble.text = getString(com.wl.resource.R.string.command_double_click)
            }
        }
    }

    /**
     * Fades the left image in while sliding it from one width to the left back to 0, and fades the
     * right image out while sliding it one width to the right. Widths are read once, when the set
     * is first built, and reused for every later run.
     */
    private val mLeftAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val mIvEarbudsRight = mDatabind.ivEarbudsRight
            val mIvEarbudsLeft = mDatabind.ivEarbudsLeft
            val leftAlpha = ObjectAnimator.ofFloat(
                mIvEarbudsLeft,
                "alpha",
                0f, 1f
            )
            val leftTranslationX = ObjectAnimator.ofFloat(
                mIvEarbudsLeft,
                "translationX",
                -mIvEarbudsLeft.width.toFloat(), 0f
            )
            val rightAlpha = ObjectAnimator.ofFloat(
                mIvEarbudsRight,
                "alpha",
                1f, 0f
            )
            val rightTranslationX = ObjectAnimator.ofFloat(
                mIvEarbudsRight,
                "translationX",
                0f, mIvEarbudsRight.width.toFloat()
            )
            // All four animators start together, so the cross-fade and the slides share the 400 ms
            // duration set in startLeftAnim.
            play(rightAlpha).with(rightTranslationX).with(leftAlpha).with(leftTranslationX)
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                }

                // Writes the end state into the view model's alpha fields, the same fields
                // initFrom presets, so the final alpha lives in the view model as well as on the
                // views.
                override fun onAnimationEnd(animation: Animator) {
                    mViewModel.leftAlpha.set(1f)
                    mViewModel.rightAlpha.set(0f)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
    }

    /**
     * Reverse of mLeftAnimatorSet: the right image fades in from one width to the right, and the
     * left image fades out toward one width to the left.
     */
    private val mRightAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val mIvEarbudsRight = mDatabind.ivEarbudsRight
            val mIvEarbudsLeft = mDatabind.ivEarbudsLeft

            val rightAlpha = ObjectAnimator.ofFloat(
                mIvEarbudsRight,
                "alpha",
                0f, 1f
            )
            val rightTranslationX = ObjectAnimator.ofFloat(
                mIvEarbudsRight,
                "translationX",
                mIvEarbudsRight.width.toFloat(), 0f
            )
            val leftAlpha = ObjectAnimator.ofFloat(
                mIvEarbudsLeft,
                "alpha",
                1f, 0f
            )
            val leftTranslationX = ObjectAnimator.ofFloat(
                mIvEarbudsLeft,
                "translationX",
                0f, -mIvEarbudsLeft.width.toFloat()
            )

            play(rightAlpha).with(rightTranslationX).with(leftAlpha).with(leftTranslationX)
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)

                }

                // Records the right-side end state in the view model: right fully visible, left
                // hidden.
                override fun onAnimationEnd(animation: Animator) {
                    mViewModel.rightAlpha.set(1f)
                    mViewModel.leftAlpha.set(0f)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
    }
}
