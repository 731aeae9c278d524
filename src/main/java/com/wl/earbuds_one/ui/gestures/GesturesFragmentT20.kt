/*
 * Runs the per-earbud gesture settings screen. Two check buttons pick the left or right earbud,
 * and tapping a row in one of three command lists or one of three fixed buttons sends a gesture
 * assignment through setGesture. Three lazily built GestureCommandAdapter instances show the long,
 * triple and four-press slots of CurrentDeviceManager.gestureState for the checked side, and the
 * check listeners and onGestureChange keep their currentGesture in step. Each send is skipped
 * while offline or when the checked earbud is off, and updateStatus dims the press panels in the
 * same cases. The "from_left" argument, read in setArguments, decides in initFrom whether the
 * screen opens on the right earbud without its slide animation, and going offline navigates back.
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
import com.wl.earbuds_one.databinding.FragmentGesturesT20Binding
import com.wl.earbuds_one.ui.adapter.GestureCommandAdapter
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generatePressCommandData
import com.wl.earbuds_one.utils.generateTripleCommandData
import com.wl.earbuds_one.utils.loadEarbudsLeftSmallResByProduct
import com.wl.earbuds_one.utils.loadEarbudsRightSmallResByProduct
import com.wl.earbuds_one.utils.setAnimateAlpha
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Screen bound to GesturesViewModel and FragmentGesturesT20Binding. The triple and four-press
 * sections appear only when CurrentDeviceManager.name equals Constants.Earbuds_TYPE_T20.
 */
class GesturesFragmentT20 : BaseFragment<GesturesViewModel, FragmentGesturesT20Binding>() {
    companion object {
        /**
         * Builds the fragment with no arguments, so fromLeft keeps its default of true.
         */
        fun newInstance(): GesturesFragmentT20 {
            return GesturesFragmentT20()
        }
    }

    /**
     * Set only when the screen opens on the right earbud. The first right-check event consumes it
     * to skip the slide animation, then clears it.
     */
    private var initFlag: Boolean = false
    /**
     * Defaults to true. A false "from_left" argument opens the screen with the right earbud
     * already selected.
     */
    private var fromLeft: Boolean = true

    /**
     * The operation passed to setGesture. Every click path overwrites it from the checked side
     * just before sending, and the adapters read it only once, when they are first built.
     */
    private var currentOperation: Operation = Operation.LEFT_LONG

