/*
 * Keeps app preferences as MMKV-backed properties in the store with ID "settings". Each property
 * reads and writes its own key there and falls back to its given default when the key is unset.
 */
package com.wl.earbuds_one.app.settings

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.MMKVParcelablePropertyWithDefault
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.wl.earbuds_one.data.model.entity.EqualizerPoint

object SettingsUtils : MMKVOwner {
    var isAgree by mmkvBool(false)
    var isGuideFinish by mmkvBool(true)
    var language by mmkvString("")
    var lastRandomCode by mmkvString("")
    var lastFileMd5 by mmkvString("")
    var scanIgnore by mmkvBool(false)
    var locationIgnore by mmkvBool(false)

    var equalizerPoint: EqualizerPoint by MMKVParcelablePropertyWithDefault(this, EqualizerPoint::class.java, EqualizerPoint())

    /**
     * A distinct JVM name keeps this method from clashing with the setEqualizerPoint accessor
     * generated for the equalizerPoint property.
     */
    @JvmName("saveEqualizerPoint")
    fun setEqualizerPoint(point: EqualizerPoint) {
        equalizerPoint = point
    }

    override val kv: MMKV
        get() = MMKV.mmkvWithID("settings")
}
