/*
 * Shows the firmware version on the connected earbuds beside the latest release fetched from the
 * server, and leads into the upgrade screen. initData asks the view model for the release by the
 * current device name. The view model's versionState and hasNewVersion LiveData then drive
 * onVersion and onHasNewVersion, which fill the bound text fields. onResume and onPause toggle
 * isTop, so an online-state change only sends the user back while this page is in the foreground.
 * The click proxy checks the connection, twsState.state and the battery before it passes the
 * server response on to the upgrade screen.
 */
package com.wl.earbuds_one.ui.upgrade

import android.os.Bundle
import androidx.lifecycle.Observer
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.VersionBean
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.FragmentEarbudsVersionBinding
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showHint
import com.wl.earbuds_one.utils.ext.showMsg
import com.wl.earbuds_one.utils.loadProductRes
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.visible

class EarbudsVersionFragment : BaseFragment<EarbudsVersionViewModel, FragmentEarbudsVersionBinding>() {
    companion object {
        fun newInstance() = EarbudsVersionFragment()
    }

    /**
     * True only between onResume and onPause. Because onOnlineChange reads it, a disconnect while
     * the page is in the background does not navigate.
     */
    private var isTop = false
    private val versionData = mutableListOf<VersionBean>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()

        initTitle()
        initProductRes()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.firewire_upgrade_tips)) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    override fun initData() {
        super.initData()
        // With no current device no request is made, so versionState never gets a value. goUpgrade
        // then returns at once and showInfo shows the general tips.
        if (CurrentDeviceManager.onemDevice != null) {
            mViewModel.getEarbudsVersion(CurrentDeviceManager.onemDevice!!.deviceName)
        }
    }

    private fun initProductRes() {
        if (CurrentDeviceManager.onemDevice != null) {
            mDatabind.ivProduct.setImageResource(CurrentDeviceManager.onemDevice!!.let { loadProductRes(it.color, it.deviceName) })
        }
    }

    override fun createObserver() {
        super.createObserver()
        // All four observers are tied to viewLifecycleOwner, so their callbacks stop once the view
        // is destroyed.
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
        mViewModel.hasNewVersion.observe(viewLifecycleOwner, Observer { onHasNewVersion(it) })
        mViewModel.versionState.observe(viewLifecycleOwner, Observer { onVersion(it) })
        CurrentDeviceManager.observeVersionState(viewLifecycleOwner, ::onVersionChange)
    }

    private fun onOnlineChange(isOnline: Boolean) {
        mlog("onOnlineChange")
        if (isTop) {
            checkOnlineStatus()
        }
    }

    fun onHasNewVersion(isNew: Boolean) {
        if (isNew) {
            mDatabind.btnCheckAndUpdate.text = getString(R.string.upgrade)
        }
    }

    private fun onVersionChange(versionState: VersionState) {
        versionData.clear()
        versionData.add(VersionBean(versionState.version, isMe = true))
    }

    // Compares the firmware on the earbuds with the latest one reported by the server
    fun onVersion(uiState: ResponseUiState<EarbudsVersionBean>) {
        // Null data (a failed request) shows only the device's version. If the device reports
        // "1.0.2" and the server "1.0.3", the versions differ, so the new-version text, the size
        // and the hint group show. If both match, the latest-version text shows.
        val currentVersion = CurrentDeviceManager.versionState.version
        if (uiState.data == null) {
            mViewModel.versionStr.set(getString(R.string.current_version, currentVersion))
        } else if (currentVersion != uiState.data!!.versionName) {
            mViewModel.versionStr.set(
                getString(
                    R.string.new_version_availble,
                    uiState.data!!.versionName
                )
            )
            mViewModel.sizeStr.set(getString(R.string.size, uiState.data!!.fileSize))
            mDatabind.groupHint.visible()
        } else {
            mViewModel.versionStr.set(
                getString(
                    R.string.current_verion_is_latest,
                    uiState.data!!.versionName
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        isTop = true
        // Checking on every resume means that coming back to this page after a disconnect leaves
        // it straight away, with no wait for an online-state event.
        checkOnlineStatus()
    }

    // Leaves the page once the earbuds are no longer connected
    private fun checkOnlineStatus() {
        if (!CurrentDeviceManager.isOnline()) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mlog("onPause")
        isTop = false
    }

    private fun goUpgrade() {
        // Without the server's release (no answer yet, or a failed request) there is nothing to
        // download, so the page stays.
        val data = mViewModel.versionState.value?.data ?: return
        safeNav {
            nav().navigate(com.wl.earbuds_one.R.id.action_earbudsVersion_to_earbudsUpgrade, Bundle().apply {
                // The upgrade screen receives the whole server release bean under the key
                // "earbuds_version".
                putParcelable("earbuds_version", data)
            })
        }
    }

    inner class ProxyClick {
        fun checkAndUpgrade() {
            // The checks run in order, and the first one that fails shows its own message and
            // stops the click.
            if (!CurrentDeviceManager.isOnline()) {
                showMsg(getString(R.string.upgrade_hint))
                return
            }
            if (!CurrentDeviceManager.twsState.state) {
                showMsg(getString(R.string.upgrade_hint_2))
                return
            }
            if (!CurrentDeviceManager.batteryState.isUpgradeAvailable()) {
                showMsg(getString(R.string.upgrade_hint_1))
                return
            }
            if (CurrentDeviceManager.twsState.state) {
                goUpgrade()
            } else {
                showMsg(getString(R.string.single_not_allow_upgrade))
            }
        }

        fun showInfo() {
            // Before the version response (or with no request made) and after a failed request
            // there is no data, and the general tips show.
            val data = mViewModel.versionState.value?.data
            // isNullOrEmpty covers both a missing response and empty content. In the else branch
            // the content is non-empty, which means data is non-null, so the !! there holds.
            if (data?.content.isNullOrEmpty()) {
                showHint(
                    getString(R.string.firewire_upgrade_tips),
                    getString(R.string.firewire_upgrade_tips_desc)
                )
            } else {
                showHint(getString(R.string.firewire_upgrade_tips), data!!.content)
            }
        }

    }

}
