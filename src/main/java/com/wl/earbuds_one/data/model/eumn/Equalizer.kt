/*
 * Maps integer equalizer preset codes, including CUSTOM at 255, to Equalizer values.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Equalizer(val value:Int) {
    ROCK(0), RELAX(1), BOOM(2), CUSTOM(255);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Equalizer {
            for (equalizer in values()) {
                if (equalizer.value == value) {
                    return equalizer
                }
            }
            // Unmatched codes such as 3 return RELAX, not the first entry ROCK.
            return RELAX
        }
    }
}
