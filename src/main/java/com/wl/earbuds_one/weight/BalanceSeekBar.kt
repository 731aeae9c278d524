/*
 * A horizontal balance slider. It draws a grey track with ticks at both ends and in the middle,
 * fills a bar from the middle toward the thumb, and turns touch x into a whole-number progress
 * between minProgress and maxProgress. mThumbCenterPosition is the shared state: the progress
 * setter, onMeasure and drag moves write it, and onDraw reads it. mSeekBarWidth is the measured
 * width minus one thumb width, so the thumb center can move from half a thumb in from the left to
 * half a thumb in from the right. Drag changes go to the listener; setting progress from code only
 * redraws.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.mlog
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class BalanceSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Paint for the track line and the three ticks. It is built on first use.
     */
    private val linePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(4f).toFloat()
            color = Color.parseColor("#484848")
            style = Paint.Style.STROKE
        }
    }
    private var isAllowDrag = true
    private val scaleHeight = dp2px(9f)
    /**
     * Set in onMeasure. Ticks start at scaleStartY and span scaleHeight, so they are centered on
     * centerY.
     */
    private var centerY = 0f
    private var scaleStartY = 0f

    private var mProgressDrawable: Drawable? = null

    // 进度条的高度和宽度（宽度已减去thumb宽度）
    private var mSeekBarHeight = 0
    private var mSeekBarWidth = 0

    /**
     * onTouchEvent sets this to CLICK_ON_PRESS on a press, and move events act only while it holds
     * that value.
     */
    private var mFlag = 0
    /**
     * With the default max sizes of 0, onMeasure gets width max(0, min(0, w)) = 0 and height
     * max(12, min(0, h)) = 12, whatever the drawable's own size. mMinHeight is also the thickness
     * of the filled bar.
     */
    var mMaxHeight = 0
    var mMaxWidth = 0
    var mMinHeight = 12
    var mMinWidth = 0

    // 默认padding
    protected var mPaddingBottom = 0
    protected var mPaddingLeft = 0
    protected var mPaddingRight = 0
    protected var mPaddingTop = 0

    // thumb
    // 绝对值。是拖动thumb后决定progressBackground被遮住部分的依据
    private var mThumbCenterPosition = 0
    private var mThumbHeight = 0
    private var mThumbWidth = 0

    // 当前进度，直接写入时不触发setter
    private var mProgress = 0
    /**
     * Clamps to the range, then places the thumb. It needs maxProgress greater than minProgress
     * because it divides by their difference. Example: range 0..5, mSeekBarWidth 280, thumb 20:
     * setting 7 stores 5 and the center becomes 5*280/5+10 = 290; setting 2 gives 2*280/5+10 =
     * 122.
     */
    var progress: Int
        get() = mProgress
        set(value) {
            mProgress = if (value in minProgress..maxProgress) {
                value
            } else if (value > maxProgress) {
                maxProgress
            } else {
                minProgress
            }
            val progressPosition = mProgress - minProgress
            mlog("progressPosition: $progressPosition")
// 对宽度进行处理
            mThumbCenterPosition = progressPosition * mSeekBarWidth / (maxProgress - minProgress) + mThumbWidth / 2
            invalidate()
        }
    /**
     * These defaults apply only when there are no XML attributes; with attributes, the range
     * defaults to 0..5.
     */
    var maxProgress = 100
    var minProgress = 0

    private var mSeekBarChangeListener: OnSeekBarChangeListener? = null
    private var mThumb: Drawable? = null

    /**
     * Writes mProgress directly, skipping the setter, because the width is not known yet.
     * onMeasure places the thumb later. Without attrs, mThumb stays null and the thumb size stays
     * 0.
     */
    init {
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.BalanceSeekBar, 0, 0)
                .apply {
                    mThumb = getDrawable(R.styleable.BalanceSeekBar_thumb)
                        ?: ResourcesCompat.getDrawable(
                            this@BalanceSeekBar.resources,
                            R.drawable.seekbar_thumb_selector,
                            context.theme
                        )
                    mProgressDrawable = getDrawable(R.styleable.BalanceSeekBar_progressDrawable)
                    mProgress = getInt(R.styleable.BalanceSeekBar_progress, 0)
                    minProgress = getInt(R.styleable.BalanceSeekBar_min, 0)
                    maxProgress = getInt(R.styleable.BalanceSeekBar_max, 5)
                    mThumbHeight = mThumb!!.intrinsicHeight
                    mThumbWidth = mThumb!!.intrinsicWidth
                }.recycle()
        }
    }

    fun isDragEnable(isDrag: Boolean) {
        isAllowDrag = isDrag
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var dw = 0
        var dh = 0
        var d: Drawable
        var thumbHeight: Int =
            if (mThumb == null) 0 else mThumb!!.intrinsicHeight
        if (mProgressDrawable != null) {
            d = mProgressDrawable!!
            dw = max(mMinWidth, min(mMaxWidth, d.intrinsicWidth))
            dh = max(mMinHeight, min(mMaxHeight, d.intrinsicHeight))
        }
        // The view height is the larger of the thumb height and the track height.
        thumbHeight = max(thumbHeight, dh)
        dw += mPaddingLeft + mPaddingRight
        dh = thumbHeight
        dh += mPaddingTop + mPaddingBottom
        // Takes out one thumb width so the thumb's half-widths fit at both ends. For example, an
        // exact width of 300 with a 20-wide thumb gives mSeekBarWidth 280 and a measured width of
        // 300.
        mSeekBarWidth =
            resolveSizeAndState(dw, widthMeasureSpec, 0) - mThumbWidth
        mSeekBarHeight = resolveSizeAndState(dh, heightMeasureSpec, 0)
        // Recomputed because the width may have changed since progress was last set.
        mThumbCenterPosition = (progress - minProgress) * mSeekBarWidth / (maxProgress
            - minProgress) + mThumbWidth / 2
        mlog("mSeekBarWidth: $mSeekBarWidth   mSeekBarHeight: $mSeekBarHeight")
        setMeasuredDimension(mSeekBarWidth + mThumbWidth, mSeekBarHeight)
        scaleStartY = (mSeekBarHeight - scaleHeight) / 2f
        centerY = mSeekBarHeight / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        val thumbPosition = mThumbCenterPosition
        // The track's center, half a thumb past mSeekBarWidth / 2, where the middle mark is drawn.
        val center = (mSeekBarWidth + mThumbWidth) / 2
        // The filled part is drawn from the middle toward the thumb, so it grows right or left of
        // the center; at the center it is empty.
        if (thumbPosition > center) {
            // The filled bar is mMinHeight tall and centered vertically.
            mProgressDrawable?.setBounds(
                center, mSeekBarHeight / 2 - mMinHeight / 2,
                thumbPosition, mSeekBarHeight / 2 + mMinHeight / 2
            )
        } else if (thumbPosition < center) {
            mProgressDrawable?.setBounds(
                thumbPosition, mSeekBarHeight / 2 - mMinHeight
                / 2, center, mSeekBarHeight / 2 + mMinHeight / 2
            )
        } else {
            mProgressDrawable?.setBounds(
                thumbPosition, mSeekBarHeight / 2 - mMinHeight
                / 2, center, mSeekBarHeight / 2 + mMinHeight / 2
            )
        }
        mProgressDrawable?.draw(canvas)

        // The thumb's top is at 0 and it uses its own height; horizontally it is centered on the
        // progress position.
        mThumb?.setBounds(
            thumbPosition - mThumbWidth / 2, 0, thumbPosition
                    + mThumbWidth / 2, mThumbHeight
        )
        mlog(mThumb?.bounds.toString())
        mThumb?.draw(canvas)
    }

    /**
     * Draws a tick at each end and one at the middle, with a line joining the ends at centerY. The
     * ends sit half a thumb in from the view's edges.
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawLine(mThumbWidth / 2f, scaleStartY, mThumbWidth / 2f, scaleStartY + scaleHeight, linePaint)
        canvas.drawLine(mThumbWidth / 2f, centerY, width - mThumbWidth / 2f, centerY, linePaint)
        canvas.drawLine(width / 2f, scaleStartY, width / 2f, scaleStartY + scaleHeight, linePaint)
        canvas.drawLine(width - mThumbWidth / 2f, scaleStartY, width - mThumbWidth / 2f, scaleStartY + scaleHeight, linePaint)
    }

    /**
     * Returns true for every event, so the view takes all touches even while dragging is turned
     * off.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!isAllowDrag) return true
                mFlag = CLICK_ON_PRESS
                isPressed = true
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                mSeekBarChangeListener?.onStartTrackingTouch(this)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isAllowDrag) return true
                if (mFlag == CLICK_ON_PRESS) {
                    var progressPercent = 0f
                    // Touch x maps to a 0..1 fraction of the track, which runs from half a thumb
                    // in from the left for mSeekBarWidth; positions beyond either end clamp to 0 or
                    // 1.
                    progressPercent = if (event.x <= mThumbWidth / 2) {
                        0f
                    } else if (event.x >= mSeekBarWidth + mThumbWidth / 2) {
                        1f
                    } else {
                        (event.x - mThumbWidth / 2).absoluteValue / mSeekBarWidth
                    }
                    val max = maxProgress
                    val min = minProgress
                    // Rounds down to a whole step, then snaps the thumb to that step. Example:
                    // range 0..5, mSeekBarWidth 280, thumb 20, x = 150: (150-10)/280 = 0.5, 5*0.5
                    // = 2.5 becomes 2, and the center becomes 280*2/5+10 = 122.
                    val progressTemp: Int = ((max - min) * progressPercent).toInt() + min
                    // 为直接决定progressBackground遮挡的依据
                    mThumbCenterPosition = (mSeekBarWidth * (progressTemp - min) / (max - min)
                            + mThumbWidth / 2)

                    // 处理极限情况
                    // Clamping keeps the value in range even if the fraction falls outside 0..1.
                    val progressFinal = (if (progressTemp > max) max else if (progressTemp < min) min else progressTemp)
                    // The listener and redraw fire only when the step changes, not on every move.
                    if (mProgress != progressFinal) {
                        mProgress = progressFinal
                        mSeekBarChangeListener?.onProgressChanged(this, progressFinal, true)
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!isAllowDrag) return true
                // Clears the pressed state so the thumb drawable goes back to normal, then ends
                // tracking.
                isPressed = false
                invalidate()
                mSeekBarChangeListener?.onStopTrackingTouch(this)
            }
        }
        return true
    }

    /**
     * Passes the view's pressed and other states to the thumb drawable, so a selector thumb can
     * change how it looks.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val d: Drawable? = mThumb
        if (d != null && d.isStateful) {
            val state = drawableState
            if (d.setState(state)) invalidateDrawable(d)
        }
    }

    // 绑定进度监听
    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener) {
        mSeekBarChangeListener = l
    }

    // 拖动进度回调
    interface OnSeekBarChangeListener {
        /**
         * Within this class it is called only from a drag, so fromUser is always true; setting
         * progress does not call it.
         */
        fun onProgressChanged(
            seekBar: BalanceSeekBar,
            progress: Int, fromUser: Boolean,
        )

        fun onStartTrackingTouch(seekBar: BalanceSeekBar)
        fun onStopTrackingTouch(seekBar: BalanceSeekBar)
    }

    // 一个标记
    companion object {
        const val CLICK_ON_PRESS = 0x1
    }
}
