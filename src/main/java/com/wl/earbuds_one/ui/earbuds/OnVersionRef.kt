/*
 * Exposes EarbudsFragment.onVersion as a function object, so it can be passed wherever a
 * ResponseUiState<EarbudsVersionBean> callback is expected. The state is forwarded unchanged.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.state.ResponseUiState

internal class OnVersionRef(private val receiver: EarbudsFragment) :
    Function1<ResponseUiState<EarbudsVersionBean>, Unit> {
    override fun invoke(state: ResponseUiState<EarbudsVersionBean>) {
        this.receiver.onVersion(state)
    }
}
