package com.wl.earbuds_one.data.model.entity

/**
 * type is the stored language code, name its own localized label.
 */
data class LanguageBean(
    val type: String,
    val name: String
)
