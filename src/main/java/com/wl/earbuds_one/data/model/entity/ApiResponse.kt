package com.wl.earbuds_one.data.model.entity

import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Envelope of every server reply: code 200 means success and data then holds the payload.
 */
open class ApiResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
) : BaseResponse<T> {
    /**
     * Any code other than 200 counts as failure, including other 2xx codes.
     */
    override fun isSuccess() = code == 200

    override fun getResponseData() = data
}
