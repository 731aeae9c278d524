/*
 * Builds the two-button notice dialog. The setters store title, content, confirm text, cancel
 * flags and listener, and each returns the builder for chaining. create() puts the
 * dialog_common_notice layout into a BaseDialog, applies the stored values and wires both buttons.
 * show() calls create() and shows the result.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.wanlang.base.BaseDialog
import com.wl.earbuds_one.R

/**
 * 通用提示弹窗：标题、内容、取消和确认
 */
class CommonNoticeDialog {

    /**
     * Both callbacks default to empty bodies, so an implementation that overrides neither leaves
     * the dialog open when tapped.
     */
    interface ActionListener {
        fun onCancel(dialog: BaseDialog?) {}
        fun onConfirm(dialog: BaseDialog?) {}
    }

    class Builder(private val context: Context) {
        private var title = ""
        private var content = ""
        /**
         * Null keeps whatever confirm text the layout itself shows.
         */
        private var confirmText: String? = null
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var listener: ActionListener? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { this.canceledOnTouchOutside = cancel }

        fun setConfirmText(text: String) = apply { this.confirmText = text }

        fun setActionListener(listener: ActionListener) = apply { this.listener = listener }

        /**
         * Without a listener both buttons just close the dialog.
         */
        fun create(): BaseDialog {
            val dialog = BaseDialog(context)
            dialog.setContentView(R.layout.dialog_common_notice)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // findViewById is null-checked, so a view missing from the layout is skipped rather
            // than failing.
            dialog.findViewById<TextView>(R.id.tv_title)?.text = title
            dialog.findViewById<TextView>(R.id.tv_content)?.text = content
            confirmText?.let { dialog.findViewById<TextView>(R.id.tv_confirm)?.text = it }
            dialog.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                // dismiss runs only when no listener is set: a call on a set listener returns
                // Unit, never null, so the listener must dismiss the dialog itself.
                listener?.onCancel(dialog) ?: dialog.dismiss()
            }
            dialog.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                listener?.onConfirm(dialog) ?: dialog.dismiss()
            }
            return dialog
        }

        /**
         * Returns the dialog it has just shown, so the caller can dismiss it later.
         */
        fun show(): BaseDialog = create().apply { show() }
    }
}
