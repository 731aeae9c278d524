/*
 * Wraps one on flag, off by default, so two states are equal when their flags are.
 */
package com.wl.earbuds_one.data.model.entity

data class SwitchState(
    val on: Boolean = false
)
