/*
 * Shows the privacy policy, user agreement or product manual as a web page inside this activity.
 * initView sets the resources to the stored app language and reads the protocol type from the
 * launching intent. It then titles the toolbar, sets up the WebView and loads a page whose query
 * carries that type and the mapped language code.
 */
package com.wl.earbuds_one.ui.web

import android.os.Bundle
import android.os.LocaleList
import android.webkit.WebView
import android.webkit.WebViewClient
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.databinding.ActivityContentBinding
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.LanguageUtils
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.util.get

class ContentActivity : BaseActivity<ContentViewModel, ActivityContentBinding>() {

    private var type = Constants.PROTOCOL_USER

    /**
     * Order matters: switchLanguage runs first so that getString in initTitle resolves in the
     * chosen locale, and so that an empty language setting is filled before initData reads it.
     * type must be read before initTitle and initData use it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        switchLanguage()
        mDatabind.setClick(ProxyClick())
        // A missing or null extra leaves type at PROTOCOL_USER.
        type = intent.get("protocol_type", Constants.PROTOCOL_USER) ?: Constants.PROTOCOL_USER
        initTitle()
        initWebview()
        initData()
    }

    private fun switchLanguage() {
        val resources = this.resources
        val config = resources.configuration
        val displayMetrics = resources.displayMetrics
        val localeTarget = LanguageUtils.getLocalByLanguageType(this)
        config.setLocale(localeTarget)
        config.setLocales(LocaleList(localeTarget))
        resources.updateConfiguration(config, displayMetrics)
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(
            title = when (type) {
                Constants.PROTOCOL_PRIVACY -> getString(R.string.privacy_policy)
                Constants.PROTOCOL_USER -> getString(R.string.user_protocol)
                else -> getString(R.string.product_manuals)
            }
        ) {
            onBackPressed()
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
                // Returning true tells the WebView the app has handled the URL, so tapping a link
                // in the page never navigates away from the first page.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return true
                }
            }
        }
    }

    private fun initData() {
        val url =
            "https://api.vendor.example/agree/index?type=$type&language=${LanguageUtils.getLanguageType()}"
        mlog("url：$url")
        mDatabind.webview.loadUrl(url)
    }

    /** 事件代理 */
    inner class ProxyClick {
        fun onWithDraw() {
        }
    }

}
