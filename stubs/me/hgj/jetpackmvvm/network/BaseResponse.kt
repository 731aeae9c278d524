// Stand-in for JetpackMvvm's response contract: what request() needs from the app's ApiResponse.
package me.hgj.jetpackmvvm.network

interface BaseResponse<T> {
    fun isSuccess(): Boolean
    fun getResponseData(): T
}
