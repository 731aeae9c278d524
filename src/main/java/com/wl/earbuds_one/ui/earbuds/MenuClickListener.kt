/*
 * Forwards menu card taps to the click handler on the fragment's data binding. Each tap is dropped
 * when the binding has no click object set.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.weight.card.MenuCard

class MenuClickListener(
    private val fragment: EarbudsFragment
) : MenuCard.OnMenuClickListener {


    override fun onVoiceHintClick() {
        // A voice hint tap does nothing unless twsState.state is true.
        if (!CurrentDeviceManager.twsState.state) return
        fragment.mDatabind.click?.goVoiceHint()
    }

    override fun onFindClick() {
        fragment.mDatabind.click?.goFind()
    }

    override fun onUpgradeClick() {
        fragment.mDatabind.click?.goEarbudsVersion()
    }

}
