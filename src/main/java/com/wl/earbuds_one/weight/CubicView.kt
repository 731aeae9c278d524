/*
 * Plots seven values on a 0 to 12 scale as points spread evenly across the view and joins them
 * with a smooth curve of cubic Bezier segments. On each size change, mapPoints turns values into
 * pixel points, computeControlPoints runs once on the x coordinates and once on the y coordinates,
 * and the results pair up into the two control points of each segment. onDraw then builds the path
 * through the points and marks each point with a white dot.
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

class CubicView @JvmOverloads constructor(
    context:Context,
    set: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
): View(context,set,defStyle,defStyleRes){
    private var max = 12
    private val mValues = mutableListOf(6,6,6,6,6,6,6)
    private val mPointList = ArrayList<PointF>()
    private val cp1 = ArrayList<PointF>()
    private val cp2 = ArrayList<PointF>()
    private val linePaint by lazy {
        val p = Paint()
        p.isAntiAlias = true
        p.strokeWidth = context.dp2px(2f).toFloat()
        p.color = Color.parseColor("#FAC800")
        p.style = Paint.Style.STROKE
        return@lazy p
    }
    private val pointPaint by lazy {
        val p = Paint()
        p.isAntiAlias = true
        p.strokeWidth = context.dp2px(2f).toFloat()
        p.color = Color.parseColor("#FFFFFF")
        p.style = Paint.Style.STROKE
        return@lazy p
    }
    private val linePath = Path()


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapPoints()
        mlog("w:$w  h: $h")
        mlog("mPointList: $mPointList")
        val (px, cpx) = computeControlPoints(mPointList.map { it.x }.toFloatArray())
        val (py, cpy) = computeControlPoints(mPointList.map { it.y }.toFloatArray())
        cp1.clear()
        cp2.clear()
        for (i in 0 until mPointList.size-1){
            cp1.add(PointF(px[i],py[i]))
            cp2.add(PointF(cpx[i],cpy[i]))
        }
    }

    /**
     * 映射点
     */
    private fun mapPoints(){
        val w = measuredWidth
        val h = measuredHeight
        val xd = w.toFloat() / (mValues.size - 1)
        val yd = h.toFloat() / max  //yd：y轴上一个单位对应的像素
        mPointList.clear()
        mValues.forEachIndexed { index, i ->
            val y = (max - i) * yd
            mPointList.add(PointF(index * xd,y))
        }
    }

    /**
     * 计算控制点
     */
    private fun computeControlPoints(points:FloatArray): Pair<FloatArray, FloatArray> {
        // n is the segment count, one less than the points; the first control points solve a
        // tridiagonal system whose rows require matching first and second derivatives where
        // segments meet.
        val n = points.size-1
        val p1 = FloatArray(n)
        val p2 = FloatArray(n)
        val a = FloatArray(n)
        val b = FloatArray(n)
        val c = FloatArray(n)
        val r = FloatArray(n)
        a[0] = 0f
        b[0] = 2f
        c[0] = 1f
        r[0] = points[0] + 2*points[1]
        for (i in 1 until n-1){
            a[i] = 1f
            b[i] = 4f
            c[i] = 1f
            r[i] = 4*points[i] + 2*points[i+1]
        }
        a[n-1] = 2f
        b[n-1] = 7f
        c[n-1] = 0f
        r[n-1] = 8f * points[n-1] + points[n]
        // Forward elimination; the back substitution below then gives p1 from the last segment
        // down to the first.
        for (i in 1 until n){
            b[i] = b[i] - a[i] * c[i-1] / b[i-1]
            r[i] -= a[i] * r[i-1] / b[i-1]
        }
        p1[n-1] = r[n-1] / b[n-1]
        for (i in (n-2) downTo 0){
            p1[i] = (r[i] - c[i]*p1[i+1]) / b[i]
        }
        for (i in 0 until n-1){
            // The second control point mirrors the next segment's first control point through
            // their shared point, keeping the tangent continuous there.
            p2[i] = 2 * points[i+1] - p1[i+1]
        }
        // Example: seven coordinates of 120 make every p1 and p2 equal 120, so a flat input stays
        // a straight line.
        p2[n-1] = (p1[n-1] + points[n]) / 2
        mlog("p1: ${p1.size}  p2: ${p2.size}")
        return Pair(p1, p2)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Fewer than three points skips drawing; cp1 and cp2 hold one entry per segment and are
        // filled in onSizeChanged.
        if (mPointList.size < 3){
            return
        }
        linePath.reset()
        linePath.moveTo(mPointList[0].x,mPointList[0].y)
        for (i in 0 until mPointList.size-1){
            linePath.cubicTo(cp1[i].x,cp1[i].y,cp2[i].x,cp2[i].y,mPointList[i+1].x,mPointList[i+1].y)
        }
        canvas.drawPath(linePath,linePaint)
        mPointList.forEach {
            canvas.drawPoint(it.x,it.y,pointPaint)
        }
    }



}
