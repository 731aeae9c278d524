package com.wl.earbuds_one.utils.ext

import android.util.Log

/**
 * Debug log tagged with the caller's class name.
 */
fun Any.mlog(msg: String) {
    Log.d(javaClass.simpleName, msg)
}

/**
 * Both functions compile to mlog(Object, String). JvmName keeps the two JVM signatures apart.
 */
@JvmName("mlogOf")
fun mlog(owner: Any, msg: String) = owner.mlog(msg)
