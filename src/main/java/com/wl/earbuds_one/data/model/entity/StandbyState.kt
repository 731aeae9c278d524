/*
 * Wraps one Timing value, which is TIMING_0 unless another is passed in.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Timing

data class StandbyState(
    val timing: Timing = Timing.TIMING_0
)
