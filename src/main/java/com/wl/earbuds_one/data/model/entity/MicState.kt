/*
 * Holds the microphone state as one Mic value, defaulting to MIC_OFF.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Mic

data class MicState(
    val micValue: Mic = Mic.MIC_OFF
)
