/*
 * Creates a new main-looper Handler on every call, so posted work runs on the UI thread.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
