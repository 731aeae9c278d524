/*
 * Decides where the app goes after launch: the privacy dialog, the device list, or the home screen
 * for an auto-connected earbud. initView registers this fragment as a connect listener and
 * requests the stored device list; once terms are agreed, goNext runs goDeviceList. The first
 * device list emission triggers prepareAutoConnect, whose candidates arrive in onAutoConnectable
 * and fill connectedDevice. goDeviceList connects to the first candidate and arms a one-second
 * timeout, message 100; onDeviceConnected cancels it and opens HomeActivity, otherwise the timeout
 * clears the candidates and opens DeviceListActivity.
 */
package com.wl.earbuds_one.ui.home

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.utils.BluetoothUtils
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.databinding.FragmentWelcomeBinding
import com.wl.earbuds_one.ui.device.DeviceListActivity
import com.wl.earbuds_one.ui.dialog.ProtocolBottomDialog
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.utils.ext.postDelay
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.util.bluetoothManager

class WelcomeFragment : BaseFragment<WelcomeViewModel, FragmentWelcomeBinding>(), ConnectListener {
    private var isOpened = false

    companion object {
        fun newInstance() = WelcomeFragment()

    }

    /**
     * Set only when terms were already agreed at start, so after agreeing in the dialog no
     * auto-connect is prepared and goNext finds no candidates.
     */
    private var mAutoConnectable = false
    /**
     * Gates goNext; without prior agreement it is set at once, so goNext waits only for the
     * dialog's agree.
     */
    private var mCanGoNext = false
    /**
     * Makes updateDevice call prepareAutoConnect at most once, however often the device list is
     * emitted.
     */
    private var startCheck = false
    private var isCheckable = true
    private var connectedDevice = mutableListOf<BluetoothDevice>()
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        ConnectManager.getInstance(appContext).initialize()
        mConnectManager.addConnectListener(this)
        mViewModel.protocolShow.set(!SettingsUtils.isAgree)
        startSyncDevice()
        if (!SettingsUtils.isAgree) {
            mCanGoNext = true
            showPrivacyDialog()
        } else {
            mAutoConnectable = true
            // goNext runs after one second, by which time onAutoConnectable may have filled
            // connectedDevice; if not, the list is empty and the device list opens.
            postDelay(1000) {
                mCanGoNext = true
                goNext()
            }
        }
    }

    // Falls back to the device list if the auto connection doesn't complete in time
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Timeout path: clearing the candidates makes the goDeviceList call take its empty
            // branch and open the device list.
            if (msg.what == 100) {
                connectedDevice.clear()
                goDeviceList()
            }
        }
    }

    private fun goDeviceList() {
        if (connectedDevice.isEmpty()) {
            startActivity(Intent(requireContext(), DeviceListActivity::class.java))
            requireActivity().finish()
            return
        }
        mlog("goDeviceList createConnection")
        ClassicManager.connect(connectedDevice[0])
        // Only the first candidate is tried; if no connect callback arrives within 1000 ms,
        // message 100 falls back to the device list.
        mHandler.sendEmptyMessageDelayed(100, 1000)
    }

    override fun createObserver() {
        super.createObserver()
        deviceManagerViewModel.deviceListUiState.observe(this, ::updateDevice)
    }

    private fun openDetail(device: BluetoothDevice? = null, onemDevice: OnemDevice) {
        CurrentDeviceManager.device = device
        CurrentDeviceManager.onemDevice = onemDevice
        startActivity(Intent(requireContext(), HomeActivity::class.java))
        requireActivity().finish()
    }

    internal fun goNext() {
        if (SettingsUtils.isAgree && mCanGoNext) {
            goDeviceList()
        }
    }

    private fun startSyncDevice() {
        deviceManagerViewModel.getDeviceList()
    }

    private fun checkPermission() =
        BluetoothUtils.areConnectPermissionsGranted(requireContext()) && BluetoothUtils.areScanPermissionsGranted(
            requireContext()
        )

    private val mBtAdapter: BluetoothAdapter? by lazy {
        requireContext().bluetoothManager?.adapter
    }
    private val mConnectManager = ConnectManager.getInstance(appContext)

    internal fun updateDevice(state: DeviceListUiState) {
        if (!mAutoConnectable) return
        if (this.startCheck) return
        this.startCheck = true
        mConnectManager.prepareAutoConnect()
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        mlog("onDeviceConnected $isOpened")
        // isOpened is set before the lookup, so a second connection callback is ignored even if
        // this device had no stored record.
        if (isOpened) return
        this.isOpened = true
        // Matches by MAC address against the loaded list; with no match it returns and the timeout
        // stays armed.
        val onemDevice =
            deviceManagerViewModel.deviceListUiState.value!!.data.firstOrNull { it.macAddress == device.address }
                ?: return
        mHandler.removeMessages(100)
        openDetail(device, onemDevice)
    }

    override fun onAutoConnectable(devices: List<BluetoothDevice>) {
        super.onAutoConnectable(devices)
        connectedDevice.clear()
        connectedDevice.addAll(devices)
        mlog("onAutoConnectable ${devices.size}")
        if (devices.isNotEmpty()) {
            deviceManagerViewModel.saveIfNewDevice(devices[0])
        }
    }

    private fun showPrivacyDialog() {
        postDelay(800) {
            val dialog = ProtocolBottomDialog(requireContext())
            dialog.setProtocolClickListener(object :
                ProtocolBottomDialog.ProtocolClickListener {

                override fun onReject() {
                    requireActivity().finish()
                }

                override fun onAgree() {
                    SettingsUtils.isAgree = true
                    // mCanGoNext is already true here, so agreeing goes straight to goDeviceList.
                    goNext()
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed with the view to match its registration in initView; a pending connect timeout
        // goes too, as it needs this screen.
        mConnectManager.removeConnectListener(this)
        mHandler.removeMessages(100)
    }
}
