/*
 * Empty view model for the earbuds settings screen, with no state.
 */
package com.wl.earbuds_one.ui.earbuds

import androidx.lifecycle.ViewModel

class EarbudsSettingsViewModel: ViewModel() {

}
