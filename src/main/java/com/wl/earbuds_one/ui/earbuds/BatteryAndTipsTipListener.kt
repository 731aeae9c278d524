/*
 * Shows the battery tips hint on the earbuds fragment when the battery card's tip is tapped,
 * passing the tip text and its description.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.BatteryAndTipsCard

class BatteryAndTipsTipListener(
    private val fragment: EarbudsFragment
) : BatteryAndTipsCard.OnTipClickListener {

    override fun onTip() {
        fragment.showHint(
            fragment.getString(com.wl.resource.R.string.battery_tips),
            fragment.getString(com.wl.resource.R.string.battery_tips_desc)
        )
    }

}
