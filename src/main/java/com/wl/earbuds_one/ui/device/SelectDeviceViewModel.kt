/*
 * An empty view model with no state or behaviour of its own.
 */
package com.wl.earbuds_one.ui.device

import androidx.lifecycle.ViewModel

class SelectDeviceViewModel : ViewModel() {
}
