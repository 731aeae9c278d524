/*
 * A single hook through which the search screen asks its host to scan again.
 */
package com.wl.earbuds_one.ui.device

interface RescanCallback {
    fun onRescan()
}
