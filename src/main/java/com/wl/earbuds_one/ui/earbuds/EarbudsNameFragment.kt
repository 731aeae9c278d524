/*
 * Lets the user rename the current earbuds device. The text field starts with the device's name.
 * The toolbar's close action navigates back without saving, and its right action saves. Saving
 * trims the input and rejects an empty result with a message; otherwise it hands the name to the
 * view model, confirms the save and navigates up. The device's online state is observed for the
 * view's lifetime.
 */
package com.wl.earbuds_one.ui.earbuds

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.databinding.FragmentEarbudsNameBinding
import com.wl.earbuds_one.utils.ext.initCloseWithRight
import com.wl.earbuds_one.utils.ext.showMsg
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

/**
 * 耳机名称页
 */
class EarbudsNameFragment: BaseFragment<EarbudsNameViewModel, FragmentEarbudsNameBinding> () {

    companion object {
        fun newInstance() = EarbudsNameFragment()
    }

    /**
     * Read once when the fragment is constructed, so CurrentDeviceManager.onemDevice must already
     * be set or the !! throws.
     */
    private val originName = CurrentDeviceManager.onemDevice!!.name

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initInput()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initCloseWithRight(
            getString(R.string.earbuds_name),
            getString(R.string.save),
            { safeNav { nav().navigateUp() } },
            { saveName() }
        )
    }

    private fun initInput() {
        mDatabind.etName.setText(originName)
    }

    private fun initBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    saveName()
                }
            }
        )
    }

    private fun saveName() {
        // Trimming makes input of only spaces count as empty, and saves "  Buds " as "Buds".
        val text = mDatabind.etName.text.toString().trim()
        if (text.isEmpty()) {
            showMsg(getString(R.string.name_is_empty))
        } else {
            mViewModel.updateName(text)
            showMsg(getString(R.string.save_success))
            safeNav {
                nav().navigateUp()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
    }

    private fun onOnlineChange(isOnline: Boolean) {

    }
}
