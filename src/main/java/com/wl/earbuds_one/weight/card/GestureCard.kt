/*
 * A card with a gesture panel and left and right earbud images that forwards taps to an
 * OnGestureListener, saying which side was chosen. Taps are ignored while
 * CurrentDeviceManager.isOnline() returns false. The panel and the left image both report the left
 * side.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import android.widget.FrameLayout

class GestureCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Card,
    View.OnClickListener {

    /**
     * Set on the first updateUI call so the three click handlers are bound only once.
     */
    private var isInit = false

    lateinit var gestureLayout: View

    lateinit var ivLeft: AppCompatImageView
    lateinit var ivRight: AppCompatImageView

    private var mClickListener: OnGestureListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_gesture, this)
        gestureLayout = findViewById(R.id.cl_gesture)
        ivLeft = findViewById(R.id.iv_earbuds_left)
        ivRight = findViewById(R.id.iv_earbuds_right)
        updateUI()
    }

    override fun updateUI() {
        if (!isInit) {
            initFirst()
        }
    }

    private fun initFirst() {
        isInit = true
        // 绑定事件
        gestureLayout.setOnClickListener(this)
        ivLeft.setOnClickListener(this)
        ivRight.setOnClickListener(this)
    }

    fun setListener(listener: OnGestureListener?) {
        mClickListener = listener
    }

    override fun onClick(v: View) {
        // 设备未连接
        if (!CurrentDeviceManager.isOnline()) {
            return
        }

        when (v.id) {
            // The whole panel counts as the left earbud, so it also reports fromLeft as true.
            R.id.cl_gesture, R.id.iv_earbuds_left -> {
                mClickListener?.onGestureClick(true)
            }
            R.id.iv_earbuds_right -> {
                mClickListener?.onGestureClick(false)
            }
        }
    }

    interface OnGestureListener {
        fun onGestureClick(fromLeft: Boolean)
    }
}
