/*
 * Declares an empty ViewModel subclass with no state or behavior of its own.
 */
package com.wl.earbuds_one.ui.earbuds

import androidx.lifecycle.ViewModel

class EarbudsVoiceViewModel : ViewModel() {
}
