package com.wl.earbuds_one.bluetooth.utils

/**
 * Byte reads and writes for the earbuds protocol; multi-byte values are big-endian.
 */
object BytesUtils {
    fun getUINT8(data: ByteArray, index: Int): Int = data[index].toInt() and 0xFF

    /**
     * Example: 0xFF 0xFE gives -2. The high byte keeps its sign and the low byte is masked.
     */
    fun getSINT16(data: ByteArray, index: Int): Int =
        ((data[index].toInt() shl 8) or (data[index + 1].toInt() and 0xFF)).toShort().toInt()

    /**
     * `length` bits of `value` starting at bit `start` (bit 0 is the lowest).
     */
    fun getValueFromBits(value: Int, start: Int, length: Int): Int =
        (value shr start) and ((1 shl length) - 1)

    /**
     * Only the low 8 bits are kept, so 0x1FF is stored as 0xFF.
     */
    fun setUINT8(value: Int, data: ByteArray, index: Int) {
        data[index] = value.toByte()
    }

    /**
     * A fixed-size text field: the bytes as UTF-8 without the zero padding at the end.
     */
    fun getString(data: ByteArray): String = String(data, Charsets.UTF_8).trimEnd('\u0000')

    fun getHexadecimalStringFromBytes(data: ByteArray): String =
        data.joinToString("") { "%02X".format(it.toInt() and 0xFF) }
}
