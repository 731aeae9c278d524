package com.wl.earbuds_one.data.model.entity

/**
 * Levels are percentages (0 when a bud reports nothing); the charging flags are the high bit of
 * each battery byte.
 */
data class BatteryState(
    val leftCap: Int = 0,
    val leftCharge: Boolean = false,
    val rightCap: Int = 0,
    val rightCharge: Boolean = false,
    val boxCap: Int = 0,
    val boxCharge: Boolean = false
) {
    /**
     * A bud that reports a level is in use.
     */
    val isLeftOn get() = leftCap > 0
    /**
     * A level of 0 reads as off, so a bud at 0% also counts as not in use.
     */
    val isRightOn get() = rightCap > 0

    /**
     * Both buds need at least 30% to start a firmware upgrade.
     */
    fun isUpgradeAvailable() = leftCap >= 30 && rightCap >= 30
}
