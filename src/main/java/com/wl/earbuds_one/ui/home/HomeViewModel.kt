/*
 * Declares an empty view model with no state or behavior.
 */
package com.wl.earbuds_one.ui.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
