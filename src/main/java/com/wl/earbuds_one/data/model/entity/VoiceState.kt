package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Voice

/**
 * voice is the prompt language the earbuds report.
 */
data class VoiceState(
    val voice: Voice = Voice.CHINESE,
    val volume: Int = 0
)
