/*
 * Declares nothing beyond what BaseViewModel inherits.
 */
package com.wl.earbuds_one.ui.device

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DeviceListViewModel : BaseViewModel()
