/*
 * Deprecated mapping from integer click codes to ClickGesture values.
 */
package com.wl.earbuds_one.data.model.eumn

/**
 * 暫時廢棄
 */
@Deprecated("合--替換")
enum class ClickGesture (val value:Int){
    SINGLE_CLICK(0), DOUBLE_CLICK(1), TRIPLE_CLICK(2), LONG_CLICK(3);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): ClickGesture {
            for (click in values()) {
                if (click.value == value) {
                    return click
                }
            }
            // Codes outside 0 to 3, such as -1 or 4, fall back to SINGLE_CLICK.
            return SINGLE_CLICK
        }
    }
}
