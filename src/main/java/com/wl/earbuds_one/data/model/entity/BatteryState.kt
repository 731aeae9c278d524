package com.wl.earbuds_one.data.model.entity

/**
 * Levels are percentages (0 when a bud reports nothing); the charging flags are the high bit of
 * each battery byte.
 */
data class BatteryState(
    val leftCharging: Int = 0,
    val leftChargingState: Boolean = false,
    val rightCharging: Int = 0,
    val rightChargingState: Boolean = false,
    val boxCharging: Int = 0,
    val boxChargingState: Boolean = false
) {
    val leftCap get() = leftCharging
    val rightCap get() = rightCharging
    val boxCap get() = boxCharging
    val leftCharge get() = leftChargingState
    val rightCharge get() = rightChargingState
    val boxCharge get() = boxChargingState

    /**
     * A bud that reports a level is in use.
     */
    val isLeftOn get() = leftCap > 0
    val isRightOn get() = rightCap > 0

    /**
     * Both buds need at least 30% to start a firmware upgrade.
     */
    fun isUpgradeAvailable() = leftCap >= 30 && rightCap >= 30
}
