/*
 * Pops the fragment's navigation back stack by one destination when invoked.
 */
package com.wl.earbuds_one.ui.earbuds

import me.hgj.jetpackmvvm.ext.nav

internal class NavigateUpAction(private val fragment: EarbudsFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.fragment.nav().navigateUp()
    }
}
