/*
 * Holds the sidetone sound level as a Position, defaulting to POSITION_0.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Position

data class SidetoneSoundState(
    val position: Position = Position.POSITION_0
)
