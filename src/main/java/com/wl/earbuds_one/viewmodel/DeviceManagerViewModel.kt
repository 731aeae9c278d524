/*
 * Keeps the saved-device list for the UI. getDeviceList starts watching every row of the device
 * table once, and each time the rows change it publishes them as a new DeviceListUiState. The two
 * lookup methods search whatever list that state last held, so they return null until the first
 * rows arrive. isSyncDeviceList stops a second observer from being registered, and nothing in this
 * class sets it back to false.
 */
package com.wl.earbuds_one.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.utils.ext.mlog
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceManagerViewModel : BaseViewModel() {

    var isSyncDeviceList = false

    val bgConnectedDeviceState = UnPeekLiveData<BluetoothDevice>()
    val deviceListUiState = MutableLiveData<DeviceListUiState>()
    val onemDeviceLiveData = UnPeekLiveData<SavedDevice>()


    /**
     * 通过MAC地址在已加载的数据库数据中查找设备
     *
     * @param address MAC地址
     *
     */
    fun getDkDeviceByAddress(address: String): OnemDevice? {
        // Returns the first entry whose macAddress equals the given text.
        return deviceListUiState.value?.data?.find { it.macAddress == address }
    }

    fun getOnemDeviceByEdrAddress(address: String): OnemDevice? {
        // Does the same search, but matches on classicAddress instead.
        return deviceListUiState.value?.data?.find { it.classicAddress == address }
    }

    fun getDeviceList() {
        mlog("isSyncDeviceList: ${isSyncDeviceList}")
        // 已经在去同步数据库
        if (isSyncDeviceList) return
        isSyncDeviceList = true

        // observeForever takes no lifecycle. Each change replaces the state with a new ArrayList
        // copy of the rows. If the dao is null, nothing is observed while the flag stays true.
        OnemDatabaseUtil.onemDeviceDao?.queryAll()?.observeForever { devices ->
            deviceListUiState.value =
                DeviceListUiState(
                    data = ArrayList(devices)
                )
        }
    }

    fun saveIfNewDevice(device: BluetoothDevice) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            saveIfNewDeviceSuspend(device, this@DeviceManagerViewModel)
        }
    }
}
