// Stand-in for JetpackMvvm's Intent.get extension: reads an extra with a default.
package me.hgj.jetpackmvvm.util

import android.content.Intent

/**
 * The extra under [key], or [defaultValue] when the intent or the extra is missing.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Intent?.get(key: String, defaultValue: T? = null): T? = this?.extras?.get(key) as? T ?: defaultValue
