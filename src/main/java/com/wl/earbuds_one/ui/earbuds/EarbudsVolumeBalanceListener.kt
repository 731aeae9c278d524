/*
 * Forwards a volume-balance card's events to the earbuds. Switch and level changes both send the
 * card's checked state and level through setVolumeBalance. The hint action shows tips on the
 * owning fragment.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.bluetooth.earbuds.setVolumeBalance
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.VolumeBalanceCard
import com.wl.resource.R

class EarbudsVolumeBalanceListener (
    private val card: VolumeBalanceCard,
    private val fragment: EarbudsFragment
) : VolumeBalanceCard.OnVolumeBalanceListener {

    override fun onSwitchChange(state: Boolean) {
        setVolumeBalance(state, card.level)
    }

    override fun onVolumeLevelChange(level: Int) {
        mlog(msg = "volumeBalanceCard onVolumeLevelChange: $level")
        // Reads the card, not the passed level, so the switch state and level are sent as one
        // pair.
        setVolumeBalance(card.isChecked, card.level)
    }

    override fun onHint() {
        fragment.showHint(
            fragment.getString(R.string.volume_balance_tips),
            fragment.getString(R.string.volume_balance_tips_desc))
    }
}
