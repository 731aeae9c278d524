/*
 * Pairs a command string with a GestureT7CommandMenu entry and an optional hint.
 */
package com.wl.earbuds_one.data.model.entity

data class GestureCommandBeanT7(
    val command: String,
    val gesture: GestureT7CommandMenu,
    val hint: String = ""
)
