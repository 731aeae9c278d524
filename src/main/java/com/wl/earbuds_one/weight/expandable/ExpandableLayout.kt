/*
 * Layout that shows at most one child at a time and animates its own height between zero and that
 * child's measured height. onMeasure records every child's natural height. setView picks a child,
 * and setIndex then either saves the choice until a measurement exists or runs expand or collapse.
 * Each switch pairs a SlideAnimation on the layout with a fade on the affected child, and
 * mVisibleIndex tracks which child is shown. After the layout becomes visible, the first global
 * layout pass hides every other child and applies any saved target.
 */
package com.wl.earbuds_one.weight.expandable

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.core.view.children
import com.wl.earbuds_one.utils.ext.mlog

class ExpandableLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    // 用于保存所有规定View的高度
    private val mHeightArray = SparseArray<Int>(8)

    // 是否已经测量过
    private var mHasMeasured = false

    // 当前显示的View的索引
    private var mVisibleIndex = -1

    // 测量完成前请求显示的目标index
    private var mTargetIndex = -1

    /**
     * Held so that the next switch can cancel a slide that is still running.
     */
    private var mSlideAnimation: Animation? = null

    /**
     * Held so that the next switch can cancel a fade that is still running.
     */
    private var mAlphaAnimation: Animation? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time the layout becomes visible, a one-shot listener is added, so initView runs
        // after the next layout pass.
        if (visibility == View.VISIBLE) {
            addOnGlobalLayoutListener()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 测量每个child并记录其高度
        children.forEachIndexed { index, child ->

            // 高度参数给0，即UNSPECIFIED模式
            measureChild(child, widthMeasureSpec, 0)

            // Heights are keyed by child position, and expand uses them as the slide target.
            mHeightArray.put(index, child.measuredHeight)
        }
        mHasMeasured = true

    }

    private fun addOnGlobalLayoutListener() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 移除监听
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                initView()
            }
        })
    }

    /**
     * Syncs child visibility with mVisibleIndex without animation, so with -1 every child becomes
     * GONE. A target recorded before measurement is then applied with animation.
     */
    fun initView() {
        mlog(this, "initView")

        children.forEachIndexed { index, child ->
            if (index == mVisibleIndex) {
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }
        }
        // 需要显示的目标Index不为-1，则直接显示目标的View
        if (mTargetIndex != -1) setIndex(mTargetIndex)
    }


    fun setView(child: View?) {
        // indexOfFirst gives -1 for null or for a view that is not a child, and setIndex treats -1
        // as collapse.
        val index = children.indexOfFirst { it == child }
        setIndex(index)
    }


    /**
     * Example: with shown -1 and index 0 it calls expand(0); with shown 0 and index -1 it calls
     * collapse(0); with the same index it does nothing.
     */
    private fun setIndex(index: Int) {
        // 还没测量过，先记录目标index
        if (!mHasMeasured) {
            mTargetIndex = index
            return
        } else {
            mTargetIndex = -1 // 重置
        }

        mlog(this, "index: $index   mVisibleIndex: $mVisibleIndex")

        // 如果是同一个，就不选择隐藏了
        if (mVisibleIndex != index) {

            // 隐藏了，则收起隐藏的view
            if (index == -1) collapse(mVisibleIndex)
            else expand(index)
        }
    }

    private fun collapse(index: Int) {
        // Returns early when nothing is shown or the index is past the last child.
        if (index == -1 || index >= childCount) return

        mlog(this, "collapse")

        // The layout slides to zero height while the child fades out over 100 ms; the child
        // becomes GONE only when the fade ends.
        startSlideAnimation(0)
        startAlphaAnimation(2, index)
        mVisibleIndex = -1
    }


    private fun expand(index: Int) {
        if (index == -1 || index >= childCount) return

        mlog(this, "expand ${mHeightArray[index].toString()}")

        // The target is the child's height from the last onMeasure; for example, 180 px of content
        // slides the layout from its current height to 180.
        startSlideAnimation(mHeightArray[index])

        startAlphaAnimation(1, index)

        mVisibleIndex = index
    }


    /**
     * Cancels and clears any running slide first, so the new slide starts from the layout's
     * current height instead of competing with the old one.
     */
    private fun startSlideAnimation(height: Int) {
        mSlideAnimation?.cancel()
        clearAnimation()

        mSlideAnimation = getSlideAnimation(height)

        startAnimation(mSlideAnimation)
    }


    // 返回一个展开或者闭合的动画
    private fun getSlideAnimation(height: Int): Animation {
        // Starting from the live height lets a switch reversed mid-slide continue from where the
        // layout stopped.
        val fromHeight: Int = this.height
        val toHeight = height
        return SlideAnimation(this, fromHeight, toHeight).apply {
            interpolator = PathInterpolatorCompat.create(0.4f, 0.6f, 0.0f, 1.0f)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    mlog(this, "SlideAnimation start from ${this@ExpandableLayout.height}  to $toHeight")
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mlog(this, "SlideAnimation end")
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            // Duration in milliseconds.
            duration = 400
        }
    }

    private fun startAlphaAnimation(type: Int, index: Int) {
        // Captured before expand or collapse changes mVisibleIndex, so the listeners still know
        // which child to hide.
        val prevIndex = mVisibleIndex
        mAlphaAnimation?.cancel()
        mAlphaAnimation = getAlphaAnimation(type)
        mAlphaAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                mlog(this, "AlphaAnimation start")
                // For type 1 (expand), the old child is hidden and the new one shown when the
                // fade-in starts, after its 100 ms offset.
                if (type == 1) {
                    // 隐藏旧的view
                    if (prevIndex != -1) getChildAt(prevIndex).visibility = View.GONE
                    // 显示新的view
                    getChildAt(index).visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
                mlog(this, "AlphaAnimation end")
                // For type 2 (collapse), the faded child is removed from layout only once it is
                // fully transparent.
                if (type == 2) getChildAt(prevIndex).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        // The fade runs on the target child, while the slide runs on the layout itself.
        getChildAt(index)!!.startAnimation(mAlphaAnimation)
    }


    /**
     * Type 1 gives a fade-in from 0 to 1 over 200 ms after a 100 ms delay; any other type gives a
     * fade-out from 1 to 0 over 100 ms. The control points (0,0,1,1) make the curve linear.
     */
    private fun getAlphaAnimation(type: Int): AlphaAnimation {
        var startOffset: Long = 0
        var duration: Long = 100
        val fromAlpha: Float
        val toAlpha: Float
        if (type == 1) {
            fromAlpha = 0.0f
            toAlpha = 1.0f
            startOffset = 100
            duration = 200
        } else {
            fromAlpha = 1.0f
            toAlpha = 0.0f
        }
        return AlphaAnimation(fromAlpha, toAlpha).apply {
            this.duration = duration
            this.startOffset = startOffset
            interpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 1.0f, 1.0f)
        }
    }
}
