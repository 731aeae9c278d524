package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.GestureT7

/**
 * Defaults describe the left earbud, POWER_OFF, switched off.
 */
data class GestureT7CommandMenu(
    var isLeft : Boolean = true ,
    var gesture : GestureT7 = GestureT7.POWER_OFF,
    var isSwitch : Boolean = false
)
