package com.wl.earbuds_one.bluetooth.ota

/**
 * 升级状态，升级页面与CurrentDeviceManager据此显示
 */
sealed class UpgradeState {
    class None : UpgradeState()

    class Start : UpgradeState()

    /**
     * 升级中，progress为进度
     */
    class Upgrading : UpgradeState() {
        var progress: Int = 0
    }

    class Success : UpgradeState()

    class Fail : UpgradeState()

    class Cancel : UpgradeState()

    class Restart : UpgradeState()
}
