/*
 * Contract for a card whose view is refreshed through updateUI.
 */
package com.wl.earbuds_one.weight.card

/**
 * 卡片接口，每张卡片根据当前设备状态刷新自己的界面
 */
interface Card {
    fun updateUI()
}
