package com.wl.earbuds_one.ui.device

import android.bluetooth.BluetoothDevice
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.databinding.FragmentSelectDeviceBinding
import com.wl.earbuds_one.ui.adapter.EarbudsDeviceAdapter
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Lists the earbuds found by the scan; tapping one hands it to the host's ConnectCallback.
 */
class SelectDeviceFragment : BaseFragment<BaseViewModel, FragmentSelectDeviceBinding>() {

    companion object {
        fun newInstance() = SelectDeviceFragment()
    }

    /**
     * Built without the view, so updateDevice can fill it before the view exists.
     */
    private val mDeviceAdapter by lazy {
        EarbudsDeviceAdapter(mutableListOf()).apply {
            setOnItemClickListener { _, _, position ->
                // One device at a time: taps are ignored while a connection is on its way.
                if (isConnecting) return@setOnItemClickListener
                val device = data[position]
                isConnecting = true
                targetDevice = device
                (activity as? ConnectCallback)?.connectDevice(device)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.title_search_device)) {
            activity?.onBackPressed()
        }
        mDatabind.rvItem.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mDeviceAdapter
        }
    }

    fun updateDevice(devices: List<BluetoothDevice>) {
        // Replaces the whole list on each call. Safe before the view exists, since the adapter is
        // not tied to it.
        mDeviceAdapter.setList(devices)
    }
}
