/*
 * Draws a filled centre circle with rings that grow outward and fade, as a self-driving animation.
 * Sizes, colours and the frame delay come from XML attributes with density-based defaults. While
 * isPlay is set, each onDraw moves every ring out by one dp, drops rings that reach the range,
 * adds a ring once the newest has travelled distance, and schedules the next frame. The public
 * methods only change isPlay, the colours or the ring list and then request a redraw.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.wl.earbuds_one.R

/**
 * 中心圆加向外扩散的波纹（扫描、查找耳机时使用）
 */
class SpreadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultCenterColor: Int
    private val defaultSpreadColor: Int
    private var centerColor: Int
    private var spreadColor: Int

    /** 中心圆半径 */
    private val radius: Float

    /** 最大扩散半径，未设置时取控件宽高较小值的一半 */
    private val maxRadius: Float

    /** 两个波纹之间的间距 */
    private val distance: Float

    /** 每帧间隔 */
    private val delayMilliseconds: Long

    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val spreadPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    /** 每个波纹已扩散出的距离 */
    private val spreads = mutableListOf<Float>()

    var isPlay = false
        private set

    init {
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SpreadView)
        defaultCenterColor = ta.getColor(R.styleable.SpreadView_spreadCenterColor, context.getColor(R.color.center_default))
        defaultSpreadColor = ta.getColor(R.styleable.SpreadView_spreadSpreadColor, context.getColor(R.color.spread_default))
        radius = ta.getDimension(R.styleable.SpreadView_spreadRadius, 40 * density)
        // -1 marks the attribute as unset; onDraw then uses half the smaller side instead.
        maxRadius = ta.getDimension(R.styleable.SpreadView_spreadMaxRadius, -1f)
        distance = ta.getDimension(R.styleable.SpreadView_spreadDistance, 12 * density)
        spreadPaint.strokeWidth = ta.getDimension(R.styleable.SpreadView_spreadWidth, 2 * density)
        delayMilliseconds = ta.getInt(R.styleable.SpreadView_spreadDelayMilliseconds, 33).toLong()
        ta.recycle()
        centerColor = defaultCenterColor
        spreadColor = defaultSpreadColor
    }

    fun startSpreadAnimate() {
        if (isPlay) return
        isPlay = true
        invalidate()
    }

    fun stopSpreadAnimate() {
        isPlay = false
        spreads.clear()
        invalidate()
    }

    /**
     * 恢复默认颜色并重新扩散
     */
    fun resetColor() {
        centerColor = defaultCenterColor
        spreadColor = defaultSpreadColor
        startSpreadAnimate()
    }

    /**
     * 失败：换成失败颜色，波纹停在当前位置
     */
    fun fail(centerColor: Int, spreadColor: Int) {
        this.centerColor = centerColor
        this.spreadColor = spreadColor
        // Rings are kept, and with isPlay false onDraw repaints them without moving them;
        // resetColor later resumes from those positions.
        isPlay = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Travel range beyond the centre circle: a 300×200 px view with no maxRadius and a 40 px
        // radius gives 100 − 40 = 60 px.
        val range = (if (maxRadius > 0) maxRadius else minOf(width, height) / 2f) - radius
        for (spread in spreads) {
            // Colour is set before alpha because setting the colour also replaces the paint's
            // alpha; a ring 30 px out of 60 gets alpha (1 − 0.5) × 255 = 127.
            spreadPaint.color = spreadColor
            spreadPaint.alpha = ((1 - spread / range) * 255).toInt().coerceIn(0, 255)
            canvas.drawCircle(cx, cy, radius + spread, spreadPaint)
        }
        centerPaint.color = centerColor
        canvas.drawCircle(cx, cy, radius, centerPaint)
        // A view with no room beyond the centre circle (range ≤ 0) draws once and does not
        // animate.
        if (isPlay && range > 0) {
            // 波纹外扩，超出范围的移除，最新的波纹走出一个间距后再加一个
            for (i in spreads.indices) spreads[i] += resources.displayMetrics.density
            spreads.removeAll { it >= range }
            // With distance 12 dp a new ring starts every 12 frames, since each frame moves rings
            // one dp.
            if (spreads.isEmpty() || spreads.last() >= distance) spreads.add(0f)
            postInvalidateDelayed(delayMilliseconds)
        }
    }
}
