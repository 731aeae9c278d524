/*
 * Draws one vertical slider per band, with optional level labels on the left, and lets the user
 * drag them. The setters only store bands, labels, max and listener; draw() then sizes levels to
 * the bands and requests the first paint, so it must follow them. levels holds the stored values
 * and drawLevels the painted ones, which setLevelList can animate between. Dragging updates both
 * at once and notifies the listener with fromUser true, while setLevelList never notifies.
 */
package com.wl.earbuds_one.weight.equalizer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.wl.earbuds_one.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 均衡器编辑控件：每个频段一根竖直滑杆，档位 0..max，拖动时回调 EventListener
 */
class EqualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface EventListener {
        fun onBandLevelChanged(bandId: Int, level: Int, fromUser: Boolean) {}
    }

    private val density = resources.displayMetrics.density
    private var bands: List<String> = emptyList()
    private var yLabels: List<String> = emptyList()
    /**
     * Levels run 0..max, and setLevelList clamps to the max in force when it is called, so setMax
     * should come first.
     */
    private var max = 12
    private val levels = mutableListOf<Int>()

    /** 绘制用的档位，动画时在旧值与新值之间过渡 */
    private var drawLevels = FloatArray(0)
    private var mListener: EventListener? = null
    private var activeBand = -1
    private var animator: ValueAnimator? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(trackPaint).apply { color = context.getColor(R.color.seekbar_progress) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.seekbar_thumb) }
    private val thumbRadius = 10 * density

    val levelList: List<Int>
        get() = levels

    fun setBands(bands: List<String>) {
        this.bands = bands
    }

    fun setYLabels(labels: List<String>) {
        this.yLabels = labels
    }

    fun setMax(max: Int) {
        this.max = max
    }

    fun setBandListener(listener: EventListener) {
        mListener = listener
    }

    /**
     * 按频段数准备档位（默认居中）并重绘
     */
    fun draw() {
        // Fills missing bands with the middle level (6 when max is 12); existing values, even
        // beyond the band count, are kept.
        while (levels.size < bands.size) levels.add(max / 2)
        drawLevels = FloatArray(bands.size) { levels[it].toFloat() }
        invalidate()
    }

    /**
     * 代码设置档位，不回调监听
     */
    fun setLevelList(levels: List<Int>, animate: Boolean = false) {
        animator?.cancel()
        this.levels.clear()
        this.levels.addAll(levels.map { it.coerceIn(0, max) })
        // Animates from what is on screen when the count matches, otherwise from the middle of
        // every slider.
        val from = if (drawLevels.size == this.levels.size) drawLevels.copyOf() else FloatArray(this.levels.size) { max / 2f }
        val to = FloatArray(this.levels.size) { this.levels[it].toFloat() }
        if (!animate) {
            drawLevels = to
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { a ->
                val f = a.animatedValue as Float
                drawLevels = FloatArray(to.size) { from[it] + (to[it] - from[it]) * f }
                invalidate()
            }
            start()
        }
    }

    private val labelWidth get() = if (yLabels.isEmpty()) 0f else 32 * density
    private val trackTop get() = paddingTop + thumbRadius
    private val trackBottom get() = height - paddingBottom - textPaint.textSize * 2

    private fun bandX(i: Int): Float {
        // Bands share the width left after padding and labels equally: 360 px, no padding, no
        // labels and six bands give 60 px each, band 0 at 30 and band 5 at 330.
        val w = (width - paddingRight - paddingLeft - labelWidth) / bands.size
        return paddingLeft + labelWidth + w * (i + 0.5f)
    }

    /**
     * Level 0 maps to trackBottom and max to trackTop; with max 12, level 6 lies halfway.
     */
    private fun levelY(level: Float) = trackBottom - level / max * (trackBottom - trackTop)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bands.isEmpty()) return
        yLabels.forEachIndexed { i, label ->
            val y = if (yLabels.size == 1) trackTop else trackTop + (trackBottom - trackTop) * i / (yLabels.size - 1)
            canvas.drawText(label, paddingLeft + labelWidth / 2, y + textPaint.textSize / 3, textPaint)
        }
        bands.forEachIndexed { i, band ->
            val x = bandX(i)
            // Falls back to the middle level when drawLevels is shorter than bands, as before
            // draw() is called.
            val y = levelY(drawLevels.getOrElse(i) { max / 2f })
            canvas.drawLine(x, trackTop, x, trackBottom, trackPaint)
            canvas.drawLine(x, trackBottom, x, y, progressPaint)
            canvas.drawCircle(x, y, thumbRadius, thumbPaint)
            canvas.drawText(band, x, height - paddingBottom - textPaint.textSize / 2, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are ignored until levels has exactly one entry per band.
        if (!isEnabled || bands.isEmpty() || levels.size != bands.size) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the band whose slider is horizontally nearest the touch, wherever along
                // the width it lands.
                activeBand = bands.indices.minByOrNull { abs(bandX(it) - event.x) } ?: -1
                parent?.requestDisallowInterceptTouchEvent(true)
                onMove(event.y)
            }
            MotionEvent.ACTION_MOVE -> onMove(event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> activeBand = -1
        }
        return true
    }

    private fun onMove(y: Float) {
        if (activeBand < 0) return
        // With trackTop 10, trackBottom 250 and max 12, a touch at y 130 gives 120 / 240 × 12 = 6;
        // touches beyond either end clamp to 0 or max.
        val level = ((trackBottom - y) / (trackBottom - trackTop) * max).roundToInt().coerceIn(0, max)
        if (level == levels[activeBand]) return
        // Stops a running setLevelList animation so its next frame does not overwrite the dragged
        // position.
        animator?.cancel()
        levels[activeBand] = level
        drawLevels = FloatArray(levels.size) { levels[it].toFloat() }
        invalidate()
        mListener?.onBandLevelChanged(activeBand, level, true)
    }
}
