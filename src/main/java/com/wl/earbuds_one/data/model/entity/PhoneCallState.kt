/*
 * Holds the phone call state as one Call value, defaulting to PHONE_IDLE.
 */
package com.wl.earbuds_one.data.model.entity

import com.wl.earbuds_one.data.model.eumn.Call

data class PhoneCallState(
    val callValue: Call = Call.PHONE_IDLE
)
