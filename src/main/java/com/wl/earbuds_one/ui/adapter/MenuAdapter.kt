/*
 * Binds each MenuBean into an item_menu row by setting only its name text; the adapter keeps no
 * state beyond the list.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.MenuBean

class MenuAdapter(data: MutableList<MenuBean>) :
    BaseQuickAdapter<MenuBean, BaseViewHolder>(R.layout.item_menu, data) {

    override fun convert(holder: BaseViewHolder, item: MenuBean) {
        holder.setText(R.id.tv_menu, item.name)

    }
}
