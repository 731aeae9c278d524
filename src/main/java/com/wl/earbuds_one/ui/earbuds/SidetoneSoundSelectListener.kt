/*
 * Opens the fragment's sidetone sound selector when the card is clicked. The hint callback does
 * nothing.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.weight.card.SelectCard

class SidetoneSoundSelectListener(
    private val fragment: EarbudsFragment
) : SelectCard.OnSelectListener {

    override fun onClick() {
        fragment.sidetoneSoundSelector.show()
    }

    override fun onHint() {
    }

}
