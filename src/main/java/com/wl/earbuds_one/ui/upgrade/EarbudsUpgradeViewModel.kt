/*
 * Runs the firmware download in viewModelScope and exposes its states as LiveData for the upgrade
 * screen. A forever observer, registered in init and removed in onCleared, copies each state
 * arriving in downloadState into hasDownload, which is true only for State.Succeed. The observer
 * is removed so it does not outlive the view model.
 */
package com.wl.earbuds_one.ui.upgrade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.network.download
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import zlc.season.downloadx.State
import java.io.File

/**
 * Downloads the firmware file to filePath and keeps the texts of the upgrade screen.
 */
class EarbudsUpgradeViewModel : BaseViewModel() {
    val sizeStr = StringObservableField("")
    val progressStr = StringObservableField("")
    val statusStr = StringObservableField("")

    val downloadState = MutableLiveData<State>()

    /** true once the firmware file has been downloaded completely */
    val hasDownload = MutableLiveData(false)

    val filePath: String = File(appContext.cacheDir, "earbuds_firmware.bin").absolutePath

    private var downloadJob: Job? = null

    private val stateObserver = Observer<State> { hasDownload.value = it is State.Succeed }

    init {
        downloadState.observeForever(stateObserver)
    }

    /**
     * Waiting and Downloading both count as in progress; any other state, or none yet, does not.
     */
    fun isDownloading() = downloadState.value is State.Waiting || downloadState.value is State.Downloading

    fun cancelDownload() {
        downloadJob?.cancel()
    }

    fun startDownload(bean: EarbudsVersionBean) {
        // Cancels the previous job, if any, before a new one is started for the same file.
        downloadJob?.cancel()
        downloadJob = viewModelScope.download(bean.fileUrl, File(filePath), downloadState)
    }

    override fun onCleared() {
        super.onCleared()
        downloadState.removeObserver(stateObserver)
    }
}
