/*
 * Draws a battery icon: a stroked rounded body, a filled terminal cap on the right, an inner
 * rounded fill sized by the current level, and a lightning bitmap while charging. onMeasure fixes
 * the size, derives every rectangle, then decodes and scales the lightning bitmap from a resource.
 * onDraw only reads those results, so it needs a measure pass first. The fill is green above
 * warming, yellow above urgent and red otherwise. updateBattery, isCharge, warming and urgent each
 * trigger a redraw.
 */
package com.wl.earbuds_one.weight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.mlog

import kotlin.math.roundToInt

class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var outerRadiu: Float = 0f// 外层圆角
    private var innerRadiu: Float = 2.0f // 内层圆角
    private var mHeaderRect: RectF = RectF()// 头部
    private var mLightingRect: RectF = RectF()// 闪电图标

    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endX: Float = 0f
    private var endY: Float = 0f

    private var outerStartX: Float = 0f
    private var outerStartY: Float = 0f
    private var outerEndX: Float = 0f
    private var outerEndY: Float = 0f

    private var green = Color.parseColor("#FF36CF69")
    private var red = Color.parseColor("#FFFF4040")
    private var yellow = Color.parseColor("#FFFFEB3B")
    private var currentBattery = 5
    private var lightningWidth = 0
    private var lightningHeight = 0
    private var lightningId :Int = R.mipmap.lightning
   /**
    * Set only in onMeasure; onDraw draws it whenever isCharge is true, so reading it before a
    * measure pass would throw.
    */
   private lateinit var lightningBitmap: Bitmap


    var isCharge: Boolean = false
        set(value) {
            // Redraws only on an actual change of state.
            if (value != field) {
                field = value
                invalidate()
            }
        }

    init {
        outerRadiu = context.dp2px(3.0f).toFloat()
        innerRadiu = context.dp2px(2.0f).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = dp2px(26.5f)
        val height = dp2px(15.6f)
        setMeasuredDimension(width, height)

        lightningWidth = dp2px(8.0f)
        // Both must be set before getScaleBitmap runs below, since it reads them to pick the
        // sample size.
        lightningHeight = height

        val headerHeight = dp2px(5.0f)

        mHeaderRect.run {
            left = (width - dp2px(1.5f)).toFloat()
            top = (height - headerHeight) / 2.0f
            right = width.toFloat()
            bottom = (height + headerHeight) / 2.0f
        }
        outerStartX = dp2px(0.5f).toFloat()
        outerStartY = dp2px(2.5f).toFloat()
        // The body stops dp2px(1.5f) short of the cap, leaving a gap between the two.
        outerEndX = mHeaderRect.left - dp2px(1.5f)
        outerEndY = height - outerStartY

        startX = dp2px(2.0f).toFloat()
        startY = dp2px(4.0f).toFloat()
        // Mirrors the left inset on the right, so the fill sits inside the body with equal margins
        // on both sides.
        endX = outerEndX - (startX - outerStartX)
        endY = height - startY

        // Centers the lightning rectangle horizontally within the body; it spans the full view
        // height.
        mLightingRect.left = outerStartX + ((outerEndX - outerStartX - lightningWidth) / 2)
        mLightingRect.top = 0.0f
        mLightingRect.right = mLightingRect.left + lightningWidth
        mLightingRect.bottom = height.toFloat()

        lightningBitmap = getScaleBitmap().resizeBitmap(mLightingRect.width().toInt())

        mlog("outerStartX: $outerStartX,  outerEndX: $outerEndX")
        mlog("startX: $startX,  endX: $endX")
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the defaults, level 60 is green, 50 is yellow (not above 50 but above 20) and 20 is
        // red.
        corePaint.color = if (currentBattery > warming) green else {
            if (currentBattery > urgent) yellow else red
        }
        canvas.drawRoundRect(outerStartX, outerStartY, outerEndX, outerEndY, outerRadiu, outerRadiu, outerPaint)
        val width = mHeaderRect.width()
        canvas.drawRoundRect(mHeaderRect, width / 2, mHeaderRect.width() / 2, headerPaint)
        // Fill width is proportional to the level, e.g. startX 4, endX 44, level 25 gives 4 + 40 *
        // 25 / 100 = 14.
        val toX = startX + (((endX - startX) * currentBattery) / 100)
        canvas.drawRoundRect(startX, startY, toX, endY, innerRadiu, innerRadiu, corePaint)

        if (isCharge) {
            canvas.drawBitmap(lightningBitmap, mLightingRect.left, mLightingRect.top, lightingPaint)
        }
    }


    fun updateBattery(battery: Int) {
        if (battery in 0..100 && currentBattery != battery) {
            currentBattery = battery
            invalidate()
        }
    }

    var warming = 50
        set(value) {
            field = value
            invalidate()
        }

    var urgent = 20
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Compares against warming, not urgent, so levels drawn yellow count as not safe here.
     */
    fun isSafeState(): Boolean {
        return currentBattery > warming
    }

    private val headerPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#A6A6A6")
            style = Paint.Style.FILL
        }
    }

    private val corePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#32D74B")
            style = Paint.Style.FILL
        }
    }

    private val outerPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = context.dp2px(1.0f).toFloat()
            color = Color.parseColor("#A6A6A6")
            style = Paint.Style.STROKE
        }
    }

    private val lightingPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    private fun Bitmap.resizeBitmap(targetWidth: Int): Bitmap {
        val matrix = Matrix()
        // The scale factor is rounded to a whole number: target 24 over width 25 rounds to 1 and
        // returns the bitmap unchanged, while target 24 over width 10 rounds to 2 and doubles it
        // to 20.
        val scale = (targetWidth.toFloat() / this.width).roundToInt()
        if (scale == 1) {
            return this
        }
        matrix.postScale(scale.toFloat(), scale.toFloat())
        return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
    }

    /**
     * While both current dimensions exceed the target by more than 10%, halves them and doubles
     * the sample size. A 100x100 source against 24x40 goes 100 to 50 to 25 and returns 4, since 25
     * is not above 26.4.
     */
    private fun calcSampleSize(option: BitmapFactory.Options, width: Int, height: Int): Int {
        val multiplier = 1.1
        var oWidth = option.outWidth
        var oHeight = option.outHeight
        var sx = 1
        while (oWidth > width * multiplier && oHeight > height * multiplier) {
            oWidth = oWidth shr 1
            oHeight = oHeight shr 1
            sx = sx shl 1
        }
        return sx
    }

    private fun getScaleBitmap(): Bitmap {
        val option = BitmapFactory.Options()
        // The first decode only fills outWidth and outHeight without returning pixels, so the real
        // decode below can use the computed inSampleSize.
        option.inJustDecodeBounds = true
        option.inPreferredConfig = Bitmap.Config.RGB_565
        BitmapFactory.decodeResource(resources, lightningId, option)

        option.inSampleSize = calcSampleSize(option, lightningWidth, lightningHeight)
        option.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(resources, lightningId, option)
    }
}
