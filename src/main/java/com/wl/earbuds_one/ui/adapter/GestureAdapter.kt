/*
 * Binds each GestureBean into an item_gesture row showing its icon, operation title and command
 * text, taken straight from the bean.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.GestureBean

class GestureAdapter(data: MutableList<GestureBean>) :
    BaseQuickAdapter<GestureBean, BaseViewHolder>(R.layout.item_gesture, data) {
    private var _selectedIndex = 0


    override fun convert(holder: BaseViewHolder, item: GestureBean) {
        // iconId is used as a drawable resource id for the ImageView.
        holder.setImageResource(R.id.iv_icon, item.iconId)
        holder.setText(R.id.tv_operation, item.title)
        holder.setText(R.id.tv_command, item.command)

    }
}
