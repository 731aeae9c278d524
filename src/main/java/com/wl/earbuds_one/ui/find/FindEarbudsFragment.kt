/*
 * Screen that lets the user make the left or right earbud play a find sound and shows which side
 * is sounding. On entry it restores each side's spread animation from the find states cached in
 * CurrentDeviceManager. It then observes the online, battery and per-side find states for the
 * view's lifetime. Taps go through ProxyClick: a side that is animating gets FIND_OFF; otherwise
 * the first request shows a volume notice dialog, and later requests send FIND_ON directly.
 * Animations and label icons change only when a find state is reported, and going offline closes
 * the dialog and leaves the screen.
 */
package com.wl.earbuds_one.ui.find

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.wanlang.base.BaseDialog
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setFind
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.FindState
import com.wl.earbuds_one.data.model.eumn.Find
import com.wl.earbuds_one.databinding.FragmentFindEarbudsBinding
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.utils.loadEarbudsLeftSmallResByProduct
import com.wl.earbuds_one.utils.loadEarbudsRightSmallResByProduct
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class FindEarbudsFragment : BaseFragment<FindViewModel, FragmentFindEarbudsBinding>() {

    private var _isPlay = false
    private var _playView: ImageView? = null
    private var _textview: TextView? = null
    /**
     * Becomes true after the first find request is sent, so later taps in this fragment instance
     * skip the volume notice.
     */
    private var isReminded = false

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        initTitle()
        initButton()
        initProductRes()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.find_earbuds)) {
            safeNav(this@FindEarbudsFragment) { nav().navigateUp() }
        }
    }

    private fun initButton() {
        // A ring that was already running before this screen opened shows as animating straight
        // away, before any observer delivers a new state.
        val leftFindState = CurrentDeviceManager.leftFindState
        if (leftFindState.find == Find.FIND_ON) {
            startAnimLeft()
        }
        val rightFindState = CurrentDeviceManager.rightFindState
        if (rightFindState.find == Find.FIND_ON) {
            startAnimRight()
        }
    }

    private fun initProductRes() {
        // The earbud images are picked by the device colour. With no current device, the layout's
        // own images stay.
        if (CurrentDeviceManager.onemDevice != null){
            mDatabind.ivEarbudsLeft.setImageResource(loadEarbudsLeftSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
            mDatabind.ivEarbudsRight.setImageResource(loadEarbudsRightSmallResByProduct(CurrentDeviceManager.onemDevice!!.color))
        }

    }

    override fun createObserver() {
        super.createObserver()
        CurrentDeviceManager.observeOnlineState(viewLifecycleOwner, ::onOnlineChange)
        CurrentDeviceManager.observeBatteryState(viewLifecycleOwner, ::onBatteryChange)
        CurrentDeviceManager.observeLeftFindState(viewLifecycleOwner, ::onLeftFind)
        CurrentDeviceManager.observeRightFindState(viewLifecycleOwner, ::onRightFind)
    }

    /**
     * The dialog is dismissed before navigating up so it does not stay on screen after the
     * fragment closes.
     */
    private fun onOnlineChange(isOnline: Boolean) {
        if (!isOnline) {
            mFindDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            safeNav(this) { nav().navigateUp() }
        }
    }

    private fun onBatteryChange(state: BatteryState) {
        // A side counts as usable only if its battery state says it is on and the device is
        // online. Otherwise the image is disabled and dimmed to 0.4 alpha, so it cannot be tapped.
        val isLeftOn = state.isLeftOn && CurrentDeviceManager.isOnline()
        mlog("isLeftOn： $isLeftOn")
        mDatabind.ivEarbudsLeft.isEnabled = isLeftOn
        if (isLeftOn) {
            mDatabind.ivEarbudsLeft.alpha = 1f
        } else {
            mDatabind.ivEarbudsLeft.alpha = 0.4f
        }
        val isRightOn = state.isRightOn && CurrentDeviceManager.isOnline()
        mlog("isRightOn： $isRightOn")
        mDatabind.ivEarbudsRight.isEnabled = isRightOn
        if (isRightOn) {
            mDatabind.ivEarbudsRight.alpha = 1f
        } else {
            mDatabind.ivEarbudsRight.alpha = 0.4f
        }
    }

    /**
     * Starts or stops the left animation from the reported state. Taps only send commands; they
     * never change the animation themselves.
     */
    private fun onLeftFind(findState: FindState) {
        if (findState.find == Find.FIND_ON) {
            startAnimLeft()
        } else {
            stopAnimLeft()
        }
    }

    private fun onRightFind(findState: FindState) {
        if (findState.find == Find.FIND_ON) {
            startAnimRight()
        } else {
            stopAnimRight()
        }
    }

    private fun startAnimLeft() {
        mDatabind.spreadLeft.startSpreadAnimate()
        mDatabind.ivLabelLeft.setImageResource(R.mipmap.ic_left_yellow)
    }

    private fun stopAnimLeft() {
        mDatabind.spreadLeft.stopSpreadAnimate()
        mDatabind.ivLabelLeft.setImageResource(R.mipmap.ic_left)
    }

    private fun startAnimRight() {
        mDatabind.spreadRight.startSpreadAnimate()
        mDatabind.ivLabelRight.setImageResource(R.mipmap.ic_right_yellow)
    }

    private fun stopAnimRight() {
        mDatabind.spreadRight.stopSpreadAnimate()
        mDatabind.ivLabelRight.setImageResource(R.mipmap.ic_right)
    }

    inner class ProxyClick {
        private var _isPlay = false
        private var _playView: ImageView? = null
        private var _textview: TextView? = null

        fun clickLeft() {
            // The spread view's isPlay flag is treated as the current ring state. Tapping while it
            // is animating sends FIND_OFF, and the animation stops once onLeftFind receives the
            // new state.
            if (mDatabind.spreadLeft.isPlay) {
                setFind(true, Find.FIND_OFF)
            } else {
                if (isReminded) {
                    processFind(true, Find.FIND_ON)
                } else {
                    showNotice(true, Find.FIND_ON)
                }
            }
        }

        fun clickRight() {
            if (mDatabind.spreadRight.isPlay) {
                setFind(false, Find.FIND_OFF)
            } else {
                if (isReminded) {
                    processFind(false, Find.FIND_ON)
                } else {
                    showNotice(false, Find.FIND_ON)
                }
            }
        }
    }


    private var mFindDialog: BaseDialog? = null
    /**
     * The dialog is kept in mFindDialog so onOnlineChange can dismiss it. Cancel only closes it
     * and leaves isReminded false, so the next tap shows the notice again. Confirm sends the
     * request through processFind.
     */
    private fun showNotice(isLeft: Boolean, find: Find) {
        mFindDialog = CommonNoticeDialog.Builder(requireContext())
            .setTitle(getString(R.string.volume_notice))
            .setContent(getString(R.string.volume_notice_hint))
            .setConfirmText(getString(R.string.play))
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    super.onConfirm(dialog)
                    processFind(isLeft, find)
                    dialog?.dismiss()
                }
            })
            .create()
        mFindDialog?.show()
    }

    /**
     * setFind runs first, and only after that is isReminded set, so the notice is skipped from
     * then on.
     */
    private fun processFind(isLeft: Boolean, find: Find){
        setFind(isLeft, find)
        isReminded = true
    }

    private var mReconnectDevice: OnemDevice? = null
    private var mIsDiscovery: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
