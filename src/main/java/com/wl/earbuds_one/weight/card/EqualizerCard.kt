/*
 * Shows one equalizer preset at a time from a list of EqualizerData, with its title, image and
 * curve. Previous and next arrows step through the list and wrap around at both ends. An arrow tap
 * first asks the OnEqualizerClickListener through onPrevious or onNext. The card moves only when
 * that call returns true, and then reports the new entry through onSelect. The last entry is the
 * editable one: only there is the edit icon shown, and only there do taps on its title or image
 * call onEditClick.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.weight.SmoothView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class EqualizerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Card, View.OnClickListener {

    private var isInit = false
    /**
     * Position in mData of the shown entry. setData does not reset it, so a new list must still
     * contain this index.
     */
    private var currentIndex: Int = 0
    private var mData: MutableList<EqualizerData> = mutableListOf()
    private lateinit var eqTitle: TextView
    private lateinit var ivEqualizer: ImageView
    private lateinit var tvEqualizer: TextView
    private lateinit var ivPrevious: ImageView
    private lateinit var ivNext: ImageView
    private lateinit var smoothView: SmoothView
    private lateinit var ivEdit: ImageView

    private var mClickListener: OnEqualizerClickListener? = null

    fun getIndex(): Int = currentIndex

    /**
     * Indexes at or past the end of mData are ignored and the card stays as it was. Any accepted
     * index redraws the card at once.
     */
    fun setIndex(index: Int) {
        if (index >= mData.size) return
        currentIndex = index
        update()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_equalizer, this)
        eqTitle = findViewById(R.id.eq_title)
        ivEqualizer = findViewById(R.id.iv_equalizer)
        tvEqualizer = findViewById(R.id.tv_equalizer)
        ivPrevious = findViewById(R.id.iv_previous)
        ivNext = findViewById(R.id.iv_next)
        ivEdit = findViewById(R.id.iv_edit)
        smoothView = findViewById(R.id.smooth_view)
        updateUI()
    }

    /**
     * 赋值EQMode数据源
     */
    fun setData(data: MutableList<EqualizerData>) {
        // The card keeps the caller's list itself rather than a copy. It redraws immediately, so
        // the list must not be empty.
        this.mData = data
        update()
    }

    /**
     * Wires the click handlers only on the first call, because isInit stops later calls from
     * registering them again.
     */
    override fun updateUI() {
        if (!isInit) {
            initClick()
        }
    }

    private fun initClick() {
        isInit = true
        ivEdit.setOnClickListener(this)
        ivPrevious.setOnClickListener(this)
        ivNext.setOnClickListener(this)
        tvEqualizer.setOnClickListener(this)
        ivEqualizer.setOnClickListener(this)
    }

    fun setClickListener(clickListener: OnEqualizerClickListener?) {
        this.mClickListener = clickListener
    }

    /**
     * 点击上一个EQMode
     */
    private fun doPrevious() {
        // Steps back one entry and wraps from the first entry to the last: with four entries,
        // index 0 becomes 3. The listener is then told which entry is now shown.
        if (getIndex() > 0) {
            setIndex(getIndex() - 1)
            mClickListener?.onSelect(mData[getIndex()])
        } else {
            setIndex(mData.size - 1)
            mClickListener?.onSelect(mData[getIndex()])
        }
    }

    /**
     * 点击下一个EQMode
     */
    private fun doNext() {
        // With four entries, index 3 wraps to 0, and any lower index moves up by one before
        // onSelect is called.
        if (getIndex() < mData.size - 1) {
            setIndex(getIndex() + 1)
            mClickListener?.onSelect(mData[getIndex()])
        } else {
            setIndex(0)
            mClickListener?.onSelect(mData[getIndex()])
        }
    }

    /**
     * 根据mData更新界面
     */
    private fun update() {
        // The edit icon is visible only while the last entry is shown. Title, image and curve
        // points all come from the entry at currentIndex.
        if (currentIndex == mData.size - 1) {
            ivEdit.visible()
        } else {
            ivEdit.gone()
        }
        tvEqualizer.text = mData[currentIndex].title
        ivEqualizer.setImageResource(mData[currentIndex].resId)
        smoothView.setData(mData[currentIndex].equalizerPoint.toList())
    }

    /**
     * 是否显示曲线图
     * @param visible Boolean
     */
    fun visibleSmoothView(visible: Boolean) {
        if (visible) {
            smoothView.visible()
        } else {
            smoothView.gone()
        }
    }

    /**
     * 禁用EQMode选择
     */
    fun disableView(disable: Boolean = false) {
        // Passing true dims the title, both arrows and the preset name to half opacity. The
        // default of false restores full opacity.
        ivPrevious.isClickable = !disable
        ivNext.isEnabled = !disable
        if (disable) {
            eqTitle.alpha = 0.5f
            ivPrevious.alpha = 0.5f
            ivNext.alpha = 0.5f
            tvEqualizer.alpha = 0.5f
        } else {
            eqTitle.alpha = 1f
            ivPrevious.alpha = 1f
            ivNext.alpha = 1f
            tvEqualizer.alpha = 1f
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_previous -> {
                // If the listener returns false, or no listener is set, the selection stays
                // unchanged.
                if (mClickListener?.onPrevious() == true) doPrevious()
            }
            R.id.iv_next -> {
                if (mClickListener?.onNext() == true) doNext()
            }
            R.id.iv_edit -> {
                mClickListener?.onEditClick()
            }
            R.id.tv_equalizer, R.id.iv_equalizer -> {
                // Tapping the preset name or image opens editing only on the last entry; on any
                // other entry the tap does nothing.
                if (getIndex() == mData.size - 1) {
                    mClickListener?.onEditClick()
                }
            }
        }
    }

    interface OnEqualizerClickListener {
        fun onEditClick()
        fun onPrevious(): Boolean
        fun onNext(): Boolean
        fun onSelect(data: EqualizerData)
    }
}
