/*
 * Declares an empty BaseViewModel subclass with no state or behavior of its own.
 */
package com.wl.earbuds_one.ui.equalizer

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EditEqualizerViewModel : BaseViewModel() {
}
