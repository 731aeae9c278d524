/*
 * Single-method callback, usable as a lambda, signalling that OTA data went out.
 */
package com.wl.earbuds_one.bluetooth.ota

fun interface OnOtaDataSend {
    fun onSend()
}
