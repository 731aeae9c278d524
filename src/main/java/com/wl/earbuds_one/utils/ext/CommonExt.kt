package com.wl.earbuds_one.utils.ext

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.wanlang.base.BaseDialog
import com.wl.earbuds_one.ui.dialog.OnlyConfirmDialog

/**
 * Created on first use and shared, so every postDelay call queues on one main-looper handler.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the main thread after delayMillis.
 */
fun postDelay(delayMillis: Long, block: () -> Unit) {
    // Posted blocks are not tracked, so they cannot be removed through this function.
    mainHandler.postDelayed(block, delayMillis)
}

/**
 * Explains a setting in a dialog that only has a confirm button.
 */
fun Fragment.showHint(title: String, content: String) {
    OnlyConfirmDialog.Builder(requireContext())
        .setTitle(title)
        .setContent(content)
        .setConfirm(getString(com.wl.resource.R.string.confirm))
        .setActionListener(object : OnlyConfirmDialog.ActioinListener {
            override fun onConfirm(dialog: BaseDialog?) {
                dialog?.dismiss()
            }
        })
        .show()
}

fun Fragment.showMsg(msg: String) {
    // requireContext throws when the fragment is not attached.
    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
