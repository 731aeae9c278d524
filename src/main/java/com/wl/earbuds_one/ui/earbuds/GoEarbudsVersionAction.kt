/*
 * Opens the earbuds version screen from home, passing the data held in the view model's current
 * version state.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import com.wl.earbuds_one.R
import me.hgj.jetpackmvvm.ext.nav

internal class GoEarbudsVersionAction(private val fragment: EarbudsFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.fragment.nav()
            .navigate(
                R.id.action_home_to_earbudsVersion,
                Bundle().apply {
                    // The !! throws if versionState has no value yet, so this must run only after
                    // a version state has been posted.
                    putParcelable(
                        "earbuds_version",
                        this@GoEarbudsVersionAction.fragment.mViewModel.versionState
                            .value!!.data
                    )
                }
            )
    }
}
