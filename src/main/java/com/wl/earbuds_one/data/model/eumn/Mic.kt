/*
 * Converts integer microphone codes to Mic values.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Mic(val value:Int) {
    MIC_OFF(0), MIC_ON(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Mic {
            for (mic in values()) {
                if (mic.value == value) {
                    return mic
                }
            }
            // Every code other than 1 ends up as MIC_OFF, either matched at 0 or by fallback.
            return MIC_OFF
        }
    }
}
