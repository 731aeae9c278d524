/*
 * A card view that shows battery levels and charging icons for the left earbud, right earbud and
 * charging case, plus an info icon whose taps go to a registered listener. The constructor
 * inflates the layout, binds every child view, then calls updateUI. updateUI attaches the click
 * handler once and pulls the current battery state from CurrentDeviceManager. updateBattery and
 * updateTws both change the visibility of the left and right containers, so whichever runs last
 * decides what shows.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.weight.BatteryLineView

import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class BatteryAndTipsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Card {
    /**
     * Holds only one listener at a time; while it is null, a tap on the info icon does nothing.
     */
    private var mTipClickListener: OnTipClickListener? = null
    /**
     * Set inside initClick so that repeated updateUI calls attach the click handler only once.
     */
    private var isInit = false
    private var _isConnect: Boolean = false
    
    lateinit var clBattery: ConstraintLayout
    lateinit var infoView: View
    lateinit var clBatteryLeft: ConstraintLayout
    lateinit var batteryLeft: BatteryLineView
    lateinit var tvBatteryLeft: TextView
    lateinit var ivChargeLeft: ImageView
    lateinit var clBatteryRight: ConstraintLayout
    lateinit var batteryRight: BatteryLineView
    lateinit var tvBatteryRight: TextView
    lateinit var ivChargeRight: ImageView
    lateinit var clBatteryBox: ConstraintLayout
    lateinit var batteryBox: BatteryLineView
    lateinit var tvBatteryBox: TextView
    lateinit var ivChargeBox: ImageView

    init {
        // Passing this as the root attaches the inflated children to the card, which lets the
        // findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_battery_and_tips, this)
        clBattery = findViewById(R.id.cl_battery)
        infoView = findViewById(R.id.iv_info)
        clBatteryLeft = findViewById(R.id.cl_battery_left)
        batteryLeft = findViewById(R.id.battery_left)
        tvBatteryLeft = findViewById(R.id.tv_battery_left)
        ivChargeLeft = findViewById(R.id.iv_left_charge)
        clBatteryRight = findViewById(R.id.cl_battery_right)
        batteryRight = findViewById(R.id.battery_right)
        tvBatteryRight = findViewById(R.id.tv_battery_right)
        ivChargeRight = findViewById(R.id.iv_right_charge)
        clBatteryBox = findViewById(R.id.cl_battery_box)
        batteryBox = findViewById(R.id.battery_box)
        tvBatteryBox = findViewById(R.id.tv_battery_box)
        ivChargeBox = findViewById(R.id.iv_box_charge)
        
        // Must come after every lateinit field is assigned, because updateUI and updateBattery
        // read them.
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) initClick()
        // 右上角电池图标显示逻辑
        if (CurrentDeviceManager.isOnline()) {
            clBattery.visible()
            updateBattery(CurrentDeviceManager.batteryState)
        } else {
            clBattery.visible()
            updateBattery(CurrentDeviceManager.batteryState)
        }
    }

    private fun initClick() {
        isInit = true
        infoView.click {
            mTipClickListener?.onTip()
        }
    }

    fun updateBattery(batteryState: BatteryState) {
        // Offline returns before any view is touched, leaving labels, icons and visibility as they
        // were.
        if (!CurrentDeviceManager.isOnline()) return
        // 左耳电量
        batteryLeft.updateBattery(batteryState.leftCap)
        tvBatteryLeft.text = appContext.getString(com.wl.resource.R.string.battery_percent, batteryState.leftCap)
        updateCharge(ivChargeLeft, batteryState.leftCharge)

        // 右耳电量
        batteryRight.updateBattery(batteryState.rightCap)
        tvBatteryRight.text = appContext.getString(com.wl.resource.R.string.battery_percent, batteryState.rightCap)
        updateCharge(ivChargeRight, batteryState.rightCharge)

        // 耳机仓电量
        if (batteryState.boxCap > 100 || batteryState.boxCap == 0) {
            clBatteryBox.gone()
            infoView.gone()
        } else {
            infoView.visible()
            clBatteryBox.visible()
            batteryBox.updateBattery(batteryState.boxCap)
            tvBatteryBox.text = appContext.getString(com.wl.resource.R.string.battery_percent, batteryState.boxCap)
            updateCharge(ivChargeBox, batteryState.boxCharge)
        }

        // T7和T3右上角显隐
        updateBatteryT7T3(batteryState)
    }

    /**
     * Only for these two device names does a zero level hide that earbud's container. For any
     * other name, visibility is left to updateTws.
     */
    private fun updateBatteryT7T3(batteryState: BatteryState) {
        if (CurrentDeviceManager.name == "OpenRock E" || CurrentDeviceManager.name == "OpenRock Y") {
            if (batteryState.leftCap == 0) {
                clBatteryLeft.gone()
            } else {
                clBatteryLeft.visible()
            }
            if (batteryState.rightCap == 0) {
                clBatteryRight.gone()
            } else {
                clBatteryRight.visible()
            }
        }
    }

    /**
     * Shows or hides each earbud container from its on-state. This can undo or be undone by the
     * zero-level check in updateBattery, depending on call order.
     */
    fun updateTws(twsState: TwsState) {
        if (!CurrentDeviceManager.isOnline()) return
        if (twsState.isLeftOn) {
            clBatteryLeft.visible()
        } else {
            clBatteryLeft.gone()
        }
        if (twsState.isRightOn) {
            clBatteryRight.visible()
        } else {
            clBatteryRight.gone()
        }
    }

    private fun updateCharge(imageView: ImageView, isCharge: Boolean) {
        if (isCharge) {
            imageView.visible()
        } else {
            // Invisible keeps the icon's layout space, so the row does not shift when charging
            // toggles.
            imageView.invisible()
        }
    }

    interface OnTipClickListener {
        fun onTip()
    }

    /**
     * A new listener replaces the previous one, and passing null removes it.
     */
    fun setOnTipClickListener(listener: OnTipClickListener?) {
        mTipClickListener = listener
    }
}
