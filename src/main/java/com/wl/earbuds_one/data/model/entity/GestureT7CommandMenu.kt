/*
 * Pairs a GestureT7 command with the earbud side and a switch flag; the companion invoke takes
 * that flag as state and sets isSwitch.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.GestureT7

/**
 * Defaults give the left earbud, POWER_OFF, and the switch off.
 */
data class GestureT7CommandMenu(
    var isLeft : Boolean = true ,
    var gesture : GestureT7 = GestureT7.POWER_OFF,
    var isSwitch : Boolean = false
) {
    companion object {
        /**
         * The parser passes the switch as state.
         */
        operator fun invoke(isLeft: Boolean, gesture: GestureT7, state: Boolean): GestureT7CommandMenu =
            GestureT7CommandMenu(isLeft = isLeft, gesture = gesture, isSwitch = state)
    }
}
