/*
 * Writes an error-level message to Android's Log under the given tag.
 */
package com.wl.earbuds_one.bluetooth.ota.wuqi.utils

import android.util.Log

object WuQiLogHelper {
    fun writeLogE(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
