package com.wl.earbuds_one.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object RxIntentTool {

    /**
     * The system screen where the user lets this app install packages.
     */
    fun getInstallIntent(context: Context): Intent {
        // The package URI opens this app's own entry. The action exists from Android 8.0 (API 26).
        return Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            Uri.parse("package:${context.packageName}")
        )
    }
}
