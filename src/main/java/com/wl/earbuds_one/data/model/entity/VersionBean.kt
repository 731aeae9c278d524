package com.wl.earbuds_one.data.model.entity

/**
 * isMe marks the version installed on the connected earbuds.
 */
data class VersionBean(
    val version: String,
    val isMe: Boolean = false
)
