/*
 * Chooses a gesture settings screen by the connected device name and navigates there from home,
 * passing whether the left side was picked. Two names share one dedicated screen, one name has
 * another, and every other name falls back to the default screen.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import com.wl.earbuds_one.R
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import me.hgj.jetpackmvvm.ext.nav

internal class GoGestureAction(
    private val fragment: EarbudsFragment,
    private val fromLeft: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // Some models have their own gesture screen
        when (CurrentDeviceManager.name) {
            "OpenRock E", "OpenRock Y" -> {
                this.fragment.nav()
                    .navigate(
                        R.id.action_home_to_gesture_t7,
                        Bundle().apply {
                            // For example, the name "OpenRock Y" with fromLeft true goes to
                            // action_home_to_gesture_t7 with from_left = true. Every branch sends
                            // the same flag, and only the destination differs.
                            putBoolean("from_left", this@GoGestureAction.fromLeft)
                        }
                    )
            }
            "OpenRock Link 20" -> {
                this.fragment.nav()
                    .navigate(
                        R.id.action_home_to_gesture_t20,
                        Bundle().apply {
                            putBoolean("from_left", this@GoGestureAction.fromLeft)
                        }
                    )
            }
            else -> {
                // Any name not listed above, null included, lands here on the default gesture
                // destination.
                this.fragment.nav()
                    .navigate(
                        R.id.action_home_to_gesture,
                        Bundle().apply {
                            putBoolean("from_left", this@GoGestureAction.fromLeft)
                        }
                    )
            }
        }
    }
}
