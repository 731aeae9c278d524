/*
 * Shows the list of supported devices and opens the user-manual page for a tapped device. initView
 * sets the toolbar title and close action, then initRv attaches a vertical layout manager, a
 * divider decoration, a spacing decoration and the adapter. The data list and the adapter are both
 * lazy, so they are first built when initRv assigns the adapter. Building the data calls
 * requireContext(), so that must happen while the fragment is attached.
 */
package com.wl.earbuds_one.ui.device

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.R
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean
import com.wl.earbuds_one.databinding.FragmentSupportListBinding
import com.wl.earbuds_one.ui.adapter.SupportDeviceAdapter
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.generateSupportDeviceData
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.weight.decoration.SpaceItemDecoration
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class SupportListFragment : BaseFragment<BaseViewModel, FragmentSupportListBinding>() {

    companion object {

        fun newInstance(): SupportListFragment = SupportListFragment()
    }

    /**
     * Built once per fragment instance, on first access, and shared by the adapter and the click
     * handler.
     */
    private val data: List<SupportDeviceBean> by lazy {
        generateSupportDeviceData(requireContext())
    }

    private val mSupportAdapter by lazy {
        SupportDeviceAdapter(data).apply {
            // item click
            setOnItemClickListener { _, _, position ->
                safeNav {
                    nav().navigate(
                        R.id.action_supportList_to_protocolWeb, Bundle().apply {
                            putInt("protocol_type", Constants.USER_MANUAL)
                            // position indexes the same list the adapter was built from, so the
                            // name sent matches the tapped row.
                            putString("protocol_device_name", data[position].name)
                        }
                    )
                }

            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // set title and close button
        mDatabind.toolbar.toolbar.initClose(
            getString(com.wl.resource.R.string.support_devices_list)
        ) {
            // Closing pops this fragment off the navigation back stack rather than finishing the
            // activity.
            nav().navigateUp()
        }

        initRv()

    }

    private fun initRv() {
        val rv = mDatabind.rvItem
        val mLayoutManager = LinearLayoutManager(rv.context)
        rv.layoutManager = mLayoutManager
        val dividerItemDecoration = SpinnerDividerItemDecoration(
            rv.context,
            DividerItemDecoration.VERTICAL,
            true,
            rv.dp2px(18F),
            rv.dp2px(18F)
        )
        val build = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(rv.width, rv.dp2px(1F))
            setColor(ContextCompat.getColor(rv.context, com.wl.resource.R.color.app_background))
        }
        // A 1dp rectangle in the app_background colour replaces the decoration's default divider
        // drawable before the decoration is added.
        dividerItemDecoration.setDrawable(build)
        rv.addItemDecoration(dividerItemDecoration)

        rv.addItemDecoration(
            SpaceItemDecoration(
                rv.dp2px(16F),
                rv.dp2px(8F),
                rv.dp2px(16F),
                rv.dp2px(8F)
            )
        )
        rv.adapter = mSupportAdapter
        // With no item animator, list changes are applied without change animations.
        rv.itemAnimator = null
    }
}
