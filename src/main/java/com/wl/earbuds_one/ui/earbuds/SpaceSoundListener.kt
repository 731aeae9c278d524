/*
 * Turns the space sound card's switch and level changes into space effect commands for the
 * earbuds, and shows the card's tips hint.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.bluetooth.earbuds.setSpaceEffect
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.SpaceSoundCard

class SpaceSoundListener(
    private val card: SpaceSoundCard,
    private val fragment: EarbudsFragment
) : SpaceSoundCard.OnSpaceSoundListener {

    /**
     * The new switch state comes from the argument, while the level is read from card.level.
     */
    override fun onSwitchChange(state: Boolean) {
        setSpaceEffect(state, card.level)
    }

    override fun onVolumeLevelChange(level: Int) {
        mlog("spaceSoundCard onVolumeLevelChange: $level")

        // The level argument is only logged. Both values are read back from the card, so moving
        // the level keeps the current switch state, for example checked true with level 3 sends
        // (true, 3).
        setSpaceEffect(card.isChecked, card.level)
    }

    override fun onHint() {
        fragment.showHint(
            fragment.getString(com.wl.resource.R.string.space_sound_tips),
            fragment.getString(com.wl.resource.R.string.space_sound_tips_desc)
        )
    }

}
