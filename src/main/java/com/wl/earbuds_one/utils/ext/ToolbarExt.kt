package com.wl.earbuds_one.utils.ext

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.wl.earbuds_one.R

/**
 * Sets the title of the include_toolbar and calls onBack when its back icon is tapped.
 */
fun Toolbar.initClose(title: String = "", onBack: (Toolbar) -> Unit): Toolbar {
    // The toolbar must contain tv_title and iv_back. If either is missing, this line or the next
    // throws.
    findViewById<TextView>(R.id.tv_title).text = title
    findViewById<View>(R.id.iv_back).setOnClickListener { onBack(this) }
    return this
}

/**
 * As initClose, and shows rightText at the right end, calling onRight when it is tapped.
 */
fun Toolbar.initCloseWithRight(
    title: String,
    rightText: String,
    onBack: (Toolbar) -> Unit,
    onRight: (View) -> Unit
): Toolbar {
    initClose(title, onBack)
    // tv_right must also exist in the layout. Nothing hides it again later.
    findViewById<TextView>(R.id.tv_right).apply {
        text = rightText
        visibility = View.VISIBLE
        setOnClickListener(onRight)
    }
    return this
}
