/*
 * Fetches the latest app version through apiService inside the base view model's request helper.
 * On success it sets hasNewVersion when the server's versionCode is higher than this build's and
 * posts a successful ResponseUiState carrying the response; on error it posts a failed state with
 * no data.
 */
package com.wl.earbuds_one.ui.upgrade

import androidx.lifecycle.MutableLiveData
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request

class AppVersionViewModel : BaseViewModel() {
    val hasNewVersion = MutableLiveData(false)
    val appVersionState = MutableLiveData<ResponseUiState<AppVersionResponse>>()
    val versionDesc = StringObservableField("")

    fun getAppVersion() {
        request({ apiService.getAppVersion() }, onSuccess = {
            // 142 is the version code of this build
            hasNewVersion.value = it.versionCode > 142
            appVersionState.value = ResponseUiState(isSuccess = true, data = it)
        }, onError = {
            appVersionState.value = ResponseUiState(isSuccess = false)
        })
    }
}
