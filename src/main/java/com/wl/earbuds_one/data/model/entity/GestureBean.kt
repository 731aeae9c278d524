/*
 * Groups an icon resource id, a title and a command string, all of them required.
 */
package com.wl.earbuds_one.data.model.entity

data class GestureBean(
    val iconId: Int,
    val title: String,
    val command: String
)
