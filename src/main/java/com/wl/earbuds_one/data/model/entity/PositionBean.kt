/*
 * Pairs a Position with its description text; both are required.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Position

data class PositionBean(
    val position: Position,
    val desc: String,
)
