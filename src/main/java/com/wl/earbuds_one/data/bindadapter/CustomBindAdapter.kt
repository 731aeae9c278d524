package com.wl.earbuds_one.data.bindadapter

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters called by the layout bindings.
 */
object CustomBindAdapter {

    /**
     * Sets a click listener that ignores a second tap on the same view within 500 ms.
     */
    @BindingAdapter(value = ["singleClick"], requireAll = false)
    @JvmStatic
    fun setSingleClick(view: View, onClickListener: View.OnClickListener?) {
        // Each binding call gets its own timestamp, so the window is per view. It restarts if the
        // adapter runs again, and the first tap always passes.
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 500) {
                lastClickTime = now
                // A null listener still takes the tap and starts the 500 ms window.
                onClickListener?.onClick(it)
            }
        }
    }
}
