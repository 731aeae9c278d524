// Stand-in for MMKV-KTX: property delegates that keep each value in the owner's MMKV under the
// property's name.
package com.dylanc.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface MMKVOwner {
    val kv: MMKV
}

fun MMKVOwner.mmkvBool(default: Boolean = false): ReadWriteProperty<MMKVOwner, Boolean> = object : ReadWriteProperty<MMKVOwner, Boolean> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): Boolean =
        thisRef.kv.decodeBool(property.name, default)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: Boolean) {
        thisRef.kv.encode(property.name, value)
    }
}

fun MMKVOwner.mmkvString(default: String): ReadWriteProperty<MMKVOwner, String> = object : ReadWriteProperty<MMKVOwner, String> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): String =
        thisRef.kv.decodeString(property.name, null) ?: default

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: String) {
        thisRef.kv.encode(property.name, value)
    }
}

class MMKVParcelablePropertyWithDefault<V : Parcelable>(
    private val owner: MMKVOwner,
    private val clazz: Class<V>,
    private val default: V,
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V =
        owner.kv.decodeParcelable(property.name, clazz, null) ?: default

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        owner.kv.encode(property.name, value)
    }
}