    /**
     * Rows for the long-press list, built on first access because requireContext needs the
     * fragment to be attached.
     */
    private val data: MutableList<GestureCommandBean> by lazy { generatePressCommandData(requireContext()) }
    /**
     * Long-press list adapter. A row tap sends the tapped row's gesture for LEFT_LONG or
     * RIGHT_LONG, depending on which side is checked.
     */
    private val mCommandAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(data).apply {
            this.setOnItemClickListener { adapter, view, position ->
                if (CurrentDeviceManager.isOnline()) {
                    val tws = CurrentDeviceManager.twsState
                    if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@setOnItemClickListener
                    if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@setOnItemClickListener

                    // Moves the highlight to the tapped row before the command goes out.
                    // onGestureChange later overwrites it with whatever gesture state the device
                    // reports.
                    currentGesture = this.data[position].gesture

                    // If neither side is checked, currentOperation keeps its previous value and
                    // that slot is sent.
                    if (mDatabind.rbLeft.isChecked) {
                        currentOperation = Operation.LEFT_LONG
                    }
                    if (mDatabind.rbRight.isChecked) {
                        currentOperation = Operation.RIGHT_LONG
                    }
                    setGesture(currentOperation, currentGesture)
                }
            }
            // Sets the initial highlight from the slot named by currentOperation at the moment
            // this adapter is first accessed. With the default LEFT_LONG, that is
            // gestureState.leftLong.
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
     * Rows for the triple and four-press lists. Both adapters wrap this same list instance.
     */
    private val dataTriple: MutableList<GestureCommandBean> by lazy { generateTripleCommandData(requireContext()) }

    /**
     * Triple-press list adapter. It uses the same guard and order as the long-press list, but a
     * row tap sends for LEFT_TRIPLE or RIGHT_TRIPLE.
     */
    private val mCommandTripleAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(this.dataTriple).apply {
            this.setOnItemClickListener { adapter, view, position ->
                if (CurrentDeviceManager.isOnline()) {
                    val tws = CurrentDeviceManager.twsState
                    if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@setOnItemClickListener
                    if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@setOnItemClickListener

                    currentGesture = this.data[position].gesture

                    if (mDatabind.rbLeft.isChecked) {
                        currentOperation = Operation.LEFT_TRIPLE
                    }
                    if (mDatabind.rbRight.isChecked) {
                        currentOperation = Operation.RIGHT_TRIPLE
                    }
                    setGesture(currentOperation, currentGesture)
                }
            }
            // Also seeds from currentOperation. On first access with the default LEFT_LONG, this
            // list starts on gestureState.leftLong until a check change or gesture update replaces
            // it.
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
     * Four-press list adapter. It also wraps dataTriple, and a row tap sends for LEFT_FOUR or
     * RIGHT_FOUR.
     */
    private val mCommandFourAdapter: GestureCommandAdapter by lazy {
        GestureCommandAdapter(this.dataTriple).apply {
            this.setOnItemClickListener { adapter, view, position ->
                if (CurrentDeviceManager.isOnline()) {
                    val tws = CurrentDeviceManager.twsState
                    if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@setOnItemClickListener
                    if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@setOnItemClickListener

                    currentGesture = this.data[position].gesture

                    if (mDatabind.rbLeft.isChecked) {
                        currentOperation = Operation.LEFT_FOUR
                    }
                    if (mDatabind.rbRight.isChecked) {
                        currentOperation = Operation.RIGHT_FOUR
                    }
                    setGesture(currentOperation, currentGesture)
                }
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
     * initFrom runs before the view model is bound, so the binding already holds the right-side
     * values when the screen opens from the right. initRv attaches the lists before initProductRes
     * shows or hides the T20 sections.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initFrom()
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initTitle()
        initRv()
        initProductRes()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.earbuds_operation)) {
            safeNav { nav().navigateUp() }
        }
    }

    /**
     * Reads "from_left" as soon as arguments are attached, so fromLeft is known before initView
     * runs. Null arguments leave the default in place.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            fromLeft = args.getBoolean("from_left", true)
        }
    }

    private fun initProductRes() {
        // The earbud images follow the connected device's color. With no device, the layout's own
        // images stay.
        if (CurrentDeviceManager.onemDevice != null) {
            mDatabind.ivEarbudsLeft.setImageResource(loadEarbudsLeftSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
            mDatabind.ivEarbudsRight.setImageResource(loadEarbudsRightSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
        }
        // On T20, the triple and four-press lists are shown and their summary texts hidden. Other
        // models hide both and dim the triple-click panel to 0.7, like the single and double
        // panels.
        if (CurrentDeviceManager.name == Constants.Earbuds_TYPE_T20) {
            mDatabind.clSingleClick.setAlpha(0.7f)
            mDatabind.clDoubleClick.setAlpha(0.7f)
            mDatabind.clTripleClick.setAlpha(1f)
            mDatabind.tvCommandTriple.gone()
            mDatabind.tvCommandFour.gone()
            mDatabind.tripleItem.visible()
            mDatabind.clFourPress.visible()
        } else {
            mDatabind.clSingleClick.setAlpha(0.7f)
            mDatabind.clDoubleClick.setAlpha(0.7f)
            mDatabind.clTripleClick.setAlpha(0.7f)
            mDatabind.tripleItem.gone()
            mDatabind.clFourPress.gone()
        }
    }

    /**
     * The long-press list is always wired. The triple and four lists get adapters only on T20,
     * although onGestureChange and the check listeners still create those adapter objects on other
     * models.
     */
    private fun initRv() {
        mDatabind.rvItem.apply {
            initAdapter(this, mCommandAdapter)
        }
        if (CurrentDeviceManager.name == Constants.Earbuds_TYPE_T20) {
            mDatabind.tripleItem.apply {
                initAdapter(this, mCommandTripleAdapter)
            }
            mDatabind.fourItem.apply {
                initAdapter(this, mCommandFourAdapter)
            }
        }
    }

    /**
     * Shared list setup: a vertical layout, a rectangle drawable 15 dp tall as the row divider,
     * and no item animator, so rows rebind without change animations when currentGesture changes.
     */
    private fun initAdapter(recycleView: RecyclerView, adapterGesture: GestureCommandAdapter) {
        recycleView
            .layoutManager = LinearLayoutManager(requireContext())
        val divider = SpinnerDividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL, false, 0, 0)
        val shapeDrawable = GradientDrawable()
        shapeDrawable.shape = GradientDrawable.RECTANGLE
        shapeDrawable.setSize(recycleView.width, recycleView.dp2px(15f))
        divider.setDrawable(shapeDrawable)
        recycleView.addItemDecoration(divider)
        recycleView.adapter = adapterGesture
        recycleView.itemAnimator = null
    }

    /**
     * Acts only in the right-side case. It writes the view model's alpha and check values
     * directly, giving the right earbud full opacity without animation, and arms initFlag so the
     * check listener does not replay the slide.
     */
    private fun initFrom() {
        mlog("fromLeft: $fromLeft")
        if (!fromLeft) {
            initFlag = true
            mViewModel.leftAlpha.set(0.0f)
            mViewModel.rightAlpha.set(1.0f)
            mViewModel.leftChecked.set(false)
            mViewModel.rightChecked.set(true)
        }
    }

    /**
     * All four observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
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
            safeNav { nav().navigateUp() }
        }
    }

    /**
     * Refreshes all three highlights for the checked side. Whenever the left button is not
     * checked, the right slots are used, even if neither button is checked.
     */
    private fun onGestureChange(gestureState: GestureState) {
        when {
            mDatabind.rbLeft.isChecked -> {
                mCommandAdapter.currentGesture = gestureState.leftLong
                mCommandTripleAdapter.currentGesture = gestureState.leftTriple
                mCommandFourAdapter.currentGesture = gestureState.leftFour
            }

            else -> {
                mCommandAdapter.currentGesture = gestureState.rightLong
                mCommandTripleAdapter.currentGesture = gestureState.rightTriple
                mCommandFourAdapter.currentGesture = gestureState.rightFour
            }
        }
    }

    private fun onBatteryChange(batteryState: BatteryState) {
        updateStatus()
    }

    private fun onTwsChange(tws: TwsState) {
        updateStatus()
    }

    /**
     * Sets the long, triple and four-press panels to 0.4 opacity when the checked earbud is off or
     * the device is offline, and to 1.0 otherwise. For example, left checked, online and left
     * earbud off gives 0.4. Battery changes, TWS changes and both check listeners all call it.
     */
    private fun updateStatus() {
        val isOnline = CurrentDeviceManager.isOnline()
        val tws = CurrentDeviceManager.twsState
        when {
            mDatabind.rbLeft.isChecked -> {
                val twsOn = tws.isLeftOn() && isOnline
                mDatabind.clLongPress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
                mDatabind.clTriplePress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
                mDatabind.clFourPress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
            }

            else -> {
                val twsOn = tws.isRightOn() && isOnline
                mDatabind.clLongPress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
                mDatabind.clTriplePress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
                mDatabind.clFourPress.setAnimateAlpha(if (twsOn) 1.0f else 0.4f, true)
            }
        }
    }

    /**
     * Listeners handed to the layout through the binding's click variable.
     */
    inner class ProxyClick() {
        /**
         * Unchecking the other button re-enters that button's listener with isChecked false, which
         * does nothing. This keeps the pair exclusive without looping.
         */
        val onLeftCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The fixed buttons below set that side's long-press slot, whatever list row was
                // tapped last.
                currentOperation = Operation.LEFT_LONG
                mDatabind.rbRight.isChecked = false
                mCommandAdapter.currentGesture = CurrentDeviceManager.gestureState.leftLong
                mCommandTripleAdapter.currentGesture = CurrentDeviceManager.gestureState.leftTriple
                mCommandFourAdapter.currentGesture = CurrentDeviceManager.gestureState.leftFour
                updateStatus()
                startLeftAnim()
                changeViewText(true)
            }
        }

