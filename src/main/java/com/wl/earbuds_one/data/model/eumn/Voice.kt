/*
 * Maps 0 to CHINESE and 1 to ENGLISH. valueOf returns CHINESE for any other int, so an unknown
 * value reads as CHINESE.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Voice(val value:Int) {
    CHINESE(0), ENGLISH(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Voice {
            for (voice in values()) {
                if (voice.value == value) {
                    return voice
                }
            }
            return CHINESE
        }
    }
}
