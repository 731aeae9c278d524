/*
 * Holds an on flag and a distribution number, defaulting to off and 0.
 */
package com.wl.earbuds_one.data.model.entity

data class VolumeBalanceState(
    val on: Boolean = false,
    val distribution: Int = 0
)
