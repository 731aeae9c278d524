/*
 * Shows a list of supported devices and opens the user manual for whichever row is tapped. The
 * list data comes from generateSupportDeviceData and feeds a SupportDeviceAdapter. Both are built
 * lazily the first time initRv assigns the adapter, so they never read the context before the view
 * is set up. A tap navigates to the protocol web screen with the user-manual type and the tapped
 * device's name. The toolbar close action finishes the whole host activity.
 */
package com.wl.earbuds_one.ui.device

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean
import com.wl.earbuds_one.databinding.FragmentSupportListBinding
import com.wl.earbuds_one.ui.adapter.SupportDeviceAdapter
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.generateSupportDeviceData
import com.wl.earbuds_one.weight.decoration.SpaceItemDecoration
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

@Deprecated("此类废弃---参见SupportListFragment")
class MySupportListFragment : BaseFragment<BaseViewModel, FragmentSupportListBinding>() {

    //数据
    private val data: List<SupportDeviceBean> by lazy {
        generateSupportDeviceData(requireContext())
    }

    /**
     * Wraps the same list the click handler later reads back through adapter.data.
     */
    private val mSupportAdapter: SupportDeviceAdapter by lazy {
        SupportDeviceAdapter(data).apply {
            // set item click
            setOnItemClickListener { adapter, view, position ->
                safeNav {
                    nav().navigate(
                        com.wl.earbuds_one.R.id.action_mySupportList_to_protocolWeb,
                        bundleOf(
                            "protocol_type" to Constants.USER_MANUAL,
                            "protocol_device_name" to (adapter.data[position] as SupportDeviceBean).name
                        )
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() = MySupportListFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initRv()
    }

    private fun initTitle() {
        mDatabind.toolbar.let {
            it.toolbar.initClose(
                getString(R.string.support_devices_list)
            ) {
                // Closing finishes the activity rather than popping only this fragment off the
                // navigation stack.
                requireActivity().finish()
            }
        }
    }

    private fun initRv() {
        mDatabind.rvItem.apply rvItem@{
            layoutManager = LinearLayoutManager(context)
            // The divider drawable is a 1dp rectangle filled with the app background colour, and
            // 18dp is passed for both of the decoration's trailing size arguments.
            SpinnerDividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL,
                false,
                dp2px(18f),
                dp2px(18f)
            )
                .apply {
                    setDrawable(
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            // The RecyclerView's width is read at the moment initRv runs, and it
                            // is 0 if the view has not yet been laid out.
                            setSize(this@rvItem.width, dp2px(1f))
                            setColor(
                                ContextCompat.getColor(
                                    this@rvItem.context,
                                    R.color.app_background
                                )
                            )
                        }
                    )
                }
                .also { addItemDecoration(it) }
            // Decorations add their offsets together, so this spacing is applied on top of any
            // space the divider already reserves.
            addItemDecoration(
                SpaceItemDecoration(
                    dp2px(16f),
                    dp2px(8f),
                    dp2px(16f),
                    dp2px(8f)
                )
            )
            adapter = mSupportAdapter
            // With no item animator, changes to items redraw at once without the default fade or
            // move animations.
            itemAnimator = null
        }
    }
}
