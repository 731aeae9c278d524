/*
 * Lazily builds one shared ApiService on HOST at first access.
 */
package com.wl.earbuds_one.network

val apiService: ApiService by lazy {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ApiService.HOST)
}
