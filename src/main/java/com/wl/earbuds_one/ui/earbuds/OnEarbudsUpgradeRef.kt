/*
 * Wraps EarbudsFragment.onEarbudsUpgrade as a Boolean callback and forwards the result unchanged.
 */
package com.wl.earbuds_one.ui.earbuds

internal class OnEarbudsUpgradeRef(private val receiver: EarbudsFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(res: Boolean) {
        this.receiver.onEarbudsUpgrade(res)
    }
}
