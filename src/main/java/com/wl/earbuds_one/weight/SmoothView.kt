/*
 * Maps integer values to evenly spaced points across the view and draws one smooth stroked curve
 * through them from cubic Bézier segments. preparePoints rebuilds the points and control points
 * together on a size change and on setData, and onDraw only reads the cached lists, using the 2n−2
 * control points for n points in pairs.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.mlog

/**
 * 绘制平滑曲线的工具类
 */
class SmoothView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                           defStyle: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyle, defStyleRes) {
    /**
     * 最大值
     */
    private var max = 12
    /**
     * Default series until setData is called; 0 maps to the bottom of the plot area and max to the
     * top.
     */
    private val mValues = mutableListOf(6, 6, 8, 0, 12, 0, 6)

    //存储曲线上的每个点
    private val mPointList = mutableListOf<PointF>()
    //存储曲线控点
    private val mControlPointList = mutableListOf<PointF>()

    private val linePath = Path()
    private val linePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(2f)
            color = Color.parseColor("#FAC800")
            style = Paint.Style.STROKE
        }
    }
    private val pointPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(2f)
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.STROKE
        }
    }

    /**
     * Before layout the measured size is zero, so points built earlier are rebuilt here with the
     * real size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        preparePoints()
    }

    /**
     * Rejects lists with fewer than three values, which is the minimum onDraw will draw.
     */
    fun setData(data: List<Int>) {
        if (data.size < 3) {
            throw IllegalArgumentException("data size <= 3")
        }
        mValues.clear()
        mValues.addAll(data)
        preparePoints()
        invalidate()
    }

    private fun preparePoints() {
        mapPoints()
        mlog("w:${measuredWidth}  h: $measuredHeight")
        mlog("mPointList: $mPointList")
        calculateControlPoint(mPointList)
        mlog("mControlPointList: $mControlPointList")
    }

    /**
     * One fifth of the height is kept free above and below the plot. Example: a 600×500 view with
     * seven values gives padding 100, xInterval 100 and yInterval 25, so value 6 at index 0 maps
     * to (0, 250) and value 12 at index 4 maps to (400, 100).
     */
    private fun mapPoints() {
        val padding: Int = measuredHeight / 5
        val width = measuredWidth
        val height = measuredHeight - padding * 2
        val xInterval = width.toFloat() / (mValues.size - 1)
        val yInterval = height.toFloat() / max
        mPointList.clear()

        mValues.forEachIndexed { index, value ->
            val x = index * xInterval
            val y = (max - value) * yInterval + padding
            mPointList.add(PointF(x, y))
        }
    }

    /**
     * Emits one control point for the first point, an incoming and outgoing pair for each inner
     * point, and one for the last point.
     */
    private fun calculateControlPoint(pointList: List<PointF>) {
        mControlPointList.clear()
        if (pointList.size <= 1) {
            return
        }
        pointList.forEachIndexed { index, cur ->
            if (index == 0) {
                val next = pointList[index + 1]
                // End tangents are horizontal: the control point keeps cur.y and moves SMOOTHNESS
                // of the gap toward the neighbour.
                mControlPointList.add(PointF(cur.x + (next.x - cur.x) * SMOOTHNESS, cur.y))
            } else if (index == pointList.size - 1) {
                val pre = pointList[index - 1]
                mControlPointList.add(PointF(cur.x - (cur.x - pre.x) * SMOOTHNESS, cur.y))
            } else {
                val pre = pointList[index - 1]
                val next = pointList[index + 1]
                // The inner tangent is parallel to the chord from the previous to the next point,
                // so the curve has no kink. Example: pre (0,250), cur (100,250) and next (200,300)
                // give k 0.25, b 225 and controls (40,235) and (160,265).
                val k = (next.y - pre.y) / (next.x - pre.x)
                val b: Float = cur.y - cur.x * k
                val c1x = cur.x - (cur.x - pre.x) * SMOOTHNESS
                mControlPointList.add(PointF(c1x, c1x * k + b))
                val c2x = cur.x + (next.x - cur.x) * SMOOTHNESS
                mControlPointList.add(PointF(c2x, c2x * k + b))
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mPointList.size < 3) {
            return
        }
        linePath.reset()
        linePath.moveTo(mPointList[0].x, mPointList[0].y)
        var p: PointF
        var cp1: PointF
        var cp2: PointF
        // Segment j uses control points 2j and 2j+1 and ends at point j+1.
        for (i in 0 until (mPointList.size - 1) * 2 step 2) {
            cp1 = mControlPointList[i]
            cp2 = mControlPointList[i + 1]
            p = mPointList[i / 2 + 1]
            linePath.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, p.x, p.y)

        }
        canvas.run {
            drawPath(linePath, linePaint)
        }
    }

    companion object {
        const val SMOOTHNESS = 0.6f //smoothness factor of the Bezier control points
    }
}
