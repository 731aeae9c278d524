package com.wl.earbuds_one.bluetooth.analyser

import com.wl.earbuds_one.bluetooth.task.TaskManager

interface StreamAnalyser {
    /**
     * Takes the bytes of one read as they came; whole frames are handed to the listener.
     */
    fun analyse(taskManager: TaskManager, data: ByteArray)
}
