// Stand-in for JetpackMvvm's StringObservableField: a data-binding String field.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class StringObservableField(value: String = "") : ObservableField<String>(value)
