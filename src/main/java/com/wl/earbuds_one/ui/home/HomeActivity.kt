/*
 * Hosts the home screen: a newly delivered intent sets the shared openDeviceState flag, and
 * destruction may tear down shared connection state.
 */
package com.wl.earbuds_one.ui.home

import android.content.Intent
import android.os.Bundle
import cn.wandersnail.bluetooth.BTManager
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.databinding.ActivityHomeBinding
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

class HomeActivity : BaseActivity<BaseViewModel, ActivityHomeBinding>() {
    private val mConnectManager: ConnectManager by lazy {
        ConnectManager.getInstance(appContext)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        appViewModel.openDeviceState.value = true
    }

    override fun createObserver() {
        super.createObserver()
    }

    override fun onDestroy() {
        // Only when not recreating and this is the last activity in the manager are all Bluetooth
        // connections released and mIgnoreUpgrade reset, so other open screens keep their
        // connections.
        if (!recreateFlag && KtxActivityManger.isLast()) {
            BTManager.getInstance().releaseAllConnections()
            appViewModel.mIgnoreUpgrade = false
        }
        super.onDestroy()
    }
}
