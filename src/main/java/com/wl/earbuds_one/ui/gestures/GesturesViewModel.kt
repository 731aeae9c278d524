/*
 * Holds bindable state for picking the left or right earbud: an alpha per side, a checked flag per
 * side, and four visibility values derived from those flags. Each derived value passes its flag to
 * ObservableInt as a dependency, so a flag change notifies bindings, which then read the
 * overridden get().
 */
package com.wl.earbuds_one.ui.gestures

import android.view.View
import androidx.databinding.ObservableInt
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.FloatObservableField

class GesturesViewModel : BaseViewModel() {
    val leftAlpha = FloatObservableField(1.0f)
    val rightAlpha = FloatObservableField(0.0f)
    val leftChecked = BooleanObservableField(true)
    val rightChecked = BooleanObservableField(false)

    /**
     * With leftChecked true this gives GONE while leftEarbudsCheckedVisible gives VISIBLE, so each
     * pair shows exactly one of its two views.
     */
    var leftEarbudsVisible= object:ObservableInt(leftChecked){
        override fun get(): Int {
            return if(leftChecked.get()) View.GONE else View.VISIBLE
        }
    }
    var leftEarbudsCheckedVisible= object:ObservableInt(leftChecked){
        override fun get(): Int {
            return if(leftChecked.get())  View.VISIBLE else View.GONE
        }
    }

    var rightEarbudsVisible= object:ObservableInt(rightChecked){
        override fun get(): Int {
            return if(rightChecked.get()) View.GONE else View.VISIBLE
        }
    }
    var rightEarbudsCheckedVisible= object:ObservableInt(rightChecked){
        override fun get(): Int {
            return if(rightChecked.get()) View.VISIBLE else View.GONE
        }
    }
}
