package com.wanlang.base

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

/**
 * A dialog shown across the full width at the bottom of the screen.
 */
open class BottomSheetDialog(context: Context) : BaseDialog(context) {
    override fun onStart() {
        super.onStart()
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
