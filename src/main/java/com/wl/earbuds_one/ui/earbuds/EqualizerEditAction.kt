/*
 * Opens the equalizer editor from home, passing the fragment's last equalizer entry under the
 * "earbuds_equalize" key.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import com.wl.earbuds_one.R
import me.hgj.jetpackmvvm.ext.nav

internal class EqualizerEditAction(private val fragment: EarbudsFragment) :
    Function0<Unit> {
    override fun invoke() {
        this.fragment.nav()
            .navigate(
                R.id.action_home_to_editEqualizer,
                Bundle().apply {
                    // last() throws if eqData is empty, so the list must hold at least one entry
                    // before this runs.
                    putParcelable(
                        "earbuds_equalize",
                        this@EqualizerEditAction.fragment.eqData.last()
                    )
                }
            )
    }
}
