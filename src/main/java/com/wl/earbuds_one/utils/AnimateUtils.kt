package com.wl.earbuds_one.utils

import android.view.View

/**
 * Sets the view's alpha, fading to it over 200 ms when animate is true.
 */
fun View.setAnimateAlpha(alpha: Float, animate: Boolean = false) {
    if (animate) {
        // The fade starts from the current alpha, so repeated calls continue from wherever the
        // view is.
        animate().alpha(alpha).setDuration(200).start()
    } else {
        this.alpha = alpha
    }
}
