/*
 * Holds an auto-connect flag and deletes stored devices. It first disconnects the current device
 * when that device is online and among those being deleted.
 */
package com.wl.earbuds_one.ui.device

import androidx.lifecycle.viewModelScope
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceViewModel : BaseViewModel() {

    var mAutoConnect = true

    fun deleteOneDevices(devices: List<OnemDevice>) {
        val dkDevice = CurrentDeviceManager.onemDevice
        // The disconnect runs at once. The delete is launched afterward in viewModelScope and is
        // skipped when the DAO is null.
        if (dkDevice != null && CurrentDeviceManager.isOnline() && devices.contains(dkDevice)) {
            CurrentDeviceManager.disconnect()
        }
        viewModelScope.launch {
            OnemDatabaseUtil.onemDeviceDao?.deleteDkDevices(devices)
        }
    }
}
