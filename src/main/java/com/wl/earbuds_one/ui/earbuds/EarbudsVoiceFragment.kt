/*
 * Shows a list of voice options and a volume seekbar, and sends the chosen voice with the seekbar
 * volume to the device through setVoice. Item clicks and the seekbar's stop callback both send
 * commands. Device state observed from CurrentDeviceManager pushes the reported voice and volume
 * back into the adapter and the seekbar. After each accepted click, a delayed runnable re-reads
 * the device's voice, so the highlight falls back to it if the device did not report the new one.
 */
package com.wl.earbuds_one.ui.earbuds

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setVoice
import com.wl.earbuds_one.data.model.entity.VoiceBean
import com.wl.earbuds_one.data.model.entity.VoiceState
import com.wl.earbuds_one.databinding.FragmentEarbudsVoiceBinding
import com.wl.earbuds_one.ui.adapter.VoiceAdapter
import com.wl.earbuds_one.utils.generateVoiceData
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class EarbudsVoiceFragment : BaseFragment<BaseViewModel, FragmentEarbudsVoiceBinding>() {

    /**
     * Time of the last accepted item click. It drives the 500 ms click filter and makes sure only
     * the runnable from the latest click restores the selection.
     */
    private var lastClickTime: Long = 0
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) } // 主线程Handler

    /**
     * Voice options are built once from the context on first use; the adapter and the click
     * handler index into this same list.
     */
    private val data: List<VoiceBean> by lazy { requireContext().generateVoiceData() }

    private val updateVoiceRunnable by lazy {
        Runnable {
            // The 1400 ms check lets only the last click's post act. Clicks at 0 and 600 ms post
            // runs for 1500 and 2100 ms. At 1500 only 900 ms have passed, so nothing happens; at
            // 2100, 1500 ms have passed, so the selection is restored.
            if (System.currentTimeMillis() - lastClickTime > 1400) {
                updateVoiceAfterSwitch()
            }
        }
    }

    private val mCommandAdapter by lazy {
        VoiceAdapter(data).apply {
            setOnItemClickListener { _, _, pos ->
                val voice = data[pos].voice
                val mCurTime = System.currentTimeMillis()
                // Clicks within 500 ms of the previous accepted one are dropped, so nothing is
                // highlighted or sent.
                if (mCurTime - lastClickTime > 500) {
                    lastClickTime = mCurTime
                    currentVoice = voice
                    setVoice(voice, mDatabind.seekbar.progress)
                    // Puts back the device's voice if it has not confirmed this pick by then.
                    mHandler.postDelayed(updateVoiceRunnable, 1500)
                }
            }
            // Starts with the voice the device last reported, before any observer fires.
            currentVoice = CurrentDeviceManager.voiceState.voice
        }
    }

    companion object {
        fun newInstance() = EarbudsVoiceFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        initTitle()
        initRv()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.voice_hint)) { requireActivity().onBackPressed() }
    }

    private fun initRv() {
        mDatabind.rvItem.run {
            layoutManager = LinearLayoutManager(context)
            val mItemDecoration = SpinnerDividerItemDecoration(
                context, DividerItemDecoration.VERTICAL, false,
                dp2px(18f), dp2px(18f)
            )
            val mDividerDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setSize(width, dp2px(1f))
                setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_background
                    )
                )
            }
            mItemDecoration.setDrawable(mDividerDrawable)
            addItemDecoration(mItemDecoration)

            adapter = mCommandAdapter
            // With no item animations, highlight changes redraw at once.
            itemAnimator = null
        }
    }

    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.run {
            observeOnlineState(viewLifecycleOwner, this@EarbudsVoiceFragment::onOnlineChange)
            observeVoiceState(viewLifecycleOwner, this@EarbudsVoiceFragment::onVoiceChange)
        }
    }

    private fun onVoiceChange(voiceState: VoiceState) {
        mCommandAdapter.currentVoice = voiceState.voice
        mDatabind.seekbar.progress = voiceState.volume
    }

    private fun onOnlineChange(isOnline: Boolean) {

    }

    private fun updateVoiceAfterSwitch() {
        mlog("updateVoiceAfterSwitch: ${CurrentDeviceManager.voiceState.voice}")
        mCommandAdapter.currentVoice = CurrentDeviceManager.voiceState.voice
    }

    override fun onDestroyView() {
        // Drops any pending restore so it cannot run once the view is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    inner class ProxyClick {
        fun onProgressStop() {
            mlog("onProgressStop: ${mDatabind.seekbar.progress}")
            // Resends the highlighted voice with the new volume, since setVoice always carries
            // both.
            setVoice(mCommandAdapter.currentVoice, mDatabind.seekbar.progress)
        }
    }
}
