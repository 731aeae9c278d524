/*
 * Lists languages and lets the user pick one. Picking a new entry saves it in
 * SettingsUtils.language and tells appViewModel. afterLanguageSwitch then reloads the title and
 * list so their text follows the new language.
 */
package com.wl.earbuds_one.ui.language

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.app.appViewModel
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.data.LanguageUpdate
import com.wl.earbuds_one.databinding.ActivityLanguageBinding
import com.wl.earbuds_one.ui.adapter.LanguageAdapter
import com.wl.earbuds_one.utils.generateLanguageData
import com.wl.earbuds_one.utils.ext.dp2px
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.decoration.SpinnerDividerItemDecoration
import com.wl.resource.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.jessyan.autosize.internal.CancelAdapt

class LanguageActivity : BaseActivity<BaseViewModel, ActivityLanguageBinding>(),CancelAdapt {

    /**
     * Built once, in the language active at first access; later lists come from
     * afterLanguageSwitch, not this field.
     */
    private val data by lazy {
        generateLanguageData(this)
    }

    private val mLanguageAdapter by lazy {
        // Created on first access, which is inside initRv when it is set as the RecyclerView
        // adapter.
        LanguageAdapter(data).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val type = (adapter.data[position]).type
                // Picking the language already saved skips the save and the update broadcast.
                if (type != SettingsUtils.language) {
                    mlog(adapter, "height: ${mDatabind.rvItem.height}")
                    mlog(adapter, "densityDpi: ${resources.displayMetrics.densityDpi}")
                    SettingsUtils.language = type
                    appViewModel.updateLanguage(LanguageUpdate(type))
                }
                // Runs on every click, including a repeat of the current entry, so all rows
                // rebind.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initRv()
    }

    override fun createObserver() {
        super.createObserver()
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(R.string.select_language)) {
            onBackPressed()
        }
    }

    private fun initRv() {
        mDatabind.rvItem.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            val decoration = SpinnerDividerItemDecoration(this@LanguageActivity, DividerItemDecoration.VERTICAL, false, 0, 0)
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            // Gives the divider a height of 1dp, converted to pixels.
            shape.setSize(width, dp2px(1f))
            shape.setColor(ContextCompat.getColor(context, R.color.app_background))
            decoration.setDrawable(shape)
            addItemDecoration(decoration)
            adapter = mLanguageAdapter
            itemAnimator = null
        }
    }

    /**
     * Strings are resolved when set, so the title and the list items are rebuilt here to show the
     * new language.
     */
    override fun afterLanguageSwitch() {
        mDatabind.toolbar.tvTitle.text = getString(R.string.select_language)
        // Replaces the adapter's list with a fresh one; the lazy data field keeps the old list.
        mLanguageAdapter.setNewInstance(generateLanguageData(this))
    }
}
