/*
 * Edits a seven-band custom equalizer and previews each change live on the earbuds. The starting
 * curve comes from the EqualizerData in the fragment arguments, and its point is cached on entry.
 * Every band change sends a CUSTOM setEq with all seven levels. Saving sends and stores the
 * current levels. The close button or system back instead resend the cached point, undoing unsaved
 * previews, before navigating up.
 */
package com.wl.earbuds_one.ui.equalizer

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseFragment
import com.wl.earbuds_one.bluetooth.earbuds.setEq
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.databinding.FragmentEditEqualizerBinding
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.equalizer.EqualizerView
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.safeNav

class EditEqualizerFragment : BaseFragment<BaseViewModel, FragmentEditEqualizerBinding>() {

    /** 自定义 EQ 点位 */
    private var cachePoint: EqualizerPoint? = null

    /**
     * Filled in setArguments, which runs before initView reads it.
     */
    private var equalizerData: EqualizerData? = null

    private val equalizerView by lazy {
        mDatabind.equalizerEditor.apply {
            setBands(arrayListOf("60", "150", "400", "1k", "3k", "7k", "15k"))
            setYLabels(arrayListOf("6", "0", "-6"))
            setMax(12)
            setBandListener(object : EqualizerView.EventListener {
                override fun onBandLevelChanged(bandId: Int, level: Int, fromUser: Boolean) {
                    mlog("bandId: $bandId, level: $level, fromUser: $fromUser")
                    super.onBandLevelChanged(bandId, level, fromUser)
                    val levelList = this@apply.levelList
                    // Only a full list of seven levels, one per band, is sent.
                    if (levelList.size != 7) return
                    setEq(
                        Equalizer.CUSTOM, EqualizerPoint(
                            levelList[0],
                            levelList[1],
                            levelList[2],
                            levelList[3],
                            levelList[4],
                            levelList[5],
                            levelList[6]
                        )
                    )
                }
            })
            draw()
        }
    }

    companion object {
        fun newInstance() = EditEqualizerFragment()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        equalizerData = args?.get("earbuds_equalize") as EqualizerData
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        initTitle()
        mlog("equalizerData: $equalizerData")
        initBack()
        // Reading the lazy property sets up bands, labels and the listener and draws the view
        // before initEqualizerView applies the starting levels.
        equalizerView
        initEqualizerView()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(
            getString(R.string.custom)
        ) { exit() }
    }

    private fun initBack() {
        // Cached before any edit; this is the curve that exit restores.
        cachePoint = equalizerData?.equalizerPoint
        // Registered for the view's lifecycle, so system back goes through exit while this view
        // exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    exit()
                }
            })
    }

    private fun exit() {
        mlog("equalizerData: $cachePoint")
        // Resends the entry curve so live previews from the band listener do not persist after
        // leaving without saving.
        setEq(Equalizer.CUSTOM, cachePoint!!)
        safeNav {
            nav().navigateUp()
        }
    }

    private fun initEqualizerView() {
        equalizerData?.run {
            equalizerView.setLevelList(equalizerPoint.toList(), true)
        }
    }

    private fun resetEqualizerView() {
        // Loads the default EqualizerPoint levels into the view only; nothing is stored until
        // save.
        equalizerView.setLevelList(EqualizerPoint().toList())
    }

    inner class ProxyClick {
        fun reset() {
            resetEqualizerView()
        }

        fun save() {
            val levelList = equalizerView.levelList
            if (levelList.size != 7) return

            val point = EqualizerPoint(
                levelList[0],
                levelList[1],
                levelList[2],
                levelList[3],
                levelList[4],
                levelList[5],
                levelList[6]
            )
            setEq(Equalizer.CUSTOM, point)
            // Only save persists the curve; exit leaves stored settings untouched.
            SettingsUtils.setEqualizerPoint(point)
            safeNav { nav().navigateUp() }
        }
    }
}
