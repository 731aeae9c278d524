/*
 * Shows the settings screen for the current earbuds and closes itself when that device is no
 * longer usable. The layout's click bindings call ProxyClick, whose methods open the name, manual
 * and help pages, start the device scan activity, or disconnect or delete the device through
 * CurrentDeviceManager. Observers registered in createObserver, plus a check in onResume, navigate
 * back when the current device changes or goes offline. isTop is true only between onResume and
 * onPause.
 */
package com.wl.earbuds_one.ui.earbuds

import android.content.Intent
import android.os.Bundle
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.ClassicManager
import com.wl.earbuds_one.bluetooth.connect.ConnectManager
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.databinding.FragmentEarbudsSettingsBinding
import com.wl.earbuds_one.ui.device.DeviceScanActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class EarbudsSettingsFragment : BaseFragment<BaseViewModel, FragmentEarbudsSettingsBinding>() {

    private var isTop = false

    /**
     * Created on first access, once the fragment is attached, because requireContext throws before
     * that.
     */
    private val mConnectManager by lazy {
        ConnectManager.getInstance(requireContext().applicationContext)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        initTitle()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(
            getString(com.wl.resource.R.string.device_settings)
        ) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        CurrentDeviceManager.observeOnemDeviceState(viewLifecycleOwner, ::onUgDeviceChange)
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
    }

    /**
     * The new device value is ignored, because any change of current device closes this page.
     */
    private fun onUgDeviceChange(onemDevice: OnemDevice) {
        safeNav {
            nav().navigateUp()
        }
    }

    private fun onOnlineChange(isOnline: Boolean) {
        mlog(this@EarbudsSettingsFragment, isOnline.toString())
        if (!isOnline) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isTop = true
        // Covers coming back to this page after the device went offline while another screen or
        // activity was on top.
        checkOnlineStatus()
    }

    override fun onPause() {
        super.onPause()
        mlog(this@EarbudsSettingsFragment, "onPause")
        isTop = false
    }

    private fun checkOnlineStatus() {
        if (!CurrentDeviceManager.isOnline()) {
            safeNav {
                nav().navigateUp()
            }
        }
    }

    inner class ProxyClick {
        fun goEarbudsName() {
            safeNav {
                nav().navigate(R.id.action_earbudsSettings_to_earbudsName)
            }
        }

        fun goSwitchDevice() {
            startActivity(Intent(requireContext(), DeviceScanActivity::class.java))
        }

        fun disconnectDevice() {
            CurrentDeviceManager.disconnect()
        }

        /**
         * Does nothing when there is no current device. Otherwise it disconnects first, removes
         * the stored record and the classic manager keyed by the device's MAC address, and then
         * clears both current-device fields.
         */
        fun deleteDevice() {
            val device = CurrentDeviceManager.onemDevice
            if (device != null) {
                CurrentDeviceManager.disconnect()
                appViewModel.deleteOnemDevice(device)
                ClassicManager.removeDeviceManager(device.macAddress)
                CurrentDeviceManager.onemDevice = null
                CurrentDeviceManager.device = null
            }
        }

        /**
         * Needs a current device because onemDevice is asserted non-null, so this throws if it is
         * null. The web page gets the protocol type and the device's type string as arguments.
         */
        fun goProductManual() {
            safeNav {
                nav().navigate(R.id.action_earbudsSettings_to_protocolWeb, Bundle().apply {
                    putInt("protocol_type", Constants.USER_MANUAL)
                    putString("protocol_device_name", CurrentDeviceManager.onemDevice!!.type)
                })
            }
        }

        fun goProductHelp() {
            safeNav {
                nav().navigate(R.id.action_earbudsSettings_to_protocolWeb, Bundle().apply {
                    putInt("protocol_type", Constants.PRODUCT_HELP)
                    putString("protocol_device_name", CurrentDeviceManager.onemDevice!!.type)
                })
            }
        }
    }

    companion object {
        fun newInstance() = EarbudsSettingsFragment()
    }
}
