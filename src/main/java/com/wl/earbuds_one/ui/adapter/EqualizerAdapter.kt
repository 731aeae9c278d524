/*
 * Shows the equalizer presets as radio rows and keeps at most one checked: the row whose bean
 * matches currentEq.
 */
package com.wl.earbuds_one.ui.adapter

import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.EqualizerBean
import com.wl.earbuds_one.data.model.eumn.Equalizer

class EqualizerAdapter(data: MutableList<EqualizerBean>) :
    BaseQuickAdapter<EqualizerBean, BaseViewHolder>(R.layout.item_equlizer, data) {

    private var _lastIndex = -1

    /**
     * Values not found in data are ignored; otherwise the old row at _lastIndex and the new row
     * are both redrawn so the check moves between them.
     */
    var currentEq: Equalizer? = null
        set(value) {
            val index =
                data.indexOfFirst { value == it.equalizer }
            if (index != -1) {
                field = value
                notifyItemChanged(_lastIndex)
                notifyItemChanged(index)
                _lastIndex = index
            }
        }
    var changevalue: Void? = null

    override fun convert(holder: BaseViewHolder, item: EqualizerBean) {
        // The checked row is worked out from currentEq on every bind, not from _lastIndex.
        val index =
            data.indexOfFirst { currentEq == it.equalizer }
        holder.setText(R.id.tv_name, item.name)
        holder.getView<RadioButton>(R.id.radio_btn).isChecked = holder.adapterPosition == index
    }
}
