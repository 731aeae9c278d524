/*
 * Converts integer call-state codes into Call values; valueOf scans every entry and returns
 * PHONE_IDLE for any unmatched code, e.g. 2.
 */
package com.wl.earbuds_one.data.model.eumn

enum class Call(val value:Int) {
    PHONE_IDLE(0), PHONE_ON(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Call {
            for (call in values()) {
                if (call.value == value) {
                    return call
                }
            }
            return PHONE_IDLE
        }
    }
}
