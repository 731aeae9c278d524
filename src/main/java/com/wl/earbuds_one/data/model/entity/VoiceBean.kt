/*
 * Pairs a name with a Voice value; neither has a default.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Voice

data class VoiceBean(
    val name: String,
    val voice: Voice
)
