/*
 * BaseQuickAdapter for the language list on the item_language row layout. The given list is copied
 * into a mutable list the adapter owns. Each row shows the bean's name and checks its radio button
 * against SettingsUtils.language at bind time.
 */
package com.wl.earbuds_one.ui.adapter

import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.data.model.entity.LanguageBean

/**
 * Single-choice language list; the row whose type is the saved language is checked.
 */
class LanguageAdapter(data: List<LanguageBean>) :
    BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.item_language, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        holder.setText(R.id.tv_name, item.name)
        // Both true and false are written on every bind, so a recycled row never keeps an old
        // check. The saved language is read afresh each time, so a notifyDataSetChanged after
        // saving moves the check.
        holder.getView<RadioButton>(R.id.radio_btn).isChecked = item.type == SettingsUtils.language
    }
}