        /**
         * Mirrors the left listener, except that the first call after opening from the right skips
         * the animation, because initFrom has already placed the earbud images.
         */
        val onRightCheckChange = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                currentOperation = Operation.RIGHT_LONG
                mDatabind.rbLeft.isChecked = false
                mCommandAdapter.currentGesture = CurrentDeviceManager.gestureState.rightLong
                mCommandTripleAdapter.currentGesture = CurrentDeviceManager.gestureState.rightTriple
                mCommandFourAdapter.currentGesture = CurrentDeviceManager.gestureState.rightFour
                updateStatus()
                if (!initFlag) {
                    startRightAnim()
                } else {
                    // Clears the flag, so every later right check animates.
                    initFlag = !initFlag
                }
                changeViewText(false)
            }
        }

        /**
         * The three fixed buttons share the row guard: online and checked earbud on. Each sends
         * one hard-coded gesture, and only that gesture argument differs between them.
         */
        val singleClick = View.OnClickListener {
            if (CurrentDeviceManager.isOnline()) {
                val tws = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@OnClickListener
                if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@OnClickListener
                currentOperation = if (mDatabind.rbLeft.isChecked) Operation.LEFT_LONG else Operation.RIGHT_LONG
                setGesture(currentOperation, Gesture.SINGLE_CLICK)
            }
        }

        val doubleClick = View.OnClickListener {
            if (CurrentDeviceManager.isOnline()) {
                val tws = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@OnClickListener
                if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@OnClickListener
                currentOperation = if (mDatabind.rbLeft.isChecked) Operation.LEFT_LONG else Operation.RIGHT_LONG
                setGesture(currentOperation, Gesture.DOUBLE_CLICK)
            }
        }

        val tripleClick = View.OnClickListener {
            if (CurrentDeviceManager.isOnline()) {
                val tws = CurrentDeviceManager.twsState
                if (mDatabind.rbLeft.isChecked && !tws.isLeftOn()) return@OnClickListener
                if (mDatabind.rbRight.isChecked && !tws.isRightOn()) return@OnClickListener
                currentOperation = if (mDatabind.rbLeft.isChecked) Operation.LEFT_LONG else Operation.RIGHT_LONG
                setGesture(currentOperation, Gesture.TRIPLE_CLICK)
            }
        }
    }

    /**
     * Fades and slides the left earbud image in from one width to its left, while the right image
     * fades and slides out by its own width, all at once. Both widths are read once, when the set
     * is first built on the first left selection.
     */
    private val mLeftAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val right = mDatabind.ivEarbudsRight
            val left = mDatabind.ivEarbudsLeft
            val leftAnimatorAlpha: ObjectAnimator = ObjectAnimator.ofFloat(left, "alpha", 0.0f, 1.0f)
            val leftAnimatorTranslationX: ObjectAnimator = ObjectAnimator.ofFloat(
                left, "translationX", -left.width.toFloat(), 0f
            )
            val rightAnimatorAlpha: ObjectAnimator = ObjectAnimator.ofFloat(right, "alpha", 1.0f, 0.0f)
            val rightAnimatorTranslationX: ObjectAnimator = ObjectAnimator.ofFloat(
                right, "translationX", 0f, right.width.toFloat()
            )
            play(rightAnimatorAlpha).with(rightAnimatorTranslationX).with(leftAnimatorAlpha).with(leftAnimatorTranslationX)
            // The overloads that take isReverse only delegate to their defaults. The
            // single-argument callbacks do the work.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                }

                override fun onAnimationStart(animation: Animator) {

                }

                // Writes the end opacities into the view model, so the bound alpha values match
                // where the animation finished and a later rebind does not restore the old state.
                override fun onAnimationEnd(animation: Animator) {
                    mViewModel.leftAlpha.set(1.0f)
                    mViewModel.rightAlpha.set(0.0f)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Runs the shared left set for 400 ms.
     */
    private fun startLeftAnim() {
        mLeftAnimatorSet.setDuration(400).start()
    }

    /**
     * Reverse of the left set: the right image comes in from one width to its right, and the left
     * image fades and slides out leftward. Widths are captured on first use.
     */
    private val mRightAnimatorSet: AnimatorSet by lazy {
        AnimatorSet().apply {
            val right = mDatabind.ivEarbudsRight
            val left = mDatabind.ivEarbudsLeft

            val rightAnimatorAlpha: ObjectAnimator = ObjectAnimator.ofFloat(right, "alpha", 0.0f, 1.0f)
            val rightAnimatorTranslationX: ObjectAnimator = ObjectAnimator.ofFloat(
                right, "translationX", right.width.toFloat(), 0f
            )
            val leftAnimatorAlpha: ObjectAnimator = ObjectAnimator.ofFloat(left, "alpha", 1.0f, 0.0f)
            val leftAnimatorTranslationX: ObjectAnimator = ObjectAnimator.ofFloat(
                left, "translationX", 0f, -left.width.toFloat()
            )
            play(rightAnimatorAlpha).with(rightAnimatorTranslationX).with(leftAnimatorAlpha).with(leftAnimatorTranslationX)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                }

                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                }

                override fun onAnimationStart(animation: Animator) {

                }

                // Stores the end state in the view model, as the left set does, so bindings keep
                // the right earbud visible.
                override fun onAnimationEnd(animation: Animator) {
                    mViewModel.rightAlpha.set(1.0f)
                    mViewModel.leftAlpha.set(0.0f)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Runs the shared right set for 400 ms.
     */
    private fun startRightAnim() {
        mRightAnimatorSet.setDuration(400).start()
    }

    /**
     * Only T20 changes the double-click caption. The left side shows the two strings joined by a
     * semicolon and two spaces, and the right side shows the command_double_click string. Other
     * models keep the layout's text.
     */
    private fun changeViewText(isLeft: Boolean = true) {
        if (CurrentDeviceManager.name == Constants.Earbuds_TYPE_T20) {
            if (isLeft) {
                mDatabind.tvCommandDouble.setText(
                    "${getString(R.string.pre_song)};  ${
                        getString(
                            R.string.reject_income_calls
                        )
                    }"
                )
            } else {
                mDatabind.tvCommandDouble.setText(getString(R.string.command_double_click))
            }
        }
    }
}
