/*
 * Declares where a block runs, on the main thread or in the background; TaskManagerWrapper
 * implements it.
 */
package com.wl.earbuds_one.bluetooth.task

interface TaskManager {
    fun runOnMain(block: () -> Unit)

    fun runInBackground(block: () -> Unit)
}
