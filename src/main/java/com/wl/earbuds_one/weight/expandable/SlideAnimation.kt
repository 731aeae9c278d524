/*
 * Animation that changes a view's layout height step by step from one value to another.
 */
package com.wl.earbuds_one.weight.expandable

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import com.wl.earbuds_one.utils.ext.mlog

// 控制高度滑动动画的Animation
class SlideAnimation(val view: View, private val fromHeight: Int, private val toHeight: Int) : Animation() {

    /**
     * Height moves linearly with interpolatedTime, so going from 0 to 200 gives 100 at 0.5; frames
     * after the view already reaches toHeight are skipped.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        if (view.height != toHeight) {
            view.layoutParams.height =
                (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
            view.requestLayout()
        } else mlog(this, "SlideAnimation fail")
    }

    override fun cancel() {
        super.cancel()
        mlog(this, "cancel")
    }
}
