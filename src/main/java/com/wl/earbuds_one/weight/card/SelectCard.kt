/*
 * A card view with a tappable header showing a title and a value, plus an info icon. The
 * constructor binds the child views and calls updateUI, which wires the click handlers once. Taps
 * are passed to an OnSelectListener, which setListener can attach or replace at any time.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.utils.ext.click

class SelectCard : FrameLayout, Card, View.OnClickListener {
    /**
     * Read with a safe call when an event fires, so while it is null taps do nothing, and a
     * listener set after construction still receives them.
     */
    private var mClickListener: OnSelectListener? = null
    private var isInit = false
    lateinit var infoView: View
    lateinit var header: View
    lateinit var tvTitle: TextView
    lateinit var tvValue: TextView


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_select, this)
        infoView = findViewById(R.id.iv_info)
        header = findViewById(R.id.cl_header)
        tvTitle = findViewById(R.id.tv_title)
        tvValue = findViewById(R.id.tv_value)
        // Must follow the findViewById calls, because initFirst registers handlers on header and
        // infoView.
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setValue(value: String) {
        tvValue.text = value
    }

    private fun initFirst() {
        // Flag set here so later updateUI calls skip initFirst and never register the handlers
        // twice.
        isInit = true
        header.setOnClickListener(this)
        infoView.click {
            mClickListener?.onHint()
        }
    }

    fun setListener(listener: OnSelectListener?) {
        this.mClickListener = listener
    }

    interface OnSelectListener {
        fun onClick()
        fun onHint()
    }

    override fun onClick(v: View) {
        // Header taps are dropped while CurrentDeviceManager.isOnline() is false, but the info
        // icon calls onHint without this check.
        if (!CurrentDeviceManager.isOnline()) {
            return
        }
        when (v.id) {
            R.id.cl_header -> {
                mClickListener?.onClick()
            }
        }
    }
}
