/*
 * Handles the wear-timeout select card: a click opens the fragment's wearTimeoutSelector, and the
 * hint action shows the wear-overtime tips on that fragment.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.weight.card.SelectCard
import com.wl.resource.R

class EarbudsWearTimeoutListener(
    private val fragment: EarbudsFragment
) : SelectCard.OnSelectListener {
    override fun onClick() {
        fragment.wearTimeoutSelector.show()
    }

    override fun onHint() {
        fragment.showHint(
            fragment.getString(R.string.wear_overtime_tips),
            fragment.getString(R.string.wear_overtime_tips_desc))
    }
}
