package com.wl.earbuds_one.bluetooth.ota.wuqi

/**
 * 升级过程的界面消息，type见MessageValue
 */
interface UpdateUIListener {
    fun updateUI(type: Int, any: Any?)
}
