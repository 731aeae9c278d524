/*
 * Wraps one Find value, which is FIND_OFF unless another is passed in.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Find

data class FindState(
    val find: Find = Find.FIND_OFF
)
