package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Gesture

/**
 * Click type defaults to long press and is mutable, so one unit can be reassigned to another click
 * slot.
 */
data class GestureUnit(
    var clickType: Int = LONG_PRESS_CLICK_TYPE,
    val isLeft: Boolean,
    val gesture: Gesture,
)

//SINGLE_CLICK_TYPE Single click; 		0
//DOUBLE_CLICK_TYPE Double click;       1
//TRIPLE_CLICK_TYPE Triple click;       2
//LONG_PRESS_CLICK_TYPE Long press; 	    3
//FOUR_CLICK_TYPE Four click; 	    4
const val SINGLE_CLICK_TYPE = 0
const val DOUBLE_CLICK_TYPE = 1
const val TRIPLE_CLICK_TYPE = 2
const val LONG_PRESS_CLICK_TYPE = 3
const val FOUR_CLICK_TYPE = 4
