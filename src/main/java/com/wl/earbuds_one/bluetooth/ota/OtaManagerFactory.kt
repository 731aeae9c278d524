package com.wl.earbuds_one.bluetooth.ota

import com.wl.earbuds_one.bluetooth.ota.wuqi.WuqiOtaManager
import com.wl.earbuds_one.bluetooth.task.TaskManager
import com.wl.earbuds_one.utils.Constants

/**
 * 按蓝牙名称选择ota管理者，没有对应的升级方式时返回null
 */
class OtaManagerFactory {
    fun getOtaManager(name: String?, listener: OtaListener, taskManager: TaskManager): IOtaManager? {
        return when (name) {
            Constants.Earbuds_TYPE_X -> WuqiOtaManager(listener, taskManager)
            else -> null
        }
    }
}
