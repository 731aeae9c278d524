/*
 * View model type for DeviceScanActivity; declares nothing beyond BaseViewModel.
 */
package com.wl.earbuds_one.ui.device

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceScanViewModel : BaseViewModel()
