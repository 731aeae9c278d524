/*
 * Home screen of the current earbuds. Each feature card gets its listener, and the observers
 * registered in createObserver push CurrentDeviceManager's per-feature states into the cards and
 * switches. User changes go out through the earbuds setters. The stored OnemDevice drives the
 * title, product images and model-specific hiding, and once it is null the screen leaves for
 * DeviceListActivity. A reported installed version leads to one server query while no response is
 * cached, and a different server version offers an upgrade. A reported colour that differs from
 * the stored one is saved, and the reloaded record is written back into CurrentDeviceManager.
 */
package com.wl.earbuds_one.ui.earbuds

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import com.wanlang.base.BaseDialog
import com.wanlang.base.BottomSheetDialog
import com.wl.earbuds_one.R
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.bluetooth.earbuds.setGameMode
import com.wl.earbuds_one.bluetooth.earbuds.setHiRes
import com.wl.earbuds_one.bluetooth.earbuds.setSideTone
import com.wl.earbuds_one.bluetooth.earbuds.setStandby
import com.wl.earbuds_one.bluetooth.earbuds.setWearTimeout
import com.wl.earbuds_one.data.model.entity.BatteryState
import com.wl.earbuds_one.data.model.entity.ColorState
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerState
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.data.model.entity.VersionState
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.state.ResponseUiState
import com.wl.earbuds_one.databinding.FragmentEarbudsBinding
import com.wl.earbuds_one.ui.device.DeviceListActivity
import com.wl.earbuds_one.ui.dialog.CommonNoticeDialog
import com.wl.earbuds_one.utils.ViewUtilProduct
import com.wl.earbuds_one.utils.generateEqualizerData
import com.wl.earbuds_one.utils.generateSidetoneSoundSelectorData
import com.wl.earbuds_one.utils.generateStandbySelectorData
import com.wl.earbuds_one.utils.generateWearTimeoutSelectorData
import com.wl.earbuds_one.utils.loadEarbudsLeftSmallResByProduct
import com.wl.earbuds_one.utils.loadEarbudsRightSmallResByProduct
import com.wl.earbuds_one.utils.loadProductRes
import com.wl.earbuds_one.utils.parseRestrictToProgress
import com.wl.earbuds_one.utils.ext.initCloseWithRight
import com.wl.earbuds_one.weight.card.Card
import com.wl.earbuds_one.weight.card.GestureCard
import com.wl.earbuds_one.weight.card.SelectCard
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav
import com.wl.resource.R as ResR

/**
 * 耳机主页：各功能卡片，跟随 CurrentDeviceManager 的状态刷新
 */
class EarbudsFragment : BaseFragment<EarbudsViewModel, FragmentEarbudsBinding>() {

    companion object {
        fun newInstance() = EarbudsFragment()
    }

    /**
     * The presets of the current model; the last entry is the custom curve.
     */
    val eqData: MutableList<EqualizerData> by lazy {
        // Built on first use from the saved custom points. onEq later overwrites the last entry's
        // points in place.
        generateEqualizerData(requireContext(), SettingsUtils.equalizerPoint)
    }

    private val wearTimeoutData by lazy { generateWearTimeoutSelectorData(requireContext()) }
    private val standbyData by lazy { generateStandbySelectorData(requireContext()) }
    private val sidetoneSoundData by lazy { generateSidetoneSoundSelectorData(requireContext()) }

    /**
     * Lazy because it reads mDatabind, so it is built on first show, after the view exists. The
     * picked index selects a wearTimeoutData entry, and that entry's position is sent.
     */
    val wearTimeoutSelector: Dialog by lazy {
        createSelector(mDatabind.cardWearTimeout, wearTimeoutData.map { it.desc }) {
            setWearTimeout(wearTimeoutData[it].position)
        }
    }

    val standbySelector: Dialog by lazy {
        createSelector(mDatabind.cardStandby, standbyData.map { it.desc }) {
            // Standby sends the entry's timing, while the other two selectors send a position.
            setStandby(standbyData[it].timing)
        }
    }

