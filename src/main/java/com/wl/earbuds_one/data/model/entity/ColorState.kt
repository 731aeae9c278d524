/*
 * Wraps a single color int, which defaults to 0 when none is passed.
 */
package com.wl.earbuds_one.data.model.entity

data class ColorState(
    val color: Int = 0
)
