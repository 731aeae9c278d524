/*
 * Shows the device-search status screen and reacts to two flags held in SearchingDeviceViewModel.
 * That view model is shared with the host activity, so whoever owns the activity drives this
 * screen by setting its values. A true searching flag shows the scanning text and resets the
 * spread animation. A true not-found flag shows the finished text, turns the animation red and
 * reveals the not-found group. The rescan action calls the registered RescanCallback and puts the
 * UI back into its scanning look.
 */
package com.wl.earbuds_one.ui.device

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.activityViewModels
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.databinding.FragmentSeachingDeviceBinding
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SeachingDeviceFragment : BaseFragment<BaseViewModel, FragmentSeachingDeviceBinding>() {

    companion object {
        fun newInstance() = SeachingDeviceFragment()
    }

    /**
     * Set by the host through setRescanCallback; while it is still null, rescan only resets the UI
     * and starts no scan.
     */
    private var mRescanCallback: RescanCallback? = null
    /**
     * activityViewModels returns the instance owned by the host activity, so values set at
     * activity level reach this fragment.
     */
    private val mSearchingViewModel: SearchingDeviceViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initHint()
        // Hands a ProxyClick to the binding so the layout can call rescan.
        mDatabind.setClick(ProxyClick())
    }

    private fun initTitle() {
        mDatabind.toolbar.let {
            it.toolbar.initClose(
                getString(R.string.title_search_device)
            ) {
                activity?.onBackPressed()
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mlog("mSearchingViewModel: $mSearchingViewModel")
        Unit.let {
            with(mSearchingViewModel.searchingState) {
                // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; the
                // initial false value is delivered but onSearching ignores it.
                observe(viewLifecycleOwner) {
                    onSearching(it)
                }
            }
        }
        Unit.let {
            with(mSearchingViewModel.noDeviceFoundState) {
                observe(viewLifecycleOwner) {
                    onNoDeviceFound(it)
                }
            }
        }
    }

    private fun initHint() {
        mDatabind.tvHint.let {
            val sb = SpannableStringBuilder()
            sb.append(getString(R.string.no_device_find_hint_prefix))
            // Marks where the link starts; for example, a 10-character prefix and a 6-character
            // link give a span from 10 to 16.
            val index = sb.length
            sb.append(getString(R.string.support_device))
            // The span is attached before the suffix is added, and its end is exclusive, so the
            // appended suffix stays outside the link.
            sb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mlog("click support")
                    startActivity(
                        Intent(
                            requireContext(),
                            SupportListActivity::class.java
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the colour is set, and super is not called, so the default link
                    // underline is not applied.
                    ds.color =
                        requireContext().getColor(R.color.standard_primary)
                }
            }, index, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(getString(R.string.no_device_find_hint_sufix))
            it.text = SpannedString(sb)
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            mDatabind.tvHint.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun setRescanCallback(callback: RescanCallback) {
        this.mRescanCallback = callback
    }

    /**
     * Only true changes the UI; false leaves whatever status is currently shown.
     */
    fun onSearching(isSearching: Boolean) {
        mlog("onSearching: $isSearching")
        if (isSearching) {
            mDatabind.tvStatus.setText(getString(R.string.scanning))
            mDatabind.spreadView.resetColor()
        }
    }

    /**
     * A false value is ignored, so the not-found group stays visible until rescan hides it.
     */
    fun onNoDeviceFound(state: Boolean) {
        if (state) {
            mDatabind.tvStatus.setText(getString(R.string.scan_finish))
            mDatabind.spreadView.fail(
                requireContext().getColor(R.color.red_spread_center),
                requireContext().getColor(R.color.red_spread)
            )
            mDatabind.groupNotFound.visible()
        }
    }

    inner class ProxyClick {
        fun rescan() {
            // The UI is reset right away, without waiting for searchingState to report that a new
            // scan has begun.
            mRescanCallback?.onRescan()
            mDatabind.tvStatus.setText(getString(R.string.scanning))
            mDatabind.spreadView.resetColor()
            mDatabind.groupNotFound.gone()
        }
    }
}
