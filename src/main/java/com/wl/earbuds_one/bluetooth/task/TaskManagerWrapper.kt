package com.wl.earbuds_one.bluetooth.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Main-thread work runs at once when already on the main thread, otherwise it is posted; background
 * work runs in order on one thread of its own.
 */
class TaskManagerWrapper : TaskManager {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created on the first background call. Its single thread keeps blocks in submission order.
     */
    private val background: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    override fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the block finishes before runOnMain returns. Otherwise it runs
            // later.
            block()
        } else {
            mainHandler.post(block)
        }
    }

    override fun runInBackground(block: () -> Unit) {
        background.execute(block)
    }
}
