/*
 * Holds a single required name, and equality compares only that name.
 */
package com.wl.earbuds_one.data.model.entity

data class MenuBean(
    val name: String
)
