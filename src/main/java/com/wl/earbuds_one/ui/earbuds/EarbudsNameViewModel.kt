package com.wl.earbuds_one.ui.earbuds

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EarbudsNameViewModel : BaseViewModel() {

    val name = UnPeekLiveData<String>()

    fun updateName(name: String) {
        // Copies the current device with the new name; throws if no device is set.
        val device = CurrentDeviceManager.onemDevice!!.copy(name = name)
        // Replaced before the write: the screen leaves at once, and its cleared scope would drop
        // what follows the write.
        CurrentDeviceManager.onemDevice = device
        viewModelScope.launch {
            // Skipped when the DAO is null.
            OnemDatabaseUtil.onemDeviceDao?.insertOnemDevice(device)
        }
    }
}
