/*
 * Binds raw BluetoothDevice entries into the same item_device layout, always at full alpha with
 * the primary text colour and with a product image chosen from the device name and colour 0. As in
 * the saved-device list, convert records the adapter position of targetDevice, so setting the
 * target to null refreshes only that row instead of the whole list.
 */
package com.wl.earbuds_one.ui.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.utils.loadProductRes

class EarbudsDeviceAdapter(data: MutableList<BluetoothDevice>) :
    BaseQuickAdapter<BluetoothDevice, BaseViewHolder>(R.layout.item_device, data) {
    /**
     * Set in convert when the bound item equals targetDevice; -1 while none is recorded.
     */
    private var _selectedIndex = -1

    var isConnecting = false
    var targetDevice: BluetoothDevice? = null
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
    override fun convert(holder: BaseViewHolder, item: BluetoothDevice) {
        holder.setText(R.id.tv_name, item.name)

        if (item == targetDevice) {
            _selectedIndex = holder.adapterPosition
        }
        holder.getView<ImageView>(R.id.iv_product).setAlpha(1f)
        holder.setImageResource(R.id.iv_product, loadProductRes(0, item.name))
        holder.getView<TextView>(R.id.tv_name)
            .setTextColor(context.getColor(com.wl.resource.R.color.text_primary))

    }
}
