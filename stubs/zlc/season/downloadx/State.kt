// Stand-in for DownloadX's download State and Progress (the download itself is network/Download.kt).
package zlc.season.downloadx

sealed class State(val progress: Progress) {
    class None(progress: Progress = Progress()) : State(progress)
    class Waiting(progress: Progress = Progress()) : State(progress)
    class Downloading(progress: Progress = Progress()) : State(progress)
    class Stopped(progress: Progress = Progress()) : State(progress)
    class Failed(progress: Progress = Progress()) : State(progress)
    class Succeed(progress: Progress = Progress()) : State(progress)
}

class Progress(val downloadSize: Long = 0, val totalSize: Long = 0) {
    /**
     * Downloaded share in percent (0 to 100); 0 while the total size is unknown.
     */
    fun percent(): Double = if (totalSize > 0) downloadSize * 100.0 / totalSize else 0.0
}
