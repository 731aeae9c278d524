/*
 * Runs device discovery and connection. It starts a scan through the shared connection manager and
 * shows a searching fragment until a non-empty list arrives, then switches to a selection fragment
 * fed with that list. Manager callbacks are filtered against that list. A headset link to the
 * target device saves it if it is new, and the save observer starts a classic connection. A device
 * connection to the target opens the home screen and finishes this one.
 */
package com.wl.earbuds_one.ui.device

import android.content.Intent
import android.os.Bundle
import android.bluetooth.BluetoothDevice
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import cn.wandersnail.bluetooth.BTManager
import com.gyf.immersionbar.ImmersionBar
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.SavedDevice
import com.wl.earbuds_one.databinding.ActivityDeviceScanBinding
import com.wl.earbuds_one.ui.home.HomeActivity
import com.wl.earbuds_one.utils.ext.mlog

class DeviceScanActivity : BaseActivity<DeviceScanViewModel, ActivityDeviceScanBinding>(),
    ConnectListener, RescanCallback, ConnectCallback {

    /**
     * Created on first use; registers this activity so that the fragment's rescan reaches
     * onRescan.
     */
    private val scanFragment: SeachingDeviceFragment by lazy {
        SeachingDeviceFragment.newInstance().apply {
            setRescanCallback(this@DeviceScanActivity)
        }
    }
    private val selectDeviceFragment: SelectDeviceFragment by lazy {
        SelectDeviceFragment.newInstance()
    }

    private var mCurrentFragment: Fragment? = null

    private val mSearchingViewModel: SearchingDeviceViewModel by viewModels()

    /**
     * Holds the last non-empty list from onDeviceListUpdate. The found, bond, connect and headset
     * callbacks ignore devices not in it, and while it is non-empty onDiscoveryStart keeps the
     * selection fragment.
     */
    private var mDeviceList: List<BluetoothDevice> = arrayListOf()

    /**
     * The listener is added on first access. If Bluetooth was off, that first access happens in
     * onDestroy, which adds the listener and then removes it.
     */
    private val mConnectManager by lazy {
        ConnectManager.getInstance(this@DeviceScanActivity.application).apply {
            addConnectListener(this@DeviceScanActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With Bluetooth off, no fragment is shown and no scan starts.
        if (BTManager.getInstance().isBluetoothOn) {
            replaceFragment(scanFragment)
            mlog("mSearchingViewModel: $mSearchingViewModel")
            mSearchingViewModel.searchingState.value = true
            startScanDevice()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true)
            .statusBarDarkFont(false).init()
    }

    override fun createObserver() {
        super.createObserver()
        deviceManagerViewModel.onemDeviceLiveData.observe(this) {
            onOnemDeviceSave(it)
        }
    }

    private fun onOnemDeviceSave(it: SavedDevice) {
        mlog("onOnemDeviceSave ${it.isAdd}")
        // Only a save that added a new device connects it. This pairs with connectDevice, which
        // saves unknown devices instead of connecting them.
        if (it.isAdd) {
            ClassicManager.connect(it.device)
        }
    }

    private fun startScanDevice() {
        mConnectManager.scanDevice()
    }

    private fun replaceFragment(fragment: Fragment) {
        // Selecting the fragment already shown does nothing, so repeated list updates or discovery
        // starts do not rebuild it.
        if (fragment == mCurrentFragment) {
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, fragment)
        // Allowing state loss lets callbacks swap fragments even after the activity's state is
        // saved.
        fragmentTransaction.commitAllowingStateLoss()
        mCurrentFragment = fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops discovery even if another caller started it, then unregisters so no manager
        // callback reaches this destroyed activity.
        if (BTManager.getInstance().isDiscovering) {
            BTManager.getInstance().stopDiscovery()
        }
        mConnectManager.removeConnectListener(this)
    }

    override fun onDeviceListUpdate(devices: MutableList<BluetoothDevice>) {
        mlog("onDeviceListUpdate ${devices.size}")
        // An empty update is ignored, so the previous list and fragment stay.
        if (devices.isNotEmpty()) {
            mDeviceList = devices
            replaceFragment(selectDeviceFragment)
            selectDeviceFragment.updateDevice(devices)
        }
    }

    override fun onDeviceFound(device: BluetoothDevice) {
        super.onDeviceFound(device)
        // Only devices in the shown list get a bond request.
        if (!mDeviceList.contains(device)) {
            return
        }
        val bm = BTManager.getInstance()
        bm.createBond(device)
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Both checks must pass. The device becomes current, its stored record is looked up by
        // address (null if none), and the home screen replaces this one.
        if (mConnectManager.getTargetDevice() != device) {
            return
        }
        if (!mDeviceList.contains(device)) {
            return
        }
        CurrentDeviceManager.setDevice(device)
        CurrentDeviceManager.onemDevice =
            deviceManagerViewModel.getOnemDeviceByEdrAddress(device.address)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    override fun onDeviceBond(device: BluetoothDevice) {
        if (!mDeviceList.contains(device)) {
            return
        }
    }

    override fun onHeadsetConnected(device: BluetoothDevice) {
        mlog("onHeadsetConnected $device")
        mlog("onHeadsetConnected $mDeviceList")
        // Saves only a listed device that the manager also confirms as its target.
        if (!mDeviceList.contains(device)) {
            return
        }
        if (!mConnectManager.checkIsTargetDevice(device)) {
            return
        }
        deviceManagerViewModel.saveIfNewDevice(device)
    }

    override fun onDiscoveryFinished(devices: MutableList<BluetoothDevice>) {
        mlog("onDiscoveryFinished")
        // Searching always ends here. noDeviceFoundState is raised only for an empty final list
        // and is never cleared in this class.
        mSearchingViewModel.searchingState.value = false
        if (devices.isEmpty()) {
            mSearchingViewModel.noDeviceFoundState.value = true
        }
    }

    override fun onDiscoveryStart() {
        // Once a list is shown, a new discovery keeps the selection fragment.
        if (mDeviceList.isNotEmpty()) {
            return
        }
        replaceFragment(scanFragment)
    }

    override fun onAutoConnectable(devices: List<BluetoothDevice>?) {
        super.onAutoConnectable(devices)
    }

    override fun onHeadsetDisconnected(device: BluetoothDevice?) {
        super.onHeadsetDisconnected(device)
    }

    override fun onDeviceDisconnected(device: BluetoothDevice?) {
        super.onDeviceDisconnected(device)
    }

    override fun onConnectFail(reason: String?, code: Int) {
        super.onConnectFail(reason, code)
    }

    override fun onDiscoveryFail(code: Int) {
        super.onDiscoveryFail(code)
    }

    override fun onPairRefused(device: BluetoothDevice?) {
        super.onPairRefused(device)
    }

    override fun onRescan() {
        // mDeviceList is not cleared, so the callback filters keep using the old list until a new
        // non-empty update arrives.
        replaceFragment(scanFragment)
        startScanDevice()
    }

    override fun connectDevice(device: BluetoothDevice) {
        // A new device is saved first and connected by onOnemDeviceSave; one saved before is
        // connected here.
        if (deviceManagerViewModel.getOnemDeviceByEdrAddress(device.address) != null) {
            ClassicManager.connect(device)
        } else {
            deviceManagerViewModel.saveIfNewDevice(device)
        }
    }

}
