/*
 * Device list screen. The saved devices come from deviceManagerViewModel into DeviceAdapter, with
 * an empty view when there are none. A tap opens a device: at once if its link is up, otherwise
 * after ClassicManager connects it and ConnectManager reports the link through onDeviceConnected.
 * The fragment registers as a ConnectListener in initView and removes itself in onDestroyView. A
 * long press enters select mode, where taps toggle rows and the delete button hands the selection
 * to the view model. The supported-model list opens the user manual page.
 */
package com.wl.earbuds_one.ui.device

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wandersnail.bluetooth.BTManager
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.deviceManagerViewModel
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectListener
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.state.DeviceListUiState
import com.wl.earbuds_one.databinding.FragmentDeviceBinding
import com.wl.earbuds_one.ui.adapter.DeviceAdapter
import com.wl.earbuds_one.ui.adapter.SupportDeviceAdapter
import com.wl.earbuds_one.ui.home.HomeActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generateSupportDeviceData
import com.wl.earbuds_one.utils.ext.initCloseWithRight
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Saved devices (connected ones bright), the supported models, add and multi-select delete.
 */
class DeviceFragment : BaseFragment<DeviceViewModel, FragmentDeviceBinding>(), ConnectListener {

    companion object {
        fun newInstance() = DeviceFragment()
    }

    /**
     * Shared instance, taken with the application context. This fragment registers its connection
     * callbacks with it.
     */
    private val mConnectManager by lazy { ConnectManager.getInstance(appContext) }

    private val mDeviceAdapter by lazy {
        DeviceAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val device = data[position]
                if (isSelectMode) {
                    // remove returns false when the device is not selected, and only then is it
                    // added, so each tap flips the row's membership.
                    if (!selectList.remove(device)) selectList.add(device)
                    // Only the tapped row is redrawn to show its new selection state.
                    notifyItemChanged(position)
                } else {
                    openDevice(device)
                }
            }
            // A long press starts the multi-select mode for deleting
            setOnItemLongClickListener { _, _, position ->
                if (!isSelectMode) {
                    // Only the first long press enters select mode and selects its row. Later long
                    // presses in select mode change nothing.
                    isSelectMode = true
                    selectList.add(data[position])
                    updateButtons()
                }
                // Returning true marks the long press as handled.
                true
            }
        }
    }

    private val supportData by lazy { generateSupportDeviceData(requireContext()) }

    private val mSupportAdapter by lazy {
        SupportDeviceAdapter(supportData).apply {
            setOnItemClickListener { _, _, position ->
                safeNav {
                    nav().navigate(R.id.action_device_to_protocolWeb, Bundle().apply {
                        putInt("protocol_type", Constants.USER_MANUAL)
                        // The web screen receives the user-manual type and the tapped model's
                        // name.
                        putString("protocol_device_name", supportData[position].name)
                    })
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // The title is left empty. The right-hand text opens About, and back closes the whole
        // activity.
        mDatabind.toolbar.toolbar.initCloseWithRight(
            "",
            getString(com.wl.resource.R.string.about),
            { requireActivity().finish() },
            { safeNav { nav().navigate(R.id.action_device_to_about) } }
        )
        mDatabind.rvItem.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mDeviceAdapter
        }
        mDatabind.rvSupportDevice.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mSupportAdapter
        }
        // Paired with the removal in onDestroyView, so each view registers exactly once.
        mConnectManager.addConnectListener(this)
        // The buttons are set for the current mode before any list arrives.
        updateButtons()
    }

    override fun createObserver() {
        super.createObserver()
        deviceManagerViewModel.deviceListUiState.observe(viewLifecycleOwner, ::onDeviceList)
        // The load is started after the observer is registered, so its result reaches
        // onDeviceList.
        deviceManagerViewModel.getDeviceList()
    }

    override fun onResume() {
        super.onResume()
        // Links may have changed while another screen was on top
        mDeviceAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mConnectManager.removeConnectListener(this)
    }

    private fun onDeviceList(state: DeviceListUiState) {
        // Replaces the whole list. The empty view and the list are then shown in turn, never
        // together.
        mDeviceAdapter.setList(state.data)
        if (state.data.isEmpty()) {
            mDatabind.clEmpty.visible()
            mDatabind.rvItem.gone()
        } else {
            mDatabind.clEmpty.gone()
            mDatabind.rvItem.visible()
        }
        // Called again because a reload can arrive while select mode is on.
        updateButtons()
    }

    private fun updateButtons() {
        // Select mode swaps the add button for delete and cancel.
        if (mDeviceAdapter.isSelectMode) {
            mDatabind.btnAddDevice.gone()
            mDatabind.btnDelete.visible()
            mDatabind.btnCancel.visible()
        } else {
            mDatabind.btnAddDevice.visible()
            mDatabind.btnDelete.gone()
            mDatabind.btnCancel.gone()
        }
    }

    /**
     * A device whose earbuds link is up opens at once; otherwise it is connected and opens in
     * onDeviceConnected.
     */
    private fun openDevice(device: OnemDevice) {
        // Returns silently when the device has no Bluetooth adapter. getRemoteDevice throws on a
        // malformed MAC string.
        val bluetoothDevice = BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(device.macAddress) ?: return
        mDeviceAdapter.targetDevice = device
        // targetDevice and mAutoConnect mark a pending open, which onDeviceConnected checks when
        // the link comes up.
        mViewModel.mAutoConnect = true
        if (BTManager.getInstance().getConnection(device.macAddress)?.isConnected == true) {
            openHome(bluetoothDevice, device)
        } else {
            // No screen opens yet. The open happens in onDeviceConnected if the target is still
            // pending.
            ClassicManager.connect(bluetoothDevice)
        }
    }

    private fun openHome(bluetoothDevice: BluetoothDevice, device: OnemDevice) {
        // Clearing the pending markers stops a later connect event of the same device from opening
        // Home a second time.
        mViewModel.mAutoConnect = false
        mDeviceAdapter.targetDevice = null
        // The chosen device is stored in CurrentDeviceManager before HomeActivity starts.
        CurrentDeviceManager.device = bluetoothDevice
        CurrentDeviceManager.onemDevice = device
        startActivity(Intent(requireContext(), HomeActivity::class.java))
    }

    override fun onDeviceConnected(device: BluetoothDevice) {
        // Every connection change redraws the list so linked devices look different.
        mDeviceAdapter.notifyDataSetChanged()
        val target = mDeviceAdapter.targetDevice ?: return
        // Only a pending auto-connect whose MAC address matches the connected device opens Home.
        // Any other device just refreshes the list.
        if (mViewModel.mAutoConnect && target.macAddress == device.address) {
            openHome(device, target)
        }
    }

    override fun onDeviceDisconnected(device: BluetoothDevice?) {
        mDeviceAdapter.notifyDataSetChanged()
    }

    inner class ProxyClick {
        fun goSearching() {
            startActivity(Intent(requireContext(), DeviceScanActivity::class.java))
        }

        fun deleteDevice() {
            if (mDeviceAdapter.selectList.isNotEmpty()) {
                // toList passes a copy, so later changes to selectList do not reach the deletion.
                mViewModel.deleteOneDevices(mDeviceAdapter.selectList.toList())
            }
            // Runs whether or not anything was selected, so delete always leaves select mode.
            cancelDelete()
        }

        fun cancelDelete() {
            mDeviceAdapter.isSelectMode = false
            updateButtons()
        }
    }
}
