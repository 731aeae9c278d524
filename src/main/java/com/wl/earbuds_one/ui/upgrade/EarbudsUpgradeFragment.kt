/*
 * Downloads a firmware file for the connected earbuds and then flashes it, showing download and
 * install progress and the final result. initView picks an update engine by device name, and
 * initData starts the download through the view model. A Succeed download state calls startOta,
 * which picks the route by the device's own name. Engine callbacks (otaCallBack) and the observed
 * upgrade state both feed onUpgrade, which drives the bound text, the progress ring and the result
 * dialogs. The shared flags isUpgrading and isUpgradeSuccess decide whether back presses and
 * dropped connections may leave the screen.
 */
package com.wl.earbuds_one.ui.upgrade

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.wanlang.base.BaseDialog
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.bes.BesOTA
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.startOta as startEarbudsOta
import com.wl.earbuds_one.bluetooth.fota.FOtaManager
import com.wl.earbuds_one.bluetooth.listener.OTAUpgradeListener
import com.wl.earbuds_one.bluetooth.ota.UpgradeState
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.OtaBean
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.databinding.FragmentEarbudsUpgradeBinding
import com.wl.earbuds_one.ui.device.DeviceListActivity
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.ui.dialog.OnlyConfirmDialog
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R as ResR
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.gone
import zlc.season.downloadx.State
import java.io.IOException

/**
 * 耳机升级
 */
