/*
 * Navigates from home to the earbuds voice screen, with no arguments, each time it is invoked.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.R
import me.hgj.jetpackmvvm.ext.nav

internal class GoVoiceHintAction(private val fragment: EarbudsFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.fragment.nav().navigate(R.id.action_home_to_earbudsVoice)
    }
}
