package com.wl.earbuds_one.bluetooth.ota.wuqi

/**
 * 升级过程发给UpdateUIListener的消息类型
 */
object MessageValue {
    const val MESSAGE_UPGRADE_SUCCESS = 100000
    const val MESSAGE_UPGRADE_FINISH_FAIL_BY_DISCONNECTED = 100001
    const val MESSAGE_UPGRADE_FINISH_BY_USER = 100002
    const val MESSAGE_UPGRADE_FINISH_FAIL = 100003
    const val MESSAGE_UPGRADE_PAUSE = 100004
    const val ERROR_MESSAGE = 100005
    const val MESSAGE_UPGRADE_PROGRESS = 100012
    const val MESSAGE_UPGRADE_RESTART = 100014
}
