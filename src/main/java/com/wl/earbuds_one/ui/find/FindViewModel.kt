/*
 * Empty view model that FindEarbudsFragment binds to its layout.
 */
package com.wl.earbuds_one.ui.find

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class FindViewModel : BaseViewModel()
