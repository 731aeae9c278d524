/*
 * Maps the ints 0 to 4 to POSITION_0 through POSITION_4. valueOf scans every constant and returns
 * POSITION_0 for anything else, such as 7 or -1.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Position(val value:Int) {
    POSITION_0(0), POSITION_1(1), POSITION_2(2), POSITION_3(3), POSITION_4(4);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Position {
            for (position in values()) {
                if (position.value == value) {
                    return position
                }
            }
            return POSITION_0
        }
    }
}
