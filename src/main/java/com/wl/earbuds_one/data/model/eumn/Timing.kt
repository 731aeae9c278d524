/*
 * The int is an index, not the number in the name, so TIMING_60 has value 3. valueOf returns
 * TIMING_0 for unknown ints such as 4.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Timing(val value:Int) {
    TIMING_0(0), TIMING_15(1), TIMING_30(2), TIMING_60(3);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Timing {
            for (timing in values()) {
                if (timing.value == value) {
                    return timing
                }
            }
            return TIMING_0
        }
    }
}
