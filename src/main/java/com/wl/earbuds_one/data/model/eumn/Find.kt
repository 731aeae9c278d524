/*
 * Maps a stored int to Find: 0 is FIND_OFF and 1 is FIND_ON. valueOf returns FIND_OFF for any
 * other int.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Find(val value:Int) {
    FIND_OFF(0), FIND_ON(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Find {
            for (find in values()) {
                if (find.value == value) {
                    return find
                }
            }
            return FIND_OFF
        }
    }
}
