/*
 * Shows the voice options as radio rows, with the check on the row at _lastIndex, which only the
 * currentVoice setter updates after finding the matching VoiceBean.
 */
package com.wl.earbuds_one.ui.adapter

import android.widget.RadioButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wl.earbuds_one.R
import com.wl.earbuds_one.data.model.entity.VoiceBean
import com.wl.earbuds_one.data.model.eumn.Voice

class VoiceAdapter(data: List<VoiceBean>) :
    BaseQuickAdapter<VoiceBean, BaseViewHolder>(R.layout.item_voice, data.toMutableList()) {

    private var _lastIndex = -1
    /**
     * Starts as CHINESE with no row checked, since _lastIndex stays -1 until a value present in
     * data is assigned.
     */
    var currentVoice: Voice = Voice.CHINESE
        set(value) {
            val index =
                data.indexOfFirst { value == it.voice }
            if (index != -1) {
                field = value
                notifyItemChanged(_lastIndex)
                notifyItemChanged(index)
                _lastIndex = index
            }
        }

    override fun convert(holder: BaseViewHolder, item: VoiceBean) {
        holder.setText(R.id.tv_name, item.name)
        holder.getView<RadioButton>(R.id.radio_btn).isChecked = holder.adapterPosition == _lastIndex
    }
}
