/*
 * Lists the commands that can be assigned to a gesture, each with an optional hint line and with a
 * check mark on the row matching currentGesture. The setter finds the matching row, redraws both
 * the old and the new rows, and stores the new position in _lastIndex, which convert then uses to
 * decide where the check mark shows.
 */
package com.wl.earbuds_one.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.GestureCommandBean
import com.wl.earbuds_one.data.model.eumn.Gesture

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

class GestureCommandAdapter(data: List<GestureCommandBean>) :
    BaseQuickAdapter<GestureCommandBean, BaseViewHolder>(R.layout.item_command, data.toMutableList()) {

    private var _lastIndex = -1
    /**
     * Starts as VOLUME_UP, but _lastIndex stays -1, so no row is checked until the setter receives
     * a value found in data.
     */
    var currentGesture: Gesture = Gesture.VOLUME_UP
        set(value) {
            val index = data.indexOfFirst {
                it.gesture == value
            }

            if (index != -1) {
                field = value
                notifyItemChanged(_lastIndex)
                notifyItemChanged(index)
                _lastIndex = index

            }
        }

    override fun convert(holder: BaseViewHolder, item: GestureCommandBean) {
        holder.setText(R.id.tv_command, item.command)
        val tv_hint = holder.getView<TextView>(R.id.tv_hint)

        if (item.hint.isEmpty()) {
            tv_hint.gone()
        } else {
            tv_hint.visible()
            tv_hint.text = item.hint
        }
        if (holder.adapterPosition == _lastIndex) {
            holder.getView<View>(R.id.iv_check).visible()
        } else {
            holder.getView<View>(R.id.iv_check).invisible()

        }
    }
}
