package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Voice

/**
 * enable is the prompt language the earbuds report; voice reads the same value.
 */
data class VoiceState(
    val enable: Voice = Voice.CHINESE,
    val volume: Int = 0
) {
    val voice get() = enable
}
