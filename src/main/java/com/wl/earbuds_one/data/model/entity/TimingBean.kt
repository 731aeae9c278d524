/*
 * Pairs a Timing with its description text; both are required.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Timing

data class TimingBean(
    val timing: Timing,
    val desc: String,
)
