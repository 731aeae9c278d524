// Stand-in for JetpackMvvm's LogUtils.
package me.hgj.jetpackmvvm.util

import android.util.Log

object LogUtils {
    fun logI(tag: String, message: String) {
        Log.i(tag, message)
    }
}
