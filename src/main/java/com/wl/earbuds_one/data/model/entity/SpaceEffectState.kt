/*
 * Holds an on flag and a type number, defaulting to off and 0.
 */
package com.wl.earbuds_one.data.model.entity

data class SpaceEffectState(
    val state: Boolean = false,
    val type: Int = 0
)
