/*
 * A card view for the space sound setting: a switch turns it on or off, and a BalanceSeekBar sets
 * its level. The constructor binds the views and calls updateUI, which registers the switch and
 * seek bar handlers once. Device state comes in through updateSpaceSound, and user actions go out
 * through OnSpaceSoundListener. The isChecked and level properties read the current widget values
 * back.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.weight.BalanceSeekBar
import com.wl.earbuds_one.weight.expandable.ExpandableLayout

class SpaceSoundCard : FrameLayout, Card, View.OnClickListener {
    private var mClickListener: OnSpaceSoundListener? = null
    private var isInit = false
    var notifyEnable = false
    lateinit var expandContent: ConstraintLayout
    lateinit var gap: View
    lateinit var expandableLayout: ExpandableLayout
    lateinit var infoView: View
    lateinit var switchBtn: SwitchCompat
    lateinit var balanceSeekBar: BalanceSeekBar


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_space_sound, this)
        infoView = findViewById(R.id.iv_info)
        expandableLayout = findViewById(R.id.expandable)
        balanceSeekBar = findViewById(R.id.balance_seekbar)
        switchBtn = findViewById(R.id.switch_btn)
        expandContent = findViewById(R.id.cl_content)
        // Called last because initFirst uses the views found above.
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

        private fun initFirst() {
            // Set first so repeated updateUI calls never register the listeners again.
            isInit = true
            infoView.click {
                mClickListener?.onHint()
            }
            switchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    mClickListener?.onSwitchChange(isChecked)
                }
                // Runs for both user and programmatic changes, so the expandable layout always
                // follows the switch: it gets expandContent when on and null when off.
                expandableLayout.setView(if (isChecked) expandContent else null)
            }
            balanceSeekBar.setOnSeekBarChangeListener(object :
                BalanceSeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: BalanceSeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: BalanceSeekBar) {
                }

                // The level is sent only when a drag ends, giving one callback per gesture rather
                // than one per progress step.
                override fun onStopTrackingTouch(seekBar: BalanceSeekBar) {
                    mClickListener?.onVolumeLevelChange(
                        seekBar.progress
                    )
                }
            })
        }

    fun setListener(listener: OnSpaceSoundListener?) {
        this.mClickListener = listener
    }

    val isChecked: Boolean
        get() = switchBtn.isChecked

    val level: Int
        get() = balanceSeekBar.progress

    /**
     * Setting isChecked to a new value fires the switch listener, which updates the expandable
     * layout but does not call onSwitchChange. For example, updateSpaceSound(true, 5) on an
     * unchecked card shows expandContent with progress 5, and the listener is not notified. If the
     * value is unchanged, the switch listener does not fire.
     */
    fun updateSpaceSound(isChecked: Boolean, progress: Int) {
        switchBtn.isChecked = isChecked
        balanceSeekBar.progress = progress
    }

    interface OnSpaceSoundListener {
        fun onSwitchChange(state: Boolean)
        fun onVolumeLevelChange(level: Int)
        fun onHint()
    }


    override fun onClick(v: View) {
        if (!CurrentDeviceManager.isOnline()) {
            return
        }
        when (v.id) {
            R.id.cl_content -> {
            }

        }

    }
}
