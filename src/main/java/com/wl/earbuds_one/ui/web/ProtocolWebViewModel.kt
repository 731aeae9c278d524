/*
 * Adds no state; the protocol web screen uses BaseViewModel unchanged.
 */
package com.wl.earbuds_one.ui.web

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ProtocolWebViewModel : BaseViewModel()
