/*
 * Carries the id of the command that failed; it has no default, so every instance names one.
 */
package com.wl.earbuds_one.data.model.entity

data class FailState(
    val commandId: Int
)
