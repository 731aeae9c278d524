/*
 * Maps integer gesture action codes to Gesture values; the codes are not contiguous.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Gesture(val value:Int) {
    VOLUME_UP(0),VOLUME_DOWN(1), MAC(2), VA(3), SINGLE_CLICK(5),
    DOUBLE_CLICK(6), TRIPLE_CLICK(7), LAST_REPLY(9), MODE_SWITCH(16);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Gesture {
            for (gesture in values()) {
                if (gesture.value == value) {
                    return gesture
                }
            }
            // Gaps such as 4, 8 or 10 to 15 have no entry and return VOLUME_UP.
            return VOLUME_UP
        }
    }
}