    val sidetoneSoundSelector: Dialog by lazy {
        createSelector(mDatabind.sidetoneSound, sidetoneSoundData.map { it.desc }) {
            setSideTone(sidetoneSoundData[it].position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        // A device cleared while another screen was on top (deleted in settings) is seen here
        onDeviceChange()
        initCards()
        mDatabind.hiResSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only a user toggle is sent; the state observer sets the switch from the device.
            if (buttonView.isPressed) setHiRes(isChecked)
        }
        mDatabind.gameSwitchBtn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) setGameMode(isChecked)
        }
    }

    private fun initCards() {
        with(mDatabind) {
            // Each listener gets this fragment so it can navigate from it or call back into it.
            cardBatteryAndTip.setOnTipClickListener(BatteryAndTipsTipListener(this@EarbudsFragment))
            cardEqualizer.setData(eqData)
            cardEqualizer.setClickListener(EqualizerClickListener(this@EarbudsFragment))
            cardVolumeBalance.setListener(EarbudsVolumeBalanceListener(cardVolumeBalance, this@EarbudsFragment))
            cardRestrictVolume.setListener(EarbudsVolumeRestrictListener(cardRestrictVolume, this@EarbudsFragment))
            cardSpaceSound.setListener(SpaceSoundListener(cardSpaceSound, this@EarbudsFragment))
            cardWearTimeout.setTitle(getString(ResR.string.wear_overtime_tips))
            cardWearTimeout.setListener(EarbudsWearTimeoutListener(this@EarbudsFragment))
            cardStandby.setTitle(getString(ResR.string.auto_shutdown_tips))
            cardStandby.setListener(StandbySelectListener(this@EarbudsFragment))
            sidetoneSound.setListener(SidetoneSoundSelectListener(this@EarbudsFragment))
            cardGesture.setListener(object : GestureCard.OnGestureListener {
                override fun onGestureClick(fromLeft: Boolean) {
                    // fromLeft tells the gesture screen which earbud was tapped.
                    safeNav(GoGestureAction(this@EarbudsFragment, fromLeft))
                }
            })
            cardMenu.setMenuClickListener(MenuClickListener(this@EarbudsFragment))
        }
    }

    /**
     * Title, product images and the per-model hiding follow the current device.
     */
    private fun initDevice() {
        // Without a device the toolbar and images stay as they are. onDeviceChange has already
        // dealt with that case.
        val device = CurrentDeviceManager.onemDevice ?: return
        mDatabind.toolbar.toolbar.initCloseWithRight(
            device.name,
            getString(ResR.string.device_settings),
            { requireActivity().onBackPressed() },
            { safeNav(SettingsAction(this)) }
        )
        // Tapping the title opens the rename screen.
        mDatabind.toolbar.tvTitle.setOnClickListener { safeNav { nav().navigate(R.id.action_home_to_earbudsName) } }
        mDatabind.cardProduct.iv_product.setImageResource(loadProductRes(device.color, device.deviceName))
        mDatabind.cardGesture.ivLeft.setImageResource(loadEarbudsLeftSmallResByProduct(device.color))
        mDatabind.cardGesture.ivRight.setImageResource(loadEarbudsRightSmallResByProduct(device.color))
        // Hides the views that the current product does not support.
        ViewUtilProduct.hideView(mDatabind)
    }

    /**
     * A picker on the my_pickview_options layout; the card's title is its title and the card's
     * current value is preselected.
     */
    private fun createSelector(card: SelectCard, items: List<String>, onSelect: (Int) -> Unit): Dialog {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.my_pickview_options)
        val picker = dialog.findViewById<NumberPicker>(R.id.options1)
        picker.minValue = 0
        // Example: three items give the range 0 to 2, matching the three displayed strings, as
        // NumberPicker requires.
        picker.maxValue = items.size - 1
        picker.displayedValues = items.toTypedArray()
        // The wheel stops at both ends instead of wrapping round.
        picker.wrapSelectorWheel = false
        dialog.findViewById<TextView>(R.id.tvTitle)?.text = card.tvTitle.text
        dialog.setOnShowListener {
            // Runs on every show, so the picker follows the card's current text. Text not found in
            // items gives -1, which is raised to 0, the first item.
            picker.value = items.indexOf(card.tvValue.text.toString()).coerceAtLeast(0)
        }
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // The index is valid for the data list too, because items was mapped from it in the
            // same order.
            onSelect(picker.value)
            dialog.dismiss()
        }
        return dialog
    }

    override fun createObserver() {
        super.createObserver()
        // Observing with the view's lifecycle ends every subscription when the view is destroyed.
        val owner = viewLifecycleOwner
        CurrentDeviceManager.observeOnemDeviceState(owner) { onDeviceChange() }
        // A change in online state redraws every card listed in updateCards.
        CurrentDeviceManager.observeOnlineState(owner) { updateCards() }
        CurrentDeviceManager.observeBatteryState(owner, ::onBattery)
        CurrentDeviceManager.observeTwsState(owner, ::onTws)
        CurrentDeviceManager.observeVersionState(owner, ::onVersionState)
        CurrentDeviceManager.observeEqState(owner, ::onEq)
        CurrentDeviceManager.observeColorState(owner, ::onColor)
        CurrentDeviceManager.observeVolumeBalanceState(owner) {
            mDatabind.cardVolumeBalance.updateVolumeBalance(it.on, it.distribution)
        }
        CurrentDeviceManager.observeVolumeRestrictState(owner) {
            // The restrict type is converted to the card's progress value before display.
            mDatabind.cardRestrictVolume.updateVolumeRestrict(it.on, parseRestrictToProgress(it.type))
        }
        CurrentDeviceManager.observeSpaceEffectState(owner) {
            mDatabind.cardSpaceSound.updateSpaceSound(it.state, it.type)
        }
        // Setting isChecked from code leaves the switch unpressed, so the listener in initView
        // sends nothing back.
        CurrentDeviceManager.observeHiResState(owner) { mDatabind.hiResSwitchBtn.isChecked = it.on }
        CurrentDeviceManager.observeGameModeState(owner) { mDatabind.gameSwitchBtn.isChecked = it.on }
        CurrentDeviceManager.observeWearTimeoutState(owner) { state ->
            wearTimeoutData.firstOrNull { it.position == state.position }?.let { mDatabind.cardWearTimeout.setValue(it.desc) }
        }
        CurrentDeviceManager.observeStandbyState(owner) { state ->
            standbyData.firstOrNull { it.timing == state.timing }?.let { mDatabind.cardStandby.setValue(it.desc) }
        }
        CurrentDeviceManager.observeSidetoneSoundState(owner) { state ->
            sidetoneSoundData.firstOrNull { it.position == state.position }?.let { mDatabind.sidetoneSound.setValue(it.desc) }
        }
        // Null responses are skipped. A non-null one goes to OnVersionRef(this).
        mViewModel.versionState.observe(owner) { it?.let(OnVersionRef(this)) }
        mViewModel.deviceState.observe(owner) { it?.let(OnReloadRef(this)) }
        // One instance serves every upgrade-state emission.
        val upgradeRef = OnEarbudsUpgradeRef(this)
        appViewModel.earbudsUpgradeState.observe(owner) { upgradeRef(it) }
        // Re-applies the toolbar, images and hiding only when the state is true.
        appViewModel.openDeviceState.observe(owner) { if (it) initDevice() }
    }

    /**
     * Reloads the stored record once the observers are registered, so onReload re-pushes the
     * states (the colour among them) that came in before this screen observed them.
     */
    override fun initData() {
        CurrentDeviceManager.onemDevice?.let { mViewModel.reloadDevice(it.id) }
    }

    /**
     * A cleared device (deleted in settings) leaves for the device list.
     */
    private fun onDeviceChange() {
        if (CurrentDeviceManager.onemDevice == null) {
            startActivity(Intent(requireContext(), DeviceListActivity::class.java))
            // Finishing after the start means back does not return to this screen.
            requireActivity().finish()
        } else {
            initDevice()
        }
    }

    private fun updateCards() {
        with(mDatabind) {
            // The hi-res and game switches are not in this list and are set only by their own
            // observers.
            listOf<Card>(cardProduct, cardBatteryAndTip, cardEqualizer, cardRestrictVolume, cardWearTimeout, cardGesture,
                cardSpaceSound, cardVolumeBalance, cardStandby, sidetoneSound, cardMenu).forEach { it.updateUI() }
        }
    }

    private fun onBattery(batteryState: BatteryState) {
        mDatabind.cardBatteryAndTip.updateBattery(batteryState)
        // The menu card is redrawn along with the battery card.
        mDatabind.cardMenu.updateUI()
    }

    private fun onTws(twsState: TwsState) {
        mDatabind.cardBatteryAndTip.updateTws(twsState)
        mDatabind.cardMenu.updateUI()
        ViewUtilProduct.disableFunViewS2(
            twsState, mDatabind.cardVolumeBalance, mDatabind.cardRestrictVolume,
            mDatabind.hiresLayout, mDatabind.dualDeviceLayout
        )
        // The S2 and T20 checks both run, each against the same TWS state.
        ViewUtilProduct.disableFunViewT20(twsState, mDatabind.cardVolumeBalance)
    }

    /**
     * Shows the installed version and, once per device, asks the server for the latest one.
     */
    private fun onVersionState(versionState: VersionState) {
        // The text is updated even when the reported version is empty.
        mDatabind.cardMenu.updateVersionText(versionState.version)
        val device = CurrentDeviceManager.onemDevice ?: return
        // The server is asked only for a non-empty version and while no response is cached, so
        // repeated reports cause one query.
        if (versionState.version.isNotEmpty() && mViewModel.versionState.value == null) {
            mViewModel.getEarbudsVersion(device.deviceName)
        }
    }

    private fun onEq(eqState: EqualizerState) {
        // The device's custom curve replaces the one of the custom entry
        if (eqState.equalizer == Equalizer.CUSTOM) {
            // The custom entry is the last one. Its points are replaced in place, so the card's
            // data changes without a new setData.
            eqData.last().equalizerPoint = eqState.equalizerPoint
        }
        // indexOfFirst returns -1 for an equalizer missing from the list, and then the card keeps
        // its current index.
        val index = eqData.indexOfFirst { it.equalizer == eqState.equalizer }
        if (index >= 0) mDatabind.cardEqualizer.setIndex(index)
    }

    /**
     * A reported colour other than the stored one is saved, then the record is reloaded through
     * deviceState; 0 means no colour was reported yet.
     */
    private fun onColor(colorState: ColorState) {
        val device = CurrentDeviceManager.onemDevice ?: return
        // A colour of 0, or one equal to the stored colour, writes nothing.
        if (colorState.color != 0 && colorState.color != device.color) {
            mViewModel.updateEarbudsColor(device.id, colorState.color)
        }
    }

    /**
     * After an upgrade the cached server version is dropped, so the next version report asks
     * again.
     */
    fun onEarbudsUpgrade(res: Boolean) {
        // Only a false result clears the cached response. With true it stays cached.
        if (!res) mViewModel.clearVersionCache()
    }

    fun onReload(device: OnemDevice) {
        // The reloaded record replaces the current device that the rest of the screen reads.
        CurrentDeviceManager.onemDevice = device
    }

    /**
     * Offers the upgrade when the server has another version than the earbuds, unless the user
     * dismissed the offer before.
     */
    fun onVersion(state: ResponseUiState<EarbudsVersionBean>) {
        // A state without data ends here, whatever its success flag.
        val version = state.data ?: return
        if (!state.isSuccess() || version.versionName == CurrentDeviceManager.versionState.version) return
        // Reached only with a successful response whose version name differs from the installed
        // one. The true flag marks the menu's version text.
        mDatabind.cardMenu.updateVersionText(CurrentDeviceManager.versionState.version, true)
        // After the user has cancelled once, later responses only mark the text and show no
        // dialog.
        if (appViewModel.mIgnoreUpgrade) return
        CommonNoticeDialog.Builder(requireContext())
            .setTitle(getString(ResR.string.firewire_upgrade_tips))
            .setContent(getString(ResR.string.new_version_availble, version.versionName))
            .setConfirmText(getString(ResR.string.upgrade))
            .setActionListener(object : CommonNoticeDialog.ActionListener {
                override fun onCancel(dialog: BaseDialog?) {
                    appViewModel.mIgnoreUpgrade = true
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog?.dismiss()
                    // The dialog closes before the navigation, which carries the server version.
                    safeNav(ConfirmVersionAction(this@EarbudsFragment, version))
                }
            })
            .show()
    }

    inner class ProxyClick {
        fun goVoiceHint() {
            safeNav(GoVoiceHintAction(this@EarbudsFragment))
        }

        fun goFind() {
            safeNav(GoFindAction(this@EarbudsFragment))
        }

        /**
         * GoEarbudsVersionAction needs a version response; without one the version screen asks
         * the server itself.
         */
        fun goEarbudsVersion() {
            // A cached response exists only after the query started by onVersionState has
            // answered.
            if (mViewModel.versionState.value != null) {
                safeNav(GoEarbudsVersionAction(this@EarbudsFragment))
            } else {
                safeNav { nav().navigate(R.id.action_home_to_earbudsVersion) }
            }
        }
    }
}
