/*
 * Reports whether the single permission needed to connect or to scan is granted, picking that
 * permission by the device's Android version.
 */
package com.wl.earbuds_one.bluetooth.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object BluetoothUtils {
    /**
     * From Android 12 (API 31), connecting needs the runtime BLUETOOTH_CONNECT permission; older
     * versions check the install-time BLUETOOTH permission.
     */
    fun areConnectPermissionsGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            isGranted(context, Manifest.permission.BLUETOOTH)
        }

    /**
     * Before Android 12, scanning is gated on ACCESS_FINE_LOCATION rather than BLUETOOTH_SCAN.
     */
    fun areScanPermissionsGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            isGranted(context, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private fun isGranted(context: Context, permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
