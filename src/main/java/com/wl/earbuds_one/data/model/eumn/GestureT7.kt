/*
 * Maps integer codes to GestureT7 actions; some codes in the range are unassigned.
 */
package com.wl.earbuds_one.data.model.eumn

enum class GestureT7(val value:Int) {
    POWER_OFF(0),
    POWER_ON(1),
    PAUSE_PLAY(2),
    VOLUME_UP_DOWN(3),
    PRE_NEXT_SONG(5),
    VA(7),
    AN_HU(8),
    REJECT(9);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): GestureT7 {
            for (gesture in values()) {
                if (gesture.value == value) {
                    return gesture
                }
            }
            // Unassigned codes such as 4 or 6 return VOLUME_UP_DOWN, whose value is 3.
            return VOLUME_UP_DOWN
        }
    }
}
