/*
 * Card that lets the user turn volume balance on or off and pick a balance level, and passes those
 * user actions to an OnVolumeBalanceListener. The layout is inflated and its views looked up in
 * init, then updateUI attaches the listeners once. Checking the switch makes ExpandableLayout
 * expand the content that holds the seek bar, and unchecking collapses it. Device state comes back
 * in through updateVolumeBalance, and the current values can be read through isChecked and level.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.weight.BalanceSeekBar
import com.wl.earbuds_one.weight.expandable.ExpandableLayout

class VolumeBalanceCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), View.OnClickListener, Card {

    lateinit var tipTextView: TextView
    lateinit var infoView: View
    lateinit var gap: View
    lateinit var expandableLayout: ExpandableLayout
    lateinit var switchBtn: SwitchCompat
    lateinit var expandContent: ConstraintLayout
    lateinit var balanceSeekBar: BalanceSeekBar
    var notifyEnable = false
    /**
     * Receives user actions; while it is null, every callback is dropped by the safe calls.
     */
    private var mClickListener: OnVolumeBalanceListener? = null

    // Declared before init, so its initializer does not undo what init's updateUI sets.
    private var isInit = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_volume_balance, this)
        tipTextView = findViewById(R.id.tv_volume_balance)
        infoView = findViewById(R.id.iv_info)
        expandableLayout = findViewById(R.id.expandable)
        switchBtn = findViewById(R.id.switch_btn)
        expandContent = findViewById(R.id.cl_content)
        balanceSeekBar = findViewById(R.id.balance_seekbar)
        updateUI()
    }

    /**
     * Listeners are attached only on the first call; every later call does nothing.
     */
    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

    fun setMaxProgressValue(maxProgress: Int) { balanceSeekBar.maxProgress = maxProgress }

    /**
     * Passing true enables every control and restores full opacity. Passing false disables them
     * and dims them to 0.5, or 0.6 for the seek bar.
     */
    fun disableView(enable: Boolean) {
        expandableLayout.isEnabled = enable
        expandContent.isEnabled = enable
        infoView.isEnabled = enable
        switchBtn.isEnabled = enable
        switchBtn.isClickable = enable
        balanceSeekBar.isEnabled = enable
        balanceSeekBar.isDragEnable(enable)

        if (enable) {
            tipTextView.alpha = 1F
            infoView.alpha = 1F
            expandableLayout.alpha = 1F
            expandContent.alpha = 1F
            switchBtn.alpha = 1F
            balanceSeekBar.alpha = 1F
        } else {
            tipTextView.alpha = 0.5F
            infoView.alpha = 0.5F
            expandableLayout.alpha = 0.5F
            expandContent.alpha = 0.5F
            switchBtn.alpha = 0.5F
            balanceSeekBar.alpha = 0.6F
        }
    }

    private fun initFirst() {
        // Set first so that any later updateUI call skips this method.
        isInit = true

        infoView.click {
            mClickListener?.onHint()
        }

        switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->

            if (buttonView.isPressed) {
                mClickListener?.onSwitchChange(isChecked)
            }

            if (isChecked) {
                // Passing the child shows it, while null makes ExpandableLayout collapse whichever
                // child is visible; this runs for both user and code changes.
                expandableLayout.setView(expandContent)
            } else {
                expandableLayout.setView(null)
            }
        }

        balanceSeekBar.setOnSeekBarChangeListener(object : BalanceSeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: BalanceSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: BalanceSeekBar) {
            }

            // The level is reported once per gesture, when the drag ends, not on each progress
            // step.
            override fun onStopTrackingTouch(seekBar: BalanceSeekBar) {
                mClickListener?.onVolumeLevelChange(seekBar.progress)
            }
        })

    }


    fun setListener(listener: OnVolumeBalanceListener?) {
        mClickListener = listener
    }

    val isChecked: Boolean
        get() = switchBtn.isChecked

    val level: Int
        get() = balanceSeekBar.progress

    override fun onClick(v: View) {
        if (!CurrentDeviceManager.isOnline()) {
            return
        }
        when (v.id) {
        }
    }

    /**
     * Pushes device state into the views; the checked change still drives the panel's expand or
     * collapse, but onSwitchChange is not fired.
     */
    fun updateVolumeBalance(isChecked: Boolean, level: Int) {
        switchBtn.isChecked = isChecked
        balanceSeekBar.progress = level
    }

    /**
     * Callbacks for user actions only: a touch on the switch, a tap on the info icon, and the end
     * of a seek bar drag.
     */
    interface OnVolumeBalanceListener {

        fun onSwitchChange(state: Boolean)

        fun onHint()

        fun onVolumeLevelChange(level: Int)

    }

}
