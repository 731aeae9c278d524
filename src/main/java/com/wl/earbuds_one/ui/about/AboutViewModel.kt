/*
 * Backs the About screen. getAppVersion calls apiService through the framework's request helper
 * and turns the outcome into a ResponseUiState: success carries the returned data, and failure
 * only sets isSuccess to false. The observable version text starts empty and is not written by
 * this class.
 */
package com.wl.earbuds_one.ui.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request

/**
 * Members are exposed through Java-style getters, which the fragment and the layout binding call.
 */
class AboutViewModel : BaseViewModel() {
    private val _appVersionState = MutableLiveData<ResponseUiState<AppVersionResponse>>()
    private val _versionStr = StringObservableField("")

    fun getAppVersionState(): LiveData<ResponseUiState<AppVersionResponse>> = _appVersionState

    fun getVersionStr(): StringObservableField = _versionStr

    fun getAppVersion() {
        // Each call starts a new request, and whichever result arrives replaces the previous state
        // value.
        request({ apiService.getAppVersion() }, onSuccess = {
            _appVersionState.value = ResponseUiState(isSuccess = true, data = it)
        }, onError = {
            _appVersionState.value = ResponseUiState(isSuccess = false)
        })
    }
}
