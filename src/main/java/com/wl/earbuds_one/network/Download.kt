/*
 * Runs the download in a coroutine on the IO dispatcher, with one OkHttp client shared by all
 * calls. The response body is copied into the file in 8 KiB chunks. Every State change is switched
 * to the main thread before it is stored in the LiveData, and each carries a Progress rebuilt from
 * bytes written and the Content-Length. A Downloading state is posted for the first chunk and
 * afterwards only when the whole-number percent changes. The returned Job can be cancelled between
 * chunks.
 */
package com.wl.earbuds_one.network

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import zlc.season.downloadx.Progress
import zlc.season.downloadx.State
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Created on first use, then reused by every download.
 */
private val downloadClient by lazy { OkHttpClient() }

/**
 * 下载url到file，状态依次发到state：Waiting、Downloading(进度)、Succeed；失败为Failed，取消为Stopped
 */
fun CoroutineScope.download(url: String, file: File, state: MutableLiveData<State>): Job {
    return launch(Dispatchers.IO) {
        var progress = Progress()
        // States are set on the main thread one by one, so observers see every step in order.
        suspend fun emit(value: State) = withContext(Dispatchers.Main) { state.value = value }
        // Waiting carries the empty initial Progress.
        emit(State.Waiting(progress))
        try {
            downloadClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // A null body throws here and is caught by the general branch below, which posts
                // Failed.
                val body = response.body!!
                // OkHttp returns -1 when the server sends no length.
                val total = body.contentLength()
                // The parent folders are created first so that outputStream can open the file. If
                // that still fails, the exception leads to Failed.
                file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var size = 0L
                        while (true) {
                            // Throws CancellationException once the job is cancelled, so a cancel
                            // takes effect before the next read. A read that is already blocking
                            // is not interrupted by this check.
                            ensureActive()
                            val len = input.read(buffer)
                            if (len == -1) break
                            output.write(buffer, 0, len)
                            size += len
                            val last = progress
                            // Example: a percent moving from 3.9 to 4.2 changes its integer part
                            // from 3 to 4 and is posted, while 4.2 to 4.8 is not. The downloadSize
                            // check makes the first chunk always post, because last is still the
                            // empty Progress.
                            progress = Progress(size, total)
                            // Only a change of the whole percent is reported.
                            if (last.percent().toInt() != progress.percent().toInt() || last.downloadSize == 0L) {
                                emit(State.Downloading(progress))
                            }
                        }
                    }
                }
            }
            // Posted only after both streams are closed, with the last progress.
            emit(State.Succeed(progress))
        } catch (e: CancellationException) {
            // NonCancellable lets the switch to the main thread run inside a cancelled coroutine.
            // Rethrowing keeps the job cancelled. This branch must come before the Exception
            // branch, because CancellationException is itself an Exception and would otherwise be
            // reported as Failed.
            withContext(NonCancellable) { emit(State.Stopped(progress)) }
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(State.Failed(progress))
        }
    }
}
