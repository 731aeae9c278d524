package com.wl.earbuds_one.utils.ext

import android.content.Context
import android.view.View

fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/**
 * Whole pixels, for sizes and offsets.
 */
fun View.dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Exact pixels, for stroke widths and radii.
 */
fun Context.dp2px(dp: Float): Float = dp * resources.displayMetrics.density
