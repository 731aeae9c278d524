/*
 * Entries hold no numeric codes; only their names and declaration order distinguish them.
 */
package com.wl.earbuds_one.data.model.eumn

/**
 * 左右耳机的点击操作
 */
enum class Operation {
    LEFT_SINGLE, LEFT_DOUBLE, LEFT_TRIPLE, LEFT_FOUR, LEFT_LONG,
    RIGHT_SINGLE, RIGHT_DOUBLE, RIGHT_TRIPLE, RIGHT_FOUR, RIGHT_LONG
}
