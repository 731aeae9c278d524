/*
 * Holds an on flag and a level for volume adjustment, defaulting to off and 0.
 */
package com.wl.earbuds_one.data.model.entity

data class AdjustVolumeState(
    val on: Boolean = false,
    val level: Int = 0
)
