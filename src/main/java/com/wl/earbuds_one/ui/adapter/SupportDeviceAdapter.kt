/*
 * Binds supported-device entries into item_om_device rows with a product icon and a name;
 * toMutableList copies the incoming list, so the adapter works on its own mutable list.
 */
package com.wl.earbuds_one.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean

class SupportDeviceAdapter(data: List<SupportDeviceBean>) :
    BaseQuickAdapter<SupportDeviceBean, BaseViewHolder>(R.layout.item_om_device, data.toMutableList()) {


    override fun convert(holder: BaseViewHolder, item: SupportDeviceBean) {
        holder.setImageResource(R.id.iv_product, item.iconRes)
        holder.setText(R.id.tv_name, item.name)
    }
}
