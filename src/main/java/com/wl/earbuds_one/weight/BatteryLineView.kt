/*
 * Draws a horizontal battery bar: a grey track line with a colored fill line over it whose length
 * is proportional to the current level. onMeasure fixes the view size and computes the track
 * endpoints, which onDraw then reads, so drawing depends on a measure pass having run first.
 * updateBattery and the urgent setter change state and request a redraw. The fill is green above
 * urgent and red at or below it.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.mlog

class BatteryLineView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    private var green = Color.parseColor("#FF3CC25D")
    private var red = Color.parseColor("#FFF3535A")
    /**
     * Level in percent; updateBattery only ever stores values within 0..100.
     */
    private var currentBattery = 5
    private var outerStartX = 0f
    private var outerStartY = 0f
    private var outerEndX = 0f
    private var outerEndY = 0f

    var urgent = 20
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Ignores the parent's measure specs and always reports a fixed size, then insets the track by
     * dp2px(2.0f) at each end and centers it vertically.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = dp2px(56.0f)
        val height = dp2px(4.0f)
        setMeasuredDimension(width, height)

        outerStartX = dp2px(2.0f).toFloat()
        outerStartY = measuredHeight / 2.0f
        outerEndX = measuredWidth.toFloat() - dp2px(2.0f)
        outerEndY = measuredHeight / 2.0f
        mlog("outerStartX: $outerStartX,  outerEndX: $outerEndX")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Color is picked on every draw, so a change to urgent alone is enough to switch between
        // green and red.
        corePaint.color = if (currentBattery > urgent) green else red
        canvas.drawLine(outerStartX, outerStartY, outerEndX, outerEndY, outerPaint)
        // Fill end scales the track length by the level, e.g. start 4, end 108, level 50 gives 104
        // * 50 / 100 + 4 = 56.
        val toX = ((outerEndX - outerStartX) * currentBattery / 100.0f) + outerStartX
        mlog("toX \uff1a $toX")
        canvas.drawLine(outerStartX, outerStartY, toX, outerEndY, corePaint)
    }

    fun updateBattery(battery: Int) {
        // Out-of-range values and repeats of the current level are ignored, so no redraw is
        // requested for them.
        if (battery in 0..100 && currentBattery != battery) {
            currentBattery = battery
            invalidate()
        }
    }

    fun isSafeState(): Boolean {
        return currentBattery > urgent
    }

    private val corePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(2.0f).toFloat()
            color = Color.parseColor("#32D74B")
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val outerPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(2.0f).toFloat()
            color = Color.parseColor("#A6A6A6")
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }
    }

    private val lightingPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }
}
