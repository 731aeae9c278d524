/*
 * Pairs a command string with a Gesture, plus an optional hint that defaults to empty.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

data class GestureCommandBean(
    val command: String,
    val gesture: Gesture,
    val hint: String = ""
)
