/*
 * Builds a bottom sheet with user-agreement and privacy-policy links plus reject and agree
 * buttons, and the user cannot close it by touching outside or pressing back. Each link opens
 * ContentActivity with a protocol_type extra that selects the document. Reject and agree go to the
 * listener most recently set, which is read at click time, so it can be set after construction.
 * With no listener set, those clicks do nothing.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.wanlang.base.BottomSheetDialog
import com.wl.earbuds_one.R
import com.wl.earbuds_one.ui.web.ContentActivity
import com.wl.earbuds_one.utils.Constants
import com.wl.earbuds_one.utils.ext.click
import com.wl.earbuds_one.utils.ext.mlog

class ProtocolBottomDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * These lazy lookups first run in init, after setContentView, so they resolve against the
     * inflated layout.
     */
    private val mRejectView: View? by lazy { findViewById<View>(R.id.btn_reject) }
    private val mAgreeView: Button? by lazy { findViewById<Button>(R.id.btn_agree) }

    init {
        // This must run before the lookups below. Otherwise they return null, and the ?. calls
        // skip wiring the clicks.
        setContentView(R.layout.dialog_protocol)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.tv_user_protocol)?.run {
            setOnClickListener {
                this@ProtocolBottomDialog.mlog("click user protocol")
                // 用户协议
                context.startActivity(Intent(context, ContentActivity::class.java).apply {
                    putExtra("protocol_type", Constants.PROTOCOL_USER)
                })
            }
        }

        findViewById<TextView>(R.id.tv_privacy_police)?.run {
            setOnClickListener {
                this@ProtocolBottomDialog.mlog("click privacy policy")
                context.startActivity(Intent(context, ContentActivity::class.java).apply {
                    putExtra("protocol_type", Constants.PROTOCOL_PRIVACY)
                })
            }
        }
        mRejectView?.click {
            _mProtocolClickListener?.onReject()
        }
        mAgreeView?.click {
            _mProtocolClickListener?.onAgree()
        }
    }

    private var _mProtocolClickListener: ProtocolClickListener? = null

    fun setProtocolClickListener(mProtocolClickListener: ProtocolClickListener?) {
        _mProtocolClickListener = mProtocolClickListener
    }

    interface ProtocolClickListener {
        fun onReject()
        fun onAgree()
    }
}
