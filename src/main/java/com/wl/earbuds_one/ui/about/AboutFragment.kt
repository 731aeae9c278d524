/*
 * Shows the app's about screen: it binds the view model and a click proxy to the layout, styles
 * the status bar and toolbar, and fetches the latest app version when observers are set up.
 * onVersion turns each successful version result into the displayed version text. ProxyClick reads
 * the same version state on demand to choose between a message and the version screen, and routes
 * the other links through the navigation graph.
 */
package com.wl.earbuds_one.ui.about

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.wl.earbuds_one.R
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.FragmentAboutBinding
import com.wl.earbuds_one.ui.language.LanguageActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.showMsg
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class AboutFragment : BaseFragment<AboutViewModel, FragmentAboutBinding>() {

    /**
     * The layout's click bindings call into the ProxyClick instance set here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        initImmersionBar()
        initTitle()
        mlog(this, "AboutFragment initView")
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .navigationBarColor(com.wanlang.base.R.color.transparent)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(com.wl.resource.R.string.about)) {
            // safeNav wraps the back action so going up goes through the navigation controller.
            safeNav {
                nav().navigateUp()
            }
        }
    }

    /**
     * Inner class, so its methods can reach mViewModel, the string resources and nav() of the
     * enclosing fragment.
     */
    inner class ProxyClick {
        /**
         * 语言设置
         */
        fun goAppLanguage() {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }

        /**
         * 服务条款
         */
        fun goUserProtocol() {
            safeNav {
                nav().navigate(R.id.action_about_to_protocolWeb, Bundle().apply {
                    putInt("protocol_type", Constants.PROTOCOL_USER)
                })
            }
        }

        /**
         * 支持设备
         */
        fun goSupportDevices() {
            safeNav {
                nav().navigate(R.id.action_about_to_supportList)
            }
        }

        /**
         * 隐私政策
         */
        fun goPrivacyPolice() {
            safeNav {
                nav().navigate(R.id.action_about_to_protocolWeb, Bundle().apply {
                    putInt("protocol_type", Constants.PROTOCOL_PRIVACY)
                })
            }
        }

        /**
         * 版本更新
         */
        fun goAppVersion() {
            // Reads the current value without waiting, so it is null if no result has arrived yet
            // and the code falls through to navigation.
            val uiState = mViewModel.getAppVersionState().value
            // 142 is the version code of this build
            if (uiState != null && uiState.isSuccess() && (uiState.data!!.versionCode <= 142)) {
                showMsg(getString(com.wl.resource.R.string.hint_current_verion_is_latest))
                return;
            }
            safeNav {
                nav().navigate(R.id.action_about_to_appVersion)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Observation is bound to the view lifecycle, so it stops when the view is destroyed.
        mViewModel.getAppVersionState().observe(viewLifecycleOwner, this::onVersion)
        mViewModel.getAppVersion()
    }

    override fun initData() {
        super.initData()
        // Default text shown until a successful version result replaces it.
        mViewModel.getVersionStr().set("1.1.1")
    }

    private fun onVersion(uiState: ResponseUiState<AppVersionResponse>) {
        if (uiState.isSuccess()) {
            // A server versionCode of 143 shows the new-version text, 142 or lower restores the
            // default, and a failed result leaves the text unchanged.
            if (142 < uiState.data!!.versionCode) {
                mViewModel.getVersionStr().set(getString(com.wl.resource.R.string.app_find_new_version))
            } else {
                mViewModel.getVersionStr().set("1.1.1")
            }
        }
    }

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

}
