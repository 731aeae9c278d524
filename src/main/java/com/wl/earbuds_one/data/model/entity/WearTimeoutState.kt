package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Position

/**
 * Holds the wear timeout setting as a Position, defaulting to POSITION_0.
 */
data class WearTimeoutState(
    val position: Position = Position.POSITION_0
)
