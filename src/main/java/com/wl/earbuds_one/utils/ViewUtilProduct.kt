/*
 * Adjusts the earbuds screen for the connected device model by matching exact device-name strings
 * from CurrentDeviceManager. hideView hides sections and sets the balance slider range for the
 * bound device. The two disableFunView methods only act for their own model: they dim or re-enable
 * controls depending on whether exactly one earbud is on. disableGroupView walks a view tree
 * recursively and is used by the S2 path.
 */
package com.wl.earbuds_one.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.wl.earbuds_one.bluetooth.connect.CurrentDeviceManager
import com.wl.earbuds_one.data.model.entity.TwsState
import com.wl.earbuds_one.databinding.FragmentEarbudsBinding
import com.wl.earbuds_one.weight.card.RestrictVolumeCard
import com.wl.earbuds_one.weight.card.VolumeBalanceCard

import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 根据连接耳机名字来隐藏公共需要隐藏的View
 */
object ViewUtilProduct {

    /**
     * 禁用s2 单个耳机不可用功能
     */
    fun disableFunViewS2(
        twsState: TwsState,
        volumeBalanceCard: VolumeBalanceCard,
        volumeCard: RestrictVolumeCard,
        vararg views: View
    ) {
        if (CurrentDeviceManager.name != "OpenRock S2") return
        // enable is true when both earbuds are on or both are off; for example, left on and right
        // off gives false, so the controls are dimmed.
        val enable = twsState.isLeftOn == twsState.isRightOn
        // Arguments that are not ViewGroups are skipped, so a plain View passed here is never
        // changed.
        views.forEach { viewGroup ->
            if (viewGroup is ViewGroup) {
                disableGroupView(enable, viewGroup)
            }
        }

        volumeCard.disableView(enable)
        volumeBalanceCard.disableView(enable)
    }

    /**
     * 禁用T20 单个耳机不可用功能
     */
    fun disableFunViewT20(
        twsState: TwsState,
        volumeBalanceCard: VolumeBalanceCard,
    ) {
        // For this model only the balance card is toggled.
        if (CurrentDeviceManager.name != "OpenRock Link 20") return
        val enable = twsState.isLeftOn == twsState.isRightOn
        volumeBalanceCard.disableView(enable)
    }


    /**
     * 递归遍历并启用或禁用子 View
     */
    fun disableGroupView(enable: Boolean, viewGroup: ViewGroup) {
        // Enabling restores every child, but disabling only touches TextView, ImageView and
        // LinearLayout, which are dimmed to 0.4 alpha; other children keep their current state.
        viewGroup.children.forEach { child ->
            if (enable) {
                // 启用子 View
                child.alpha = 1f
                child.isEnabled = true
                child.isClickable = true
            } else {
                // 仅禁用特定类型子 View
                if (child is TextView || child is ImageView || child is LinearLayout) {
                    child.alpha = 0.4f
                    child.isEnabled = false
                    child.isClickable = false
                }
            }

            // Recursion runs for every nested ViewGroup, so descendants are reached even when the
            // container itself is not one of the dimmed types.
            if (child is ViewGroup) disableGroupView(enable, child)
        }
    }

    fun hideView(mDatabind: FragmentEarbudsBinding) {
        val bindDeviceEntity = CurrentDeviceManager.onemDevice
        // With no bound device, nothing is hidden.
        bindDeviceEntity?.let { entity ->
            when (entity.deviceName) {
                "OpenRock E" -> hideViewByT7T3(mDatabind)


                "OpenRock Link 20" -> {
                    mDatabind.hiresLayout.gone()
                    mDatabind.dualDeviceLayout.gone()
                    mDatabind.gameLayout.gone()
                    mDatabind.sidetoneSound.gone()
                }

                "OpenRock Y" -> {
                    hideViewByT7T3(mDatabind)
                }

                "OpenRock S2" -> {
                    mDatabind.gameLayout.gone()
                    mDatabind.sidetoneSound.gone()
                     // The balance slider maximum depends on the model: 32 here and 200 for
                     // OpenRock X.
                     mDatabind.cardVolumeBalance.setMaxProgressValue(32)

                }

                "OpenRock X" -> {
                    mDatabind.hiresLayout.gone()
                    mDatabind.dualDeviceLayout.gone()
                    mDatabind.gameLayout.gone()
                    mDatabind.sidetoneSound.gone()
                     mDatabind.cardVolumeBalance.setMaxProgressValue(200)
                }

                else -> {}
            }
        }
    }

    /**
     * Shared by OpenRock E and OpenRock Y; it calls gone on each card and layout.
     */
    private fun hideViewByT7T3(viewBinding: FragmentEarbudsBinding) {
        viewBinding.cardRestrictVolume.gone()
        viewBinding.cardWearTimeout.gone()
        viewBinding.cardSpaceSound.gone()
        viewBinding.cardVolumeBalance.gone()
        viewBinding.cardStandby.gone()
        viewBinding.hiresLayout.gone()
        viewBinding.dualDeviceLayout.gone()
        viewBinding.sidetoneSound.gone()
    }
}
