/*
 * Holds the two flags the search screen observes; noDeviceFoundState uses UnPeekLiveData, which is
 * meant not to replay an earlier value to a new observer.
 */
package com.wl.earbuds_one.ui.device

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 需要通知[SeachingDeviceFragment]的状态：
 * 1. searching
 * 2. no device found
 */
class SearchingDeviceViewModel : BaseViewModel() {
    val searchingState = MutableLiveData(false)
    val noDeviceFoundState = UnPeekLiveData(false)
}
