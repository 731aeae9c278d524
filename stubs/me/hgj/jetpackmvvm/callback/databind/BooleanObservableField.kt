// Stand-in for JetpackMvvm's BooleanObservableField: a data-binding field whose get() is never null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get()!!
}
