/*
 * Adapts EarbudsFragment.onReload into a function that takes an OnemDevice and passes it straight
 * through.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.db.model.OnemDevice

internal class OnReloadRef(private val receiver: EarbudsFragment) :
    Function1<OnemDevice, Unit> {
    override fun invoke(device: OnemDevice) {
        this.receiver.onReload(device)
    }
}
