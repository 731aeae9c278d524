/*
 * Draws a ring of 30 rounded tick marks around the view's center and colors the leading ticks to
 * show a progress value from 0 to 100. Callers either set progress with updateProgress, or start a
 * main-thread loop that adds 10 each second until stopped; fail swaps the highlight to the failure
 * paint and stops that loop. Progress becomes completeAngle, and drawing colors each tick whose
 * start angle is below it. onMeasure must run before drawing, since it sizes the one rectangle
 * reused for every tick.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.ext.mlog
import java.security.InvalidParameterException
import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 * 圆环
 */
class CircularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var startRadiuDefault: Float = 0f

    private var autoIncreaseFlag = false // 是否自动增长中

    /**
     * Degrees of the ring shown as done, 3.6 per progress point; 0 colors no tick and 360 colors
     * all 30.
     */
    private var completeAngle = 0f //完成度

    //完成画笔颜色
    var completeColor: Int = 0

    private var currentProgress: Int = 0 // 当前进度值 0-100

    //刻度的起始半径
    private var scaleStartRadius: Float = 0f

    // 刻度结束处的半径
    private var scaleEndRadius: Float = 0f

    //刻度最大数量
    private var angleCount: Int = 30

    //刻度之间的间距（角度）
    private var angleOne: Float = 360f / angleCount

    //刻度线宽
    private var scaleWidth: Float = context.dp2px(2).toFloat()

    //刻度颜色
    var scaleColor: Int = 0

    /**
     * 失败的颜色
     */
    var failColor: Int = 0


    //    刻度线红线部分的个数
    private var redline = 20

    //    刻度线宽默认值
    private var scaleWidthDefault = 2

    private var rectF = RectF()

    /**
     * Lazy paints read their color field on first use, so a color assigned after that access does
     * not change them.
     */
    private val scalePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = scaleColor
            style = Paint.Style.FILL
        }
    }


    private val failPaint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            color = failColor
            style = Paint.Style.FILL
        }
    }

    private val successPaint by lazy {
        Paint().apply {
            isAntiAlias = true // 抗锯齿
            color = completeColor
            style = Paint.Style.FILL
        }
    }

    //画笔
    //    完成部分画笔
    private lateinit var completePaint: Paint

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircularView)

        scaleWidth = array.getDimension(
            R.styleable.CircularView_circular_scaleWidth,
            dp2px(scaleWidthDefault).toFloat()
        )
        scaleStartRadius = array.getDimension(
            R.styleable.CircularView_circular_scaleStartRadio,
            startRadiuDefault
        )
        completeColor = array.getColor(
            R.styleable.CircularView_circular_completeColor,
            Color.parseColor("#FAC800")
        )
        scaleColor =
            array.getColor(R.styleable.CircularView_circular_scaleColor, Color.parseColor("#888888"))

        failColor = array.getColor(R.styleable.CircularView_circular_failColor, Color.parseColor("#FF4040"))
        array.recycle()
        // The success paint is created here, after completeColor has been read from the
        // attributes.
        completePaint = successPaint
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mlog("CircularView onMeasure")
        mlog("measuredWidth: $measuredWidth   measuredHeight: $measuredHeight")
        // In the centered, rotated drawing space each tick runs along x from radius width/2 - 4dp
        // to width/2 and spans 8dp across, so outer ends lie on a circle as wide as the view.
        rectF = RectF(
            measuredWidth / 2f - context.dp2px(4).toFloat(),
            -context.dp2px(4).toFloat(),
            measuredWidth / 2f,
            context.dp2px(4).toFloat()
        )

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircular(canvas)
    }


    /**
     * 绘制圆环
     */
    private fun drawCircular(canvas: Canvas) {
        mlog("drawCircular: ${completeAngle}")
        // 绘制刻度线
        canvas.save()
        // The -90 turn points x at the top, so tick 0 sits at 12 o'clock and each positive turn
        // steps 12 degrees clockwise.
        canvas.translate(width / 2f, height / 2f)
        canvas.rotate(-90f)
        for (i in 0 until angleCount) {
            // Example: progress 50 gives 180 degrees, so ticks 0 to 14 (0 to 168 degrees) use
            // completePaint and the other 15 use scalePaint.
            val paint = if (i * angleOne < completeAngle) completePaint else scalePaint
            canvas.drawRoundRect(rectF, scaleWidth, scaleWidth, paint)
            canvas.rotate(angleOne)
        }
        canvas.restore()

    }

    /**
     * 设置进度
     */
    fun updateProgress(progress: Int) {
        if (progress < 0 || progress > 100) {
            throw InvalidParameterException("progress should between 0-100!")
        }
        // Repeating the current value returns early without redrawing or resetting completePaint,
        // so a fail color stays until the value changes.
        if (currentProgress != progress) {
            currentProgress = progress
            completeAngle = (360 * progress) / 100f
            completePaint = successPaint
            invalidate()
        }
    }

    /**
     * 开始进度自动增长 0-100循环输出
     * 每个1s更新一次进度
     * @param reset 是否先重置进度0
     */
    fun startAutoIncrease(reset: Boolean = true) {
        // A second start while running is ignored, so only one runnable chain is posted.
        if (autoIncreaseFlag) return
        autoIncreaseFlag = true
        completePaint = successPaint
        if (reset) {
            currentProgress = 0
        }
        // The first step runs at once and adds 10 before drawing, so a reset shows 10 first, not
        // 0.
        increaseProgress()
    }

    /**
     * 停止进度自动增长
     */
    fun stopAutoIncrease() {
        autoIncreaseFlag = false
        mHandler.removeCallbacks(increaseRunnable)
    }

    private val increaseRunnable: Runnable = Runnable { increaseProgress() }

    private var mHandler = Handler(Looper.getMainLooper())

    private fun increaseProgress() {
        mlog("increaseProgress: $currentProgress")
        currentProgress += 10
        // Values run 10, 20 up to 100, then 110 wraps to 0; without reset, a start from 95 goes to
        // 105 and also wraps to 0.
        if (currentProgress > 100) {
            currentProgress = 0
        }
        completeAngle = (360 * currentProgress) / 100f
        invalidate() // 刷新
        mHandler.postDelayed(increaseRunnable, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here keeps the handler from posting steps for a view that has left its window.
        stopAutoIncrease() // 取消自动增长
    }

    /**
     * 失败
     */
    fun fail(){
        // Only the paint changes; completeAngle keeps its value, so the same ticks redraw in
        // failColor.
        completePaint = failPaint
        stopAutoIncrease()
        invalidate()
    }
}
