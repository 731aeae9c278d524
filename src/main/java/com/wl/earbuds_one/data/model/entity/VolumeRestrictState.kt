/*
 * Holds an on flag and a Restrict level, defaulting to off and RESTRICT_80.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Restrict

data class VolumeRestrictState(
    val on: Boolean = false,
    val type: Restrict = Restrict.RESTRICT_80
)
