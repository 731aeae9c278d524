/*
 * Fetches the latest release for a product id and publishes it as versionState. The string fields
 * are set by the fragment and shown through data binding.
 */
package com.wl.earbuds_one.ui.upgrade

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.getApiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request

class EarbudsVersionViewModel : BaseViewModel() {
    var versionStr = StringObservableField("")
    var sizeStr = StringObservableField("")

    var hasNewVersion = UnPeekLiveData(false)

    val versionState = UnPeekLiveData<ResponseUiState<EarbudsVersionBean>>()
    fun getEarbudsVersion(productId: String) {
        request({ getApiService().getEarbudsVersion(productId) }, onSuccess = {
            versionState.value = ResponseUiState(isSuccess = true, data = it)
            hasNewVersion.value = CurrentDeviceManager.versionState.version != it.versionName
        }, onError = {
            versionState.value = ResponseUiState(isSuccess = false)
        })
    }
}
