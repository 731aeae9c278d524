/*
 * Connects the auto-shutdown select card to the fragment. A click opens standbySelector, and the
 * hint shows the auto-shutdown tips and their description.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.SelectCard

class StandbySelectListener(
    private val fragment: EarbudsFragment
) : SelectCard.OnSelectListener {

    override fun onClick() {
        fragment.standbySelector.show()
    }

    override fun onHint() {
        fragment.showHint(
            fragment.getString(com.wl.resource.R.string.auto_shutdown_tips),
            fragment.getString(com.wl.resource.R.string.auto_shutdown_tips_desc)
        )
    }

}
