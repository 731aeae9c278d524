/*
 * Renders bytes as uppercase two-digit hex joined by spaces, so [10, -1] gives "0A FF".
 */
package com.wl.earbuds_one.bluetooth.utils

object ArrayUtil {
    fun toHex(data: ByteArray): String = data.joinToString(" ") { "%02X".format(it.toInt() and 0xFF) }
}
