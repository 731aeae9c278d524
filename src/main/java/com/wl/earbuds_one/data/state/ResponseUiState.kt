package com.wl.earbuds_one.data.state

/**
 * Result of one request: data is only set when isSuccess() is true.
 */
class ResponseUiState<T>(private val isSuccess: Boolean, val data: T? = null) {
    /**
     * data defaults to null, so it may be null even when this returns true.
     */
    fun isSuccess() = isSuccess
}
