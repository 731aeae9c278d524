/*
 * Receives each upgrade state change as one UpgradeState value.
 */
package com.wl.earbuds_one.bluetooth.listener

import com.wl.earbuds_one.bluetooth.ota.UpgradeState

interface OTAUpgradeListener {

    /**
     * 设置OTA升级回调
     */
    fun otaCallBack(otaState: UpgradeState)

}
