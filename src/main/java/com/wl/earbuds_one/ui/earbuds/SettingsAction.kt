/*
 * Navigates from the home screen to the earbuds settings screen when invoked, passing no
 * arguments.
 */
package com.wl.earbuds_one.ui.earbuds

import com.wl.earbuds_one.R
import me.hgj.jetpackmvvm.ext.nav

internal class SettingsAction(private val fragment: EarbudsFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.fragment.nav().navigate(R.id.action_home_to_earbudsSettings)
    }
}
