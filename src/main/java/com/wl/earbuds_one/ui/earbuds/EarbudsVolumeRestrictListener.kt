/*
 * Forwards a restrict-volume card's events to the earbuds. Toggling or moving the level sends the
 * card's checked state and its level, converted by parseProgressToRestrict, through
 * setVolumeRestrict. The hint action shows tips on the owning fragment.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.bluetooth.earbuds.setVolumeRestrict
import com.wl.earbuds_one.utils.parseProgressToRestrict
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.RestrictVolumeCard
import com.wl.resource.R

class EarbudsVolumeRestrictListener(
    private val card: RestrictVolumeCard,
    private val fragment: EarbudsFragment
) : RestrictVolumeCard.OnRestrictVolumeListener {

    override fun onRestrictVolumeChange(state: Boolean) {
        setVolumeRestrict(state, card.level.parseProgressToRestrict())
    }

    override fun onVolumeLevelChange(level: Int) {
        mlog(msg = "volumeRestrictCard onVolumeLevelChange: $level")
        // The passed level is only logged; the value sent comes from the card, paired with its
        // current switch state.
        setVolumeRestrict(card.isChecked, card.level.parseProgressToRestrict())
    }

    override fun onHint() {
        fragment.showHint(
            fragment.getString(R.string.restrict_volume_tips),
            fragment.getString(R.string.restrict_volume_tips_desc))
    }
}
