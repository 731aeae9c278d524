package com.wl.earbuds_one.data.model.entity

data class TwsState(
    val isLeft: Boolean = false,
    // when true, both sides count as on; otherwise only the side given by isLeft
    val state: Boolean = true
) {
    /**
     * Example: isLeft=false, state=false gives left off, right on.
     */
    val isLeftOn
        get() = state || isLeft
    val isRightOn
        get() = state || !isLeft

    @JvmName("leftOn") fun isLeftOn(): Boolean = isLeftOn
    @JvmName("rightOn") fun isRightOn(): Boolean = isRightOn

}