class EarbudsUpgradeFragment : BaseFragment<EarbudsUpgradeViewModel, FragmentEarbudsUpgradeBinding>(),
    OTAUpgradeListener {
    /**
     * Set only here and never read.
     */
    private var isCheckBox: Boolean = false
    /**
     * Filled from the arguments in setArguments. startOta and downloadAndUpdate dereference it
     * with !!, so it must be present before the download starts.
     */
    private var mEarbudsVersionBean: EarbudsVersionBean? = null
    /**
     * Time of the last accepted click in ProxyClick. Used to drop repeated taps that come less
     * than 1000 ms apart.
     */
    private var lastCheckTime = 0L
    /**
     * True from the first download progress or upgrade Start/Upgrading state until a success,
     * failure or stop. While it is true and the device is online, the back press shows a warning
     * instead of leaving.
     */
    private var isUpgrading = false
    /**
     * Kept so that showFailDialog can tell whether a fail dialog is already on screen.
     */
    private var failDialog: BaseDialog? = null
    /**
     * Once true, a later Fail state is ignored and going offline no longer sends the user home.
     */
    private var isUpgradeSuccess = false
    /**
     * Built only for the device name handled in the second branch of initOTA. It stays null for
     * every other device, so the safe calls on it do nothing.
     */
    private var besOTA: BesOTA? = null
    /**
     * Built in initOTA for the three names in the first branch. releaseFota sets it back to null.
     */
    private var otaManager: FOtaManager? = null

    companion object {
        fun newInstance() = EarbudsUpgradeFragment()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The cast is to a non-null type, so the bundle must hold a value under this key. The null
        // check in initContent covers the case where setArguments was never called.
        mEarbudsVersionBean = args?.get("earbuds_version") as EarbudsVersionBean
    }

    /**
     * The steps run in order: binding, title, engine creation, then content. initOTA has to run
     * before any download can finish and reach startOta.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        initTitle()
        initOTA()
        initContent()
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Leaving is blocked only while an upgrade runs on a connected device.
                    // Offline, or when idle, the back press navigates up normally.
                    if (CurrentDeviceManager.isOnline() && isUpgrading) {
                        showUpgradeNoticeDialog()
                    } else {
                        nav().navigateUp()
                    }
                }
            })
    }

    private fun initTitle() {
        // The close action goes through the activity's back press, so it reaches the same callback
        // registered in initView.
        mDatabind.toolbar.toolbar.initClose(getString(ResR.string.firewire_upgrade_tips)) {
            activity?.onBackPressed()
        }
    }

    private fun initContent() {
        val versionBean = mEarbudsVersionBean
        if (versionBean == null) {
            // With no version data there is nothing to download, so the screen is left at once.
            safeNav {
                nav().navigateUp()
            }
            return
        }
        // The file size is formatted into a resource string and shown through the bound view
        // model.
        mViewModel.sizeStr.set(getString(ResR.string.file_size, versionBean.fileSize))
    }

    override fun createObserver() {
        super.createObserver()
        // All three observers are bound to the view lifecycle, so they stop once the view is
        // destroyed.
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, this::onOnlineChange)
        CurrentDeviceManager.observeUpgradeState(viewLifecycleOwner, this::onUpgrade)
        CurrentDeviceManager.observeTwsState(
            viewLifecycleOwner, this::onTwsChange
        )
        mViewModel.downloadState.observe(viewLifecycleOwner) {
            onDownloadState(it)
        }
    }

    override fun initData() {
        super.initData()
        // The download starts as soon as the screen opens. Its Succeed state then leads to
        // startOta.
        downloadAndUpdate()
    }

    private fun onOnlineChange(isOnline: Boolean) {
        mlog("onOnlineChange: $isOnline")
        // A lost connection sends the user home only when no upgrade is running and none has
        // succeeded. Otherwise the result dialogs handle navigation.
        if (!isOnline && !isUpgrading && !isUpgradeSuccess) {
            safeNav {
                nav().navigate(R.id.action_earbudsUpgrade_to_home)
            }
        }
    }

    private fun onTwsChange(twsState: TwsState) {
        val online = CurrentDeviceManager.isOnline()
        // Both sides and the link must be up. For example, left on, right off and online gives
        // false, so the user is sent home. This check ignores isUpgrading.
        var isConnected = twsState.isLeftOn && online
        isConnected = isConnected && (twsState.isRightOn && online)
        if (!isConnected) {
            safeNav {
                nav().navigate(R.id.action_earbudsUpgrade_to_home)
            }
        }
    }


    private fun onDownloaded(downloaded: Boolean) {
        if (downloaded) {
            startOta()
        }
    }

    private fun initOTA() {
        // The engine is chosen here from CurrentDeviceManager.name, while startOta switches on
        // onemDevice's deviceName. Names not listed here create no engine.
        when (CurrentDeviceManager.name) {
            "OpenRock E",
            "OpenRock Y",
            "OpenRock S2" -> {
                otaManager = FOtaManager(requireContext(), this)
                // initABOTA is called right after construction, before any startOTA call.
                otaManager!!.initABOTA()
            }

            "OpenRock Link 20" -> {
                // Needs a connected device, because device is dereferenced with !!.
                besOTA = BesOTA(requireContext(), CurrentDeviceManager.device!!, this)
            }

        }
    }

    private fun startOta() {
        try {
            val filePath = mViewModel.filePath
            mlog("filePath: $filePath")
            // onemDevice must be non-null. Only IOException is caught here, so any other error
            // passes to the caller.
            when (CurrentDeviceManager.onemDevice!!.deviceName) {
                "OpenRock E",
                "OpenRock Y",
                "OpenRock S2" -> {
                    // A retry after a failure builds the engine again, since releaseFota cleared it.
                    if (otaManager == null) initOTA()
                    otaManager?.startOTA(filePath)
                }

                "OpenRock X" -> {
                    // This route uses no engine object. It passes the file path together with the
                    // MD5 from the version data.
                    startEarbudsOta(OtaBean(filePath, mEarbudsVersionBean!!.fileMd5))
                }

                "OpenRock Link 20" -> {
                    // Does nothing if initOTA built no BesOTA.
                    besOTA?.startOTA(filePath)
                }

            }
            // The upgrade button is hidden once the chosen route has been started without an
            // IOException.
            mDatabind.btnUpgradeStatus.gone()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopOTA() {
        try {
            val deviceName = CurrentDeviceManager.onemDevice!!.deviceName
            when (deviceName) {
                "OpenRock E",
                "OpenRock Y",
                "OpenRock S2",
                "OpenRock X" -> {
                }

                "OpenRock Link 20" -> {
                    besOTA?.interruptUpgradeOTA()
                }

            }
            mDatabind.btnUpgradeStatus.gone()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun onDownloadState(downloadState: State) {
        // States that arrive while the fragment is not visible are dropped, including Succeed,
        // which starts the install.
        if (!isVisible) return
        when (downloadState) {
            is State.Downloading -> {
                isUpgrading = true
                // The percentage is truncated, not rounded: 42.7 becomes 42.
                val percent = downloadState.progress.percent().toInt()
                // The install progress stays at 0 while the file is still downloading.
                mViewModel.progressStr.set(getString(ResR.string.upgrade_progress, 0))
                mViewModel.statusStr.set(getString(ResR.string.download_progress, percent))
            }

            is State.Failed -> {
                isUpgrading = false
                mViewModel.statusStr.set(getString(ResR.string.download_fail))
                // Offers a retry of the download, or leaving the screen.
                showDownloadFail()
            }

            is State.None -> {

            }

            is State.Stopped -> {
                isUpgrading = false
            }

            is State.Succeed -> {
                mlog("download State.Succeed")
                onDownloaded(true)
            }

            is State.Waiting -> {

            }
        }
    }

    /**
     * Every engine and the device manager report here. States that arrive while the fragment is
     * not visible are ignored.
     */
    private fun onUpgrade(upgradeState: UpgradeState) {
        if (!isVisible) return
        mlog("onUpgrade: $upgradeState")
        when (upgradeState) {
            is UpgradeState.None -> {

            }

            is UpgradeState.Upgrading -> {
                isUpgrading = true
                mViewModel.progressStr.set(getString(ResR.string.upgrade_progress, upgradeState.progress))
                mDatabind.progressCircular.updateProgress(upgradeState.progress)

            }

            is UpgradeState.Success,
                -> {
                isUpgrading = false
                isUpgradeSuccess = true
                // Posting to the view's queue shows the dialog after the current state update has
                // finished.
                mDatabind.progressCircular.post {
                    showSuccessDialog()
                }
                mViewModel.statusStr.set(getString(ResR.string.upgrade_success))
                // The FOtaManager is released once the upgrade finishes either way and the field
                // is cleared; a retry from the fail dialog builds a new one in startOta.
                releaseFota()
            }

            is UpgradeState.Fail -> {
                // A Fail that comes after a success is dropped, so the success result stands.
                if (isUpgradeSuccess) {
                    return
                }
                isUpgrading = false
                mDatabind.progressCircular.post {
                    // showFailDialog makes sure only one fail dialog is open at a time.
                    showFailDialog()
                }
                mViewModel.statusStr.set(getString(ResR.string.upgrade_fail))
                releaseFota()
            }

            is UpgradeState.Cancel -> {

            }

            is UpgradeState.Restart -> {
                mViewModel.progressStr.set(getString(ResR.string.upgrade_restart))
            }

            is UpgradeState.Start -> {
                // The button is disabled so the upgrade cannot be started twice while it runs.
                isUpgrading = true
                mDatabind.btnUpgradeStatus.text = getString(ResR.string.upgrading)
                mDatabind.btnUpgradeStatus.isEnabled = false
            }
        }
    }

    /**
     * The callback from the OTA engines, sent into the same handling as the observed upgrade
     * state.
     */
    override fun otaCallBack(otaState: UpgradeState) {
        onUpgrade(otaState)
    }

    inner class ProxyClick {
        /**
         * hasDownload.value must be non-null. If the file is not downloaded and a download is
         * running, a tap cancels it. Otherwise a tap at 5600 ms after one accepted at 5000 ms
         * returns early, because 600 is less than 1000.
         */
        fun downloadAndInstall() {
            if (!mViewModel.hasDownload.value!!) {
                if (mViewModel.isDownloading()) {
                    mViewModel.cancelDownload()
                    return
                } else {
                    if (System.currentTimeMillis() - lastCheckTime < 1000) {
                        return
                    }
                    lastCheckTime = System.currentTimeMillis()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }

    private fun showDownloadFail() {
        if (!isVisible) return
        CommonNoticeDialog.Builder(requireContext())
            .setTitle(getString(ResR.string.upgrade_fail))
            .setContent(getString(ResR.string.download_fail))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setConfirmText(getString(ResR.string.retry))
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                    dialog?.dismiss()
                    // With the earbuds disconnected, the user goes to the device list and this
                    // activity finishes. Otherwise the user navigates up.
                    if (!CurrentDeviceManager.isOnline()) {
                        val intent = Intent(context, DeviceListActivity::class.java)
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    } else {
                        safeNav {
                            nav().navigateUp()
                        }
                    }
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    super.onConfirm(dialog)
                    dialog?.dismiss()
                    // The retry restarts the download from the same version data.
                    downloadAndUpdate()
                }
            }).show()
    }

    private fun showFailDialog() {
        if (!isVisible) return
        // A second failure report while the dialog is open does not open another one.
        if (failDialog != null && failDialog?.isShowing == true) {
            return
        }
        failDialog = CommonNoticeDialog.Builder(requireContext())
            .setTitle(getString(ResR.string.upgrade_fail))
            .setContent(getString(ResR.string.upgrade_fail_hint))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setConfirmText(getString(ResR.string.retry))
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                    dialog?.dismiss()
                    if (!CurrentDeviceManager.isOnline()) {
                        val intent = Intent(context, DeviceListActivity::class.java)
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    } else {
                        safeNav {
                            nav().navigateUp()
                        }
                    }
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    super.onConfirm(dialog)
                    dialog?.dismiss()
                    // The retry reuses the file already downloaded, without downloading again, and
                    // flashes it again.
                    startOta()
                }
            }).create()
        failDialog?.show()
    }

    private fun showSuccessDialog() {
        OnlyConfirmDialog.Builder(requireContext())
            .setTitle(getString(ResR.string.upgrade_success))
            .setContent(getString(ResR.string.upgrade_success_hint))
            .setConfirm(getString(ResR.string.confirm))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setActionListener(object : OnlyConfirmDialog.ActioinListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    super.onConfirm(dialog)
                    dialog?.dismiss()
                    // Offline, the user goes to the device list and the activity finishes. Online,
                    // the app-wide upgrade flag is cleared and the user is sent home.
                    if (!CurrentDeviceManager.isOnline()) {
                        val intent = Intent(context, DeviceListActivity::class.java)
                        requireContext().startActivity(intent)
                        requireActivity().finish()
                    } else {
                        appViewModel.earbudsUpgradeState.value = false
                        safeNav {
                            nav().navigate(R.id.action_earbudsUpgrade_to_home)
                        }
                    }
                }
            }).show()
    }


    private fun showUpgradeNoticeDialog() {
        // A warning with one button, shown when the user tries to leave during an upgrade.
        // Confirming only closes it, and the upgrade keeps running.
        OnlyConfirmDialog.Builder(requireContext())
            .setTitle(getString(ResR.string.operate_hint_title))
            .setContent(getString(ResR.string.upgrade_exit_hint))
            .setConfirm(getString(ResR.string.cancel))
            .setActionListener(object : OnlyConfirmDialog.ActioinListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }


    private fun downloadAndUpdate() {
        // Needs the version data set through setArguments. Progress and the result arrive through
        // the downloadState observer.
        mViewModel.startDownload(mEarbudsVersionBean!!)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the FOtaManager is released. Clearing the field lets startOta build a new engine for a
     * retry.
     */
    private fun releaseFota() {
        if (otaManager != null) {
            otaManager!!.releaseOTA()
            otaManager = null
        }
    }

}
