/*
 * Handles equalizer card events. Edit opens the equalizer editor through safeNav with
 * EqualizerEditAction. Selecting a preset sends its equalizer and points to the earbuds.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setEq
import com.wl.earbuds_one.bluetooth.earbuds.setSpaceEffect
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.weight.card.EqualizerCard
import me.hgj.jetpackmvvm.ext.safeNav

class EqualizerClickListener(
    private val fragment: EarbudsFragment
) : EqualizerCard.OnEqualizerClickListener {


    override fun onEditClick() {
        fragment.safeNav(EqualizerEditAction(fragment))
    }

    override fun onSelect(equalizerData: EqualizerData) {
        setEq(equalizerData.equalizer, equalizerData.equalizerPoint)
        // Only for a device named exactly "OpenRock S2", selecting a preset also sends space
        // effect off with level 0.
        if (CurrentDeviceManager.name == "OpenRock S2") {
            setSpaceEffect(false, 0)
        }
    }

    /**
     * Both paging callbacks return true, so every next or previous step is allowed.
     */
    override fun onNext(): Boolean {
        return true
    }

    override fun onPrevious(): Boolean {
        return true
    }
}
