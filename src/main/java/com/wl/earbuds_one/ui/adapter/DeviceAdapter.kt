/*
 * Binds saved devices into item_device rows. Each row is drawn at full alpha with the primary text
 * colour when BTManager has a connected connection for the device's MAC address, and dimmed
 * otherwise. Beside the data, the adapter keeps a select mode with selectList, and a targetDevice
 * whose row position convert records so that clearing the target refreshes only that row.
 */
package com.wl.earbuds_one.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import cn.wandersnail.bluetooth.BTManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.db.model.OnemDevice
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.loadProductRes
import com.wl.earbuds_one.utils.ext.mlog

class DeviceAdapter(data: MutableList<OnemDevice>) :
    BaseQuickAdapter<OnemDevice, BaseViewHolder>(R.layout.item_device, data) {
    /**
     * Entering select mode empties selectList first, so no row starts out selected; leaving it
     * keeps the list, but convert ignores it because selection only shows while isSelectMode is
     * true.
     */
    var isSelectMode = false
        set(value) {
            if (value) {
                selectList.clear()
            }
            field = value
            notifyDataSetChanged()
        }
    private var mReconnectDevice: OnemDevice? = null
    /**
     * Adapter position of targetDevice's row as last seen in convert; -1 means no row has been
     * recorded.
     */
    private var _selectedIndex = -1
    private var invisible: String = ""

    var selectList = arrayListOf<OnemDevice>()
    var targetDevice: OnemDevice? = null
        set(value) {
            field = value
            // Clearing the target only refreshes the previously selected row
            if (value == null && _selectedIndex != -1) {
                notifyItemChanged(_selectedIndex)
                _selectedIndex = -1
            } else {
                notifyDataSetChanged()
            }
        }

    @SuppressLint("MissingPermission")
    override fun convert(holder: BaseViewHolder, item: OnemDevice) {
        val connection = BTManager.getInstance().getConnection(item.macAddress)
        mlog("convert ${connection?.isConnected}")
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.isSelected = isSelectMode && selectList.contains(item)
        holder.setImageResource(
            R.id.iv_product,
            loadProductRes(item.color, item.deviceName)
        )

        if (item == targetDevice) {
            _selectedIndex = holder.adapterPosition
        }
        // A missing connection is drawn the same as a disconnected one: 0.4 alpha and the light
        // text colour.
        BTManager.getInstance().getConnection(item.macAddress)?.let {
            if (it.isConnected) {
                holder.getView<ImageView>(R.id.iv_product).setAlpha(1f)
                holder.getView<TextView>(R.id.tv_name).setTextColor(context.getColor(com.wl.resource.R.color.text_primary))
            } else {
                holder.getView<ImageView>(R.id.iv_product).setAlpha(0.4f)
                holder.getView<TextView>(R.id.tv_name).setTextColor(context.getColor(com.wl.resource.R.color.text_primary_light))
            }
        } ?: run {
            holder.getView<ImageView>(R.id.iv_product).setAlpha(0.4f)
            holder.getView<TextView>(R.id.tv_name).setTextColor(context.getColor(com.wl.resource.R.color.text_primary_light))
        }
    }
}
