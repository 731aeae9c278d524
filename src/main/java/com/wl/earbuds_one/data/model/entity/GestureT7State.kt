/*
 * Models gesture settings for the left and right earbuds as sixteen nullable menu entries, one per
 * GestureT7 action and side. A fresh instance fills every field with its own default menu.
 * nullDefault turns an instance into an empty patch, and copyBeanValue merges only the filled
 * fields onto another state.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.GestureT7

/**
 * Every field gets a new menu for its gesture. The left entries pass only the gesture by name,
 * while the right entries pass false as the first argument.
 */
data class GestureT7State(

    var powerOffLeft: GestureT7CommandMenu? = GestureT7CommandMenu(gesture = GestureT7.POWER_OFF),
    var powerOnLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.POWER_ON),
    var pausePlayLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.PAUSE_PLAY),
    var volumeDownLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.VOLUME_UP_DOWN),
    var preSongLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.PRE_NEXT_SONG),
    var vaLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.VA),
    var anHuLeft: GestureT7CommandMenu? =  GestureT7CommandMenu(gesture = GestureT7.AN_HU),
    var rejectLeft: GestureT7CommandMenu? =   GestureT7CommandMenu(gesture = GestureT7.REJECT),
    var powerOffRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.POWER_OFF),
    var powerOnRight: GestureT7CommandMenu? = GestureT7CommandMenu(false, GestureT7.POWER_ON),
    var pausePlayRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.PAUSE_PLAY),
    var volumeUpRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.VOLUME_UP_DOWN),
    var nextSongRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.PRE_NEXT_SONG),
    var vaRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.VA),
    var anHuRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.AN_HU),
    var rejectRight: GestureT7CommandMenu? =  GestureT7CommandMenu(false, GestureT7.REJECT),

    ) {


    // This getter has a side effect: each read sets all sixteen fields of this same instance to
    // null and returns it, without creating a new object. For example,
    // GestureT7State().nullDefault yields a state that copyBeanValue would skip entirely until
    // some fields are set again.
    val nullDefault: GestureT7State get() {
        powerOffLeft = null
        powerOnLeft = null
        pausePlayLeft = null
        volumeDownLeft = null
        preSongLeft = null
        vaLeft = null
        anHuLeft = null
        rejectLeft = null
        powerOffRight = null
        powerOnRight = null
        pausePlayRight = null
        volumeUpRight = null
        nextSongRight = null
        vaRight = null
        anHuRight = null
        rejectRight = null
        return this
    }

    // A null field here means "keep the target's value". For example, if only pausePlayLeft is
    // non-null, then only target.pausePlayLeft changes. The same menu object is assigned to the
    // target, so both states then share that reference.
    fun copyBeanValue(target: GestureT7State): GestureT7State {
        powerOffLeft?.let{
            target.powerOffLeft=it
        }
        powerOnLeft?.let{
            target.powerOnLeft=it
        }
        pausePlayLeft?.let{
            target.pausePlayLeft=it
        }
        volumeDownLeft?.let{
            target.volumeDownLeft=it
        }
        preSongLeft?.let{
            target.preSongLeft=it
        }
        vaLeft?.let{
            target.vaLeft=it
        }
        anHuLeft?.let{
            target.anHuLeft=it
        }
        rejectLeft?.let{
            target.rejectLeft=it
        }
        powerOffRight?.let{
            target.powerOffRight=it
        }
        powerOnRight?.let{
            target.powerOnRight=it
        }
        pausePlayRight?.let{
            target.pausePlayRight=it
        }
        volumeUpRight?.let{
            target.volumeUpRight=it
        }
        nextSongRight?.let{
            target.nextSongRight=it
        }
        vaRight?.let{
            target.vaRight=it
        }
        anHuRight?.let{
            target.anHuRight=it
        }
        rejectRight?.let{
            target.rejectRight=it
        }
     // Returns the mutated target itself, not a copy, so calls can be chained.
     return target
    }
}
