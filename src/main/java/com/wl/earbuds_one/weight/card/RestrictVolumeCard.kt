/*
 * Shows a volume-restriction switch with a three-step seek bar and reports user changes through
 * OnRestrictVolumeListener. The constructor inflates the layout, looks up the child views and
 * calls updateUI, which attaches the info, switch and seek bar listeners on the first call only.
 * Checking the switch hands expandContent to expandableLayout, and unchecking hands it null. Each
 * time a seek bar drag stops, the level title and description are updated before the listener is
 * notified. updateVolumeRestrict pushes device state into the views, and the isChecked and level
 * getters read it back.
 */
package com.wl.earbuds_one.weight.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.weight.expandable.ExpandableLayout

@SuppressLint("CheckResult")
class RestrictVolumeCard : FrameLayout, Card {

    private var mClickListener: OnRestrictVolumeListener? = null
    lateinit var infoView: View
    lateinit var restrictView: TextView
    lateinit var restrictDescView: TextView
    lateinit var gap: View
    lateinit var tvRestrictVolumn: TextView
    lateinit var switchBtn: SwitchCompat
    lateinit var expandContent: ConstraintLayout
    lateinit var volumeLimitSeekBar: IndicatorSeekBar
    lateinit var expandableLayout: ExpandableLayout

    /**
     * Set in initFirst so repeated updateUI calls do not attach the listeners again.
     */
    private var isInit = false
    var notifyEnable = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("InflateParams")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_restrict_volume, this)
        infoView = findViewById(R.id.iv_info)
        tvRestrictVolumn = findViewById(R.id.tv_restrict_volumn)
        expandableLayout = findViewById(R.id.expandable)
        volumeLimitSeekBar = findViewById(R.id.volume_limit_seekbar)
        switchBtn = findViewById(R.id.switch_btn)
        expandContent = findViewById(R.id.cl_content)
        restrictView = findViewById(R.id.tv_restrict)
        restrictDescView = findViewById(R.id.tv_restrict_desc)

        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

    private fun initFirst() {
        isInit = true
        infoView.click { mClickListener?.onHint() }
        // This listener also runs when isChecked is set in code, as in updateVolumeRestrict. The
        // expandable content therefore follows the switch for those updates too, while the
        // listener callback stays silent.
        switchBtn.setOnCheckedChangeListener { compoundButton, isChecked ->
            // Only user-initiated toggles are reported to the listener
            if (compoundButton.isPressed) {
                mClickListener?.onRestrictVolumeChange(isChecked)
            }

            if (isChecked) {
                expandableLayout.setView(expandContent)
            } else {
                expandableLayout.setView(null)
            }
        }

        volumeLimitSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Progress 0, 1 and 2 each pick a title and description string. Any other value
                // keeps the current text but is still passed to onVolumeLevelChange; for example,
                // a progress of 3 leaves both labels unchanged.
                when (seekBar.progress) {
                    0 -> {
                        restrictView.text = context.getString(com.wl.resource.R.string.restrict_80)
                        restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_80_desc)
                    }
                    1 -> {
                        restrictView.text = context.getString(com.wl.resource.R.string.restrict_86)
                        restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_86_desc)
                    }
                    2 -> {
                        restrictView.text = context.getString(com.wl.resource.R.string.restrict_92)
                        restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_92_desc)
                    }
                }
                mClickListener?.onVolumeLevelChange(seekBar.progress)
            }
        })
    }

    fun setListener(listener: OnRestrictVolumeListener?) {
        mClickListener = listener
    }

    /**
     * Both getters read straight from the widgets rather than from a cached value, so they return
     * whatever the switch and seek bar show now, user edits included.
     */
    val isChecked get() = switchBtn.isChecked

    val level get() = volumeLimitSeekBar.progress

    fun updateVolumeRestrict(isChecked: Boolean, progress: Int) {
        // Setting isChecked here fires the switch listener, which toggles the expandable content
        // but skips onRestrictVolumeChange because the switch is not pressed. The labels are then
        // set by the when block below, which uses the same mapping as onStopTrackingTouch.
        switchBtn.isChecked = isChecked
        volumeLimitSeekBar.progress = progress
        when (progress) {
            0 -> {
                restrictView.text = context.getString(com.wl.resource.R.string.restrict_80)
                restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_80_desc)
            }
            1 -> {
                restrictView.text = context.getString(com.wl.resource.R.string.restrict_86)
                restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_86_desc)
            }
            2 -> {
                restrictView.text = context.getString(com.wl.resource.R.string.restrict_92)
                restrictDescView.text = context.getString(com.wl.resource.R.string.restrict_92_desc)
            }
        }
    }

    /**
     * Passing true enables the controls at full alpha. Passing false disables them and dims them
     * to 0.5, with the seek bar dimmed to 0.6.
     */
    fun disableView(enable: Boolean) {
        expandableLayout.isEnabled = enable
        expandContent.isEnabled = enable
        infoView.isEnabled = enable
        switchBtn.isEnabled = enable
        switchBtn.isClickable = enable
        volumeLimitSeekBar.isEnabled = enable
        if (enable) {
            tvRestrictVolumn.alpha = 1f
            infoView.alpha = 1f
            expandableLayout.alpha = 1f
            expandContent.alpha = 1f
            switchBtn.alpha = 1f
            volumeLimitSeekBar.alpha = 1f
        } else {
            tvRestrictVolumn.alpha = 0.5f
            infoView.alpha = 0.5f
            expandableLayout.alpha = 0.5f
            expandContent.alpha = 0.5f
            switchBtn.alpha = 0.5f
            volumeLimitSeekBar.alpha = 0.6f
        }
    }

    /**
     * onRestrictVolumeChange fires only for pressed toggles, and onVolumeLevelChange fires only
     * from onStopTrackingTouch, with the raw seek bar progress as the level.
     */
    interface OnRestrictVolumeListener {
        fun onHint()
        fun onRestrictVolumeChange(state: Boolean)
        fun onVolumeLevelChange(level: Int)
    }
}
