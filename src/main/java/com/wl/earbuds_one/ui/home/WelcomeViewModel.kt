/*
 * Holds the welcome screen's state: whether the protocol was checked, whether the protocol view
 * shows, and the latest earbuds version fetch. getEarbudsVersion posts one success or failure
 * result to versionState.
 */
package com.wl.earbuds_one.ui.home

import android.view.View
import androidx.databinding.ObservableInt
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.ext.request

class WelcomeViewModel : BaseViewModel() {

    var isChecked = false

    val protocolShow = BooleanObservableField(true)

    /**
     * Built with protocolShow as a dependency, so bindings re-read it whenever protocolShow
     * changes, mapping true to VISIBLE and false to GONE.
     */
    var protocolVisibility = object : ObservableInt(protocolShow) {
        override fun get() = if (protocolShow.get()) View.VISIBLE else View.GONE
    }

    val versionState = UnPeekLiveData<ResponseUiState<EarbudsVersionBean>>()

    fun getEarbudsVersion(productId: String = "OpenRock E") {
        // On error only isSuccess=false is posted, so observers get no data.
        request({
            apiService.getEarbudsVersion(productId)
        }, onSuccess = {
            versionState.value = ResponseUiState(isSuccess = true, data = it)
        }, onError = {
            versionState.value = ResponseUiState(isSuccess = false)
        })
    }
}
