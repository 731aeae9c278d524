/*
 * A card that inflates its volume layout into itself and forwards user actions to an
 * OnAdjustVolumeListener: taps on the info icon, switch toggles and seek bar releases. Listeners
 * are attached once, guarded by isInit, and updateAdjustVolume pushes device state back into the
 * controls.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.weight.BalanceSeekBar
import com.wl.earbuds_one.weight.expandable.ExpandableLayout

class AdjustVolumeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, Card {
    /**
     * Keeps updateUI idempotent, so listeners are wired only on its first call, which happens from
     * init.
     */
    private var isInit = false

    lateinit var gap: View
    lateinit var infoView: View

    var notifyEnable = false

    lateinit var expandContent: ConstraintLayout

    lateinit var expandableLayout: ExpandableLayout

    /**
     * Nullable; with no listener set, every event is dropped by the safe calls.
     */
    private var mClickListener: OnAdjustVolumeListener? = null

    lateinit var switchBtn: SwitchCompat

    lateinit var balanceSeekBar: BalanceSeekBar

    /**
     * Views are looked up before updateUI runs, because initFirst attaches listeners to them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_adjust_volume, this).apply {
            infoView=findViewById(R.id.iv_info)
            expandableLayout=findViewById(R.id.expandable)
            switchBtn=findViewById(R.id.switch_btn)
            expandContent=findViewById(R.id.cl_content)
            balanceSeekBar=findViewById(R.id.balance_seekbar)
        }
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

    private fun initFirst() {
        isInit = true
        infoView.click({
            mClickListener?.onHint()
        })
        switchBtn.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mClickListener?.onAdjustVolumeChange(isChecked)
            }
        })
        balanceSeekBar.setOnSeekBarChangeListener(object : BalanceSeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: BalanceSeekBar) {}
            // The level is reported once per drag, when tracking stops; intermediate progress
            // changes are ignored.
            override fun onStopTrackingTouch(seekBar: BalanceSeekBar) {
                mClickListener?.onVolumeLevelChange(seekBar.progress)
            }

            override fun onProgressChanged(
                seekBar: BalanceSeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }
        })
    }


    fun setListener(listener: OnAdjustVolumeListener?) {
        mClickListener = listener
    }


    interface OnAdjustVolumeListener {
        fun onHint()
        fun onAdjustVolumeChange(state: Boolean)
        fun onVolumeLevelChange(level: Int)
    }

    fun getLevel()=balanceSeekBar.progress


    fun isChecked()=switchBtn.isChecked
    override fun onClick(v: View) {
        // Does nothing while CurrentDeviceManager reports the device offline.
        if (!CurrentDeviceManager.isOnline()) {
            return
        }
        when (v.id) {


        }
    }


    /**
     * Sets the controls from outside the card; the switch change is not forwarded, because the
     * button is not pressed.
     */
    fun updateAdjustVolume(isChecked: Boolean,progress:Int){
        switchBtn.isChecked=isChecked
        balanceSeekBar.progress=progress
    }
}
