/*
 * A support-device screen that only styles the status bar, since initView is empty; its
 * deprecation annotation points to SupportListFragment as the replacement.
 */
package com.wl.earbuds_one.ui.device

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.databinding.ActivitySupportListBinding
import kotlin.ReplaceWith
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Deprecated("没啥用 似乎被废弃了", ReplaceWith("com.wl.earbuds_one.ui.device.SupportListFragment替代"))
class SupportListActivity : BaseActivity<BaseViewModel, ActivitySupportListBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * A transparent status bar with fitsSystemWindows(true) keeps the layout below it, and
     * statusBarDarkFont(false) gives light status-bar icons.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .init()
    }
}
