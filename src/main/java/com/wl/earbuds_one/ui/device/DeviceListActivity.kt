/*
 * Host screen that sets up the shared connection manager when its view is initialized and finishes
 * itself when relaunched with an exit flag. On destroy it stops any running discovery and, on
 * final teardown only, releases every Bluetooth connection.
 */
package com.wl.earbuds_one.ui.device

import android.content.Intent
import android.os.Bundle
import cn.wandersnail.bluetooth.BTManager
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.databinding.ActivityDeviceListBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

class DeviceListActivity : BaseActivity<BaseViewModel, ActivityDeviceListBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ConnectManager.getInstance(this.application).initialize()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch carrying exit=true closes this screen; a missing extra reads as false, so the
        // screen stays.
        if (intent?.getBooleanExtra("exit", false) == true) {
            finish()
        }
    }

    override fun onDestroy() {
        if (BTManager.getInstance().isDiscovering) {
            BTManager.getInstance().stopDiscovery()
        }
        // Connections survive when recreateFlag is set or KtxActivityManger.isLast() is false.
        if (!recreateFlag && KtxActivityManger.isLast()) {
            BTManager.getInstance().releaseAllConnections()
            appViewModel.mIgnoreUpgrade = false
        }
        super.onDestroy()
    }
}
