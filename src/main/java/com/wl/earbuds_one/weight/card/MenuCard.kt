/*
 * Inflates the menu layout into this frame, binds three clickable rows and a version label, and
 * forwards row taps to a single OnMenuClickListener. Construction calls updateUI, which attaches
 * the click handlers once and sets the voice-hint row's alpha from CurrentDeviceManager.twsState.
 * Callers call updateUI again when that state changes. Taps are dropped while CurrentDeviceManager
 * reports the device offline, so the listener only hears clicks made while online.
 */
package com.wl.earbuds_one.weight.card

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.utils.setAnimateAlpha

import me.hgj.jetpackmvvm.ext.view.gone

class MenuCard : FrameLayout, Card, View.OnClickListener {

    private var mClickListener: OnMenuClickListener? = null

    /**
     * Guards initClick so the three click listeners are attached on the first updateUI call only.
     */
    private var isInit = false

    lateinit var clVoiceHint: ConstraintLayout
    lateinit var clFindEarbuds: ConstraintLayout
    lateinit var clEarbudsUpgrade: ConstraintLayout
    lateinit var tvEarbudsVersion: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("InflateParams")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflates with this as the root and attaches to it, so the findViewById lookups below
        // search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_menu, this)
        clVoiceHint = findViewById(R.id.cl_voice_hint)
        clFindEarbuds = findViewById(R.id.cl_find_earbuds)
        clEarbudsUpgrade = findViewById(R.id.cl_earbuds_upgrade)
        tvEarbudsVersion = findViewById(R.id.tv_earbuds_version)
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initClick()
        }

        // Voice hint is dimmed unless both earbuds are connected
        if (CurrentDeviceManager.twsState.state) {
            clVoiceHint.setAnimateAlpha(1f, true)
        } else {
            // The dimmed row still keeps its click listener, and onClick checks only isOnline, not
            // this connection state.
            clVoiceHint.setAnimateAlpha(0.4f)
        }
    }

    fun updateVersionText(versionStr: String, canUpgrade: Boolean = false) {
        tvEarbudsVersion.text = versionStr
    }

    private fun initClick() {
        isInit = true
        clVoiceHint.setOnClickListener(this)
        clFindEarbuds.setOnClickListener(this)
        clEarbudsUpgrade.setOnClickListener(this)
    }

    fun setMenuClickListener(listener: OnMenuClickListener?) {
        mClickListener = listener
    }

    fun hideVoiceTip() {
        clVoiceHint.gone()
    }

    /**
     * One handler serves all three rows and picks the callback by view id; with no listener set,
     * taps are ignored.
     */
    override fun onClick(v: View) {
        val isOnline = CurrentDeviceManager.isOnline()
        if (!isOnline) return

        when (v.id) {
            R.id.cl_voice_hint -> mClickListener?.onVoiceHintClick()
            R.id.cl_find_earbuds -> mClickListener?.onFindClick()
            R.id.cl_earbuds_upgrade -> mClickListener?.onUpgradeClick()
        }
    }

    interface OnMenuClickListener {
        fun onVoiceHintClick()
        fun onFindClick()
        fun onUpgradeClick()
    }
}
