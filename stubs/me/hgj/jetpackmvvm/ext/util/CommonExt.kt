// Stand-in for JetpackMvvm's util extensions (dp2px, bluetoothManager).
package me.hgj.jetpackmvvm.ext.util

import android.bluetooth.BluetoothManager
import android.content.Context
import android.view.View

fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp2px(dpValue: Int): Int = context.dp2px(dpValue)

val Context.bluetoothManager: BluetoothManager?
    get() = getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
