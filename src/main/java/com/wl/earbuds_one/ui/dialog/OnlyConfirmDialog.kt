/*
 * Builds a notice with a single confirm button. The setters fill the builder's fields and return
 * the builder. show() applies them to a BaseDialog with the dialog_only_confirm layout, wires the
 * confirm button, shows the dialog and returns it. There is no separate create step, so every show
 * call builds a new dialog.
 */
package com.wl.earbuds_one.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.wanlang.base.BaseDialog
import com.wl.earbuds_one.R

/**
 * 只有确认按钮的提示弹窗
 */
class OnlyConfirmDialog {

    /**
     * onConfirm defaults to an empty body, so a listener that does not override it leaves the
     * dialog open on confirm.
     */
    interface ActioinListener {
        fun onConfirm(dialog: BaseDialog?) {}
    }

    class Builder(private val context: Context) {
        private var title = ""
        private var content = ""
        /**
         * Stays null unless setConfirm is called, and then the layout's own confirm text is kept.
         */
        private var confirmText: String? = null
        private var cancelable = true
        private var canceledOnTouchOutside = true
        private var listener: ActioinListener? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setContent(content: String) = apply { this.content = content }

        fun setConfirm(text: String) = apply { this.confirmText = text }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setCanceledOnTouchOutside(cancel: Boolean) = apply { this.canceledOnTouchOutside = cancel }

        fun setActionListener(listener: ActioinListener) = apply { this.listener = listener }

        /**
         * Without a listener the confirm button just closes the dialog.
         */
        fun show(): BaseDialog {
            val dialog = BaseDialog(context)
            dialog.setContentView(R.layout.dialog_only_confirm)
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Missing views are skipped by the null-safe calls.
            dialog.findViewById<TextView>(R.id.tv_title)?.text = title
            dialog.findViewById<TextView>(R.id.tv_content)?.text = content
            confirmText?.let { dialog.findViewById<TextView>(R.id.tv_confirm)?.text = it }
            dialog.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                // The dismiss after ?: runs only without a listener, because a listener's call
                // yields Unit rather than null.
                listener?.onConfirm(dialog) ?: dialog.dismiss()
            }
            // Shown before it is returned, unlike CommonNoticeDialog, where create builds the
            // dialog without showing it.
            dialog.show()
            return dialog
        }
    }
}
