/*
 * Holds earbuds firmware-version results and device records for earbuds screens. getEarbudsVersion
 * runs earbudsVersionBlock through request. On success it posts a ResponseUiState marked true that
 * carries the bean, and on failure one marked false. clearVersionCache resets this to null.
 * deviceState is filled from the database by reloadDevice and after color updates.
 */
package com.wl.earbuds_one.ui.earbuds

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.db.OnemDatabaseUtil
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class EarbudsViewModel: BaseViewModel() {
    val versionState = UnPeekLiveData<ResponseUiState<EarbudsVersionBean>?>()

    fun getEarbudsVersion(productId: String) {
        request(
            earbudsVersionBlock(productId),
            { versionState.value = ResponseUiState(true, it) },
            { versionState.value = ResponseUiState(false) },
        )
    }

    fun clearVersionCache() {
        versionState.value = null
    }

    val deviceState = UnPeekLiveData<OnemDevice?>()

    fun reloadDevice(deviceId: Long) {
        viewModelScope.launch {
            reloadDeviceBlock(deviceId, this@EarbudsViewModel)
        }
    }

    /**
     * Writes the color and then reads the row back, so observers get the stored record. If the DAO
     * is null, both calls are skipped and deviceState becomes null.
     */
    fun updateEarbudsColor(deviceId: Long, color: Int) {
        viewModelScope.launch {
            OnemDatabaseUtil.onemDeviceDao?.updateOnemDeviceColor(deviceId, color)
            deviceState.value = OnemDatabaseUtil.onemDeviceDao?.getDkDeviceById(deviceId)
        }
    }
}
