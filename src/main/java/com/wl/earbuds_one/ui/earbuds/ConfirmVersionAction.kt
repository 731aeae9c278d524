/*
 * Navigates from home to the earbuds version screen, handing over an EarbudsVersionBean supplied
 * at construction.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import me.hgj.jetpackmvvm.ext.nav

internal class ConfirmVersionAction(
    private val fragment: EarbudsFragment,
    private val version: EarbudsVersionBean
) : Function0<Unit> {
    override fun invoke() {
        this.fragment.nav()
            .navigate(
                R.id.action_home_to_earbudsVersion,
                Bundle().apply {
                    // Same key and destination as GoEarbudsVersionAction, but the bean comes from
                    // the constructor instead of the view model's current state.
                    putParcelable(
                        "earbuds_version",
                        this@ConfirmVersionAction.version
                    )
                }
            )
    }
}
