/*
 * A menu item with an id, name, description and checked flag, made Serializable.
 */
package com.wl.earbuds_one.data.model.entity

import java.io.Serializable

data class GestureMenuBean(
    val menuId: Int,
    val menuName: String,
    val menuDesc: String,
    val isChecked: Boolean
) : Serializable
