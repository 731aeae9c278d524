/*
 * Runs the app update screen. On start it asks AppVersionViewModel for the latest version.
 * Observers of hasNewVersion, appVersionState and the app-wide appViewModel.downloadState then set
 * the description text, the hint group and the action button's label. A tap on the button goes
 * through ProxyClick.clickCheck. It first makes sure the app may install packages, then either
 * starts the download, asking first when not on Wi-Fi, or checks again. The last successful
 * response is kept in appVersionResponse, and the info hint reads it.
 */
package com.wl.earbuds_one.ui.upgrade

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.wanlang.base.BaseDialog
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.FragmentAppVersionBinding
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.ui.dialog.OnlyConfirmDialog
import com.wl.earbuds_one.utils.RxIntentTool
import com.wl.earbuds_one.utils.RxNetTool
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.utils.ext.showMsg

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import zlc.season.downloadx.State

class AppVersionFragment : BaseFragment<AppVersionViewModel, FragmentAppVersionBinding>() {
    lateinit var appVersionTextView: TextView
    lateinit var updateContent: TextView
    lateinit var fileSizeText: TextView

    companion object {
        fun newInstance() = AppVersionFragment()
    }

    /**
     * Set only when a successful response arrives. Until then it is null, and showInfo falls back
     * to the default tips text.
     */
    private var appVersionResponse: AppVersionResponse? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The binding variables are set before the version request, so the layout can reach the
        // view model and click handler. The request's result comes back only through the observers
        // set up in createObserver.
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()

        initTitle()
        checkVersion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These views are looked up by id rather than through the binding. fileSizeText must be
        // assigned before onVersion takes its new-version branch, which writes to it.
        appVersionTextView = view.findViewById(R.id.tv_desc)
        fileSizeText = view.findViewById(R.id.tv_size)
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(com.wl.resource.R.string.app_version)) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    private fun checkVersion() {
        mViewModel.getAppVersion()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.hasNewVersion.observe(viewLifecycleOwner, ::onHasNewVersion)
        mViewModel.appVersionState.observe(viewLifecycleOwner, ::onVersion)
        // The download state comes from the shared appViewModel, so a download started here keeps
        // reporting after the screen changes. It is observed with the fragment as owner rather
        // than viewLifecycleOwner.
        appViewModel.downloadState.observe(this, ::onDownloadState)
    }

    private var mIsDownloading = false

    /**
     * mIsDownloading makes the "downloading in background" message appear once per download run,
     * not on every progress update, and a failure message only appears if this screen saw the
     * download start. A run's end (failure, stop or success) resets it for the next run.
     */
    private fun onDownloadState(state: State) {
        if (state is State.Downloading) {
            if (!mIsDownloading) {
                mIsDownloading = true
                showMsg(getString(com.wl.resource.R.string.background_downloading))
            }
            mDatabind.btnCheckAndUpdate.text = getString(com.wl.resource.R.string.downloading)
        } else if (state is State.Failed) {
            if (mIsDownloading) {
                showMsg(getString(com.wl.resource.R.string.download_fail))
                mDatabind.btnCheckAndUpdate.text = getString(com.wl.resource.R.string.download_fail)
            }
            mIsDownloading = false
        } else if (state is State.Stopped || state is State.None) {
            mIsDownloading = false
        } else if (state is State.Waiting) {

        } else if (state is State.Succeed) {
            mIsDownloading = false
            mDatabind.btnCheckAndUpdate.text = getString(com.wl.resource.R.string.download_finish)
        }
    }

    /**
     * Only true changes the label. False leaves whatever text the button already shows.
     */
    private fun onHasNewVersion(hasNew: Boolean) {
        if (hasNew) {
            mDatabind.btnCheckAndUpdate.text = getString(com.wl.resource.R.string.upgrade_now)
        }
    }

    private fun onVersion(state: ResponseUiState<AppVersionResponse>) {
        if (state.isSuccess()) {
            // A successful state is assumed to carry data; the !! throws if it does not.
            appVersionResponse = state.data!!
            val versionCode = appVersionResponse!!.versionCode
            // For example, a response versionCode of 143 shows the new-version text, the file size
            // and the hint group. A versionCode of 142 or lower hides both the hint group and the
            // action button.
            if (versionCode > 142) {
                // 有新版本，更新
                mViewModel.versionDesc.set(
                    getString(
                        com.wl.resource.R.string.new_version_availble,
                        appVersionResponse!!.appVersion
                    )
                )
                fileSizeText.text = getString(com.wl.resource.R.string.file_size, appVersionResponse!!.fileSize)
                mDatabind.groupHint.visible()
            } else {
                mViewModel.versionDesc.set(getString(com.wl.resource.R.string.version_is_latest))

                mDatabind.groupHint.gone()
                mDatabind.btnCheckAndUpdate.gone()
            }
        } else {
            // On a failed request the description shows this build's version, not that it is the
            // latest.
            mViewModel.versionDesc.set(getString(com.wl.resource.R.string.current_version, "1.1.1"))
        }
    }

    /**
     * On Wi-Fi the download starts at once. On any other connection a notice dialog asks first,
     * and only its confirm button starts the download. In both paths the argument is read from the
     * view model's current appVersionState, which must already hold data.
     */
    private fun downloadAndUpdate() {
        if (!RxNetTool.isWifiConnected(requireContext())) {
            CommonNoticeDialog.Builder(requireContext())
                .setTitle(getString(com.wl.resource.R.string.mobile_download_title))
                .setContent(getString(com.wl.resource.R.string.mobile_download_hint))
                .setActionListener(object : CommonNoticeDialog.ActionListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        super.onConfirm(dialog)
                        appViewModel.startDownload(mViewModel.appVersionState.value!!.data!!)
                        dialog?.dismiss()
                    }
                })
                .show()
        } else {
            appViewModel.startDownload(mViewModel.appVersionState.value!!.data!!)
        }
    }

    /**
     * The dialog has only a confirm action. It opens the intent built by
     * RxIntentTool.getInstallIntent so the user can grant the install permission, then dismisses
     * itself.
     */
    private fun requestPermission() {
        // 跳转到允许安装包
        OnlyConfirmDialog.Builder(requireContext())
            .setTitle(getString(com.wl.resource.R.string.need_permission))
            .setContent(getString(com.wl.resource.R.string.install_app_hint))
            .setConfirm(getString(com.wl.resource.R.string.go_settings))
            .setActionListener(object : OnlyConfirmDialog.ActioinListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    startActivity(RxIntentTool.getInstallIntent(requireContext()))
                    dialog?.dismiss()
                }
            })
            .show()
    }

    /**
     * Bound to the layout as its click variable, so its methods run from layout click bindings.
     */
    inner class ProxyClick {
        fun showInfo() {
            // The == true check treats a null response, null content and empty content alike, so
            // all three show the default tips text.
            if (appVersionResponse?.updateContent?.isNotEmpty() == true) {
                showHint(
                    getString(com.wl.resource.R.string.app_upgrade_tips),
                    appVersionResponse!!.updateContent
                )
            } else {
                showHint(
                    getString(com.wl.resource.R.string.app_upgrade_tips),
                    getString(com.wl.resource.R.string.app_upgrade_tips_desc)
                )
            }
        }

        fun clickCheck() {
            // 判断是否可以安装apk
            if (!requireContext().packageManager.canRequestPackageInstalls()) {
                requestPermission()
            } else {
                if (mViewModel.hasNewVersion.value == true) {
                    downloadAndUpdate()
                } else {
                    checkVersion()
                }
            }
        }
    }
}
