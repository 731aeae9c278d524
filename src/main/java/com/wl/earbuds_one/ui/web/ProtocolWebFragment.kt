/*
 * Fragment form of the protocol page, shown through navigation and set up from its arguments
 * bundle rather than an intent. setArguments captures the type and, for manual and help pages, the
 * product id before any view exists. initView then switches resources to the stored language,
 * titles the toolbar and sets up the WebView, while initData builds and loads the page URL. The
 * back arrow navigates up instead of finishing an activity.
 */
package com.wl.earbuds_one.ui.web

import android.os.Bundle
import android.os.LocaleList
import android.webkit.WebView
import android.webkit.WebViewClient
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.databinding.FragmentProtocolWebBinding
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class ProtocolWebFragment : BaseFragment<ProtocolWebViewModel, FragmentProtocolWebBinding>() {

    private var type = Constants.PROTOCOL_USER
    private var deviceName = ""

    companion object {
        fun newInstance(): ProtocolWebFragment {
            return ProtocolWebFragment()
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, which matches no known type, so the title falls
     * to the product manual text and no productId is added. With no bundle at all, type stays
     * PROTOCOL_USER.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            type = it.getInt("protocol_type")
            // Only USER_MANUAL and PRODUCT_HELP (3 and 4) reach this threshold, so those are the
            // only types that read the device name.
            if (type >= Constants.USER_MANUAL) {
                deviceName = it.getString("protocol_device_name", "")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        switchLanguage()
        mDatabind.setClick(ProxyClick())
        initTitle()
        initWebview()
    }

    /**
     *  切换系统语言
     */
    private fun switchLanguage() {
        val resources = this.resources
        val config = resources.configuration
        val displayMetrics = resources.displayMetrics
        val localeTarget = LanguageUtils.getLocalByLanguageType(requireContext())
        config.setLocale(localeTarget)
        config.setLocales(LocaleList(localeTarget))
        resources.updateConfiguration(config, displayMetrics)
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(
            title = when (type) {
                Constants.PROTOCOL_PRIVACY -> getString(R.string.privacy_policy)
                Constants.PROTOCOL_USER -> getString(R.string.user_protocol)
                Constants.USER_MANUAL -> getString(R.string.product_manuals)
                Constants.PRODUCT_HELP -> getString(R.string.product_help)
                else -> getString(R.string.product_manuals)
            },
        ) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    private fun initWebview() {
        mDatabind.webview.apply {
            setBackgroundColor(0)
            background.alpha = 0
            with(settings) {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
                //防止任意文件读取
                allowFileAccess = false
                allowFileAccessFromFileURLs = false
            }
            webViewClient = object : WebViewClient() {
                // Every load request is reported as handled, so tapping a link leaves the current
                // page in place.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        var url =
            "https://api.vendor.example/agree/index?type=$type&language=${LanguageUtils.getLanguageType()}"
        // For example, type 4 with the setting "zh-TW" gives the query
        // type=4&language=tc&productId= followed by the device name. Types 1 and 2 stop after the
        // language.
        if (type >= Constants.USER_MANUAL) {
            //说明是说明书
            url = "$url&productId=$deviceName"
        }
        mlog("url：$url")
        mDatabind.webview.loadUrl(url)

    }

    /** 事件代理 */
    inner class ProxyClick {
        fun onWithDraw() {
        }
    }

}
