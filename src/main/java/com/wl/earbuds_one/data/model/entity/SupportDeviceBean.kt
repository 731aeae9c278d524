/*
 * Pairs an icon resource id with a name, both required.
 */
package com.wl.earbuds_one.data.model.entity

data class SupportDeviceBean(
    val iconRes: Int,
    val name: String
)
