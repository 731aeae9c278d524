package com.wl.earbuds_one.data

/**
 * Tells open screens that the app language was switched to type.
 */
data class LanguageUpdate(val type: String)
