package com.wanlang.base

import android.app.Dialog
import android.content.Context
import android.view.Window

/**
 * Base of the app's dialogs: no title bar and a transparent window, so the layout draws its own
 * background.
 */
open class BaseDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
