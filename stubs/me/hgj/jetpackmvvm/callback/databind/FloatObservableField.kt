// Stand-in for JetpackMvvm's FloatObservableField: a data-binding field whose get() is never null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class FloatObservableField(value: Float = 0f) : ObservableField<Float>(value) {
    override fun get(): Float = super.get()!!
}
