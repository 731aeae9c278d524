/*
 * Tells whether the current connection runs over Wi-Fi, using ConnectivityManager.
 */
package com.wl.earbuds_one.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object RxNetTool {

    /**
     * True when the active network goes over Wi-Fi.
     */
    fun isWifiConnected(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // Gives false when there is no active network or no capabilities for it, because the
        // null-safe chain then fails the comparison.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }
}
