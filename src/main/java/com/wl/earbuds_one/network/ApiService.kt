/*
 * Declares the Retrofit endpoints for app version, earbuds version, agreement text and app config,
 * each a suspend call returning an ApiResponse wrapper, plus the base URLs used to build them and
 * to filter requests.
 */
package com.wl.earbuds_one.network

import com.wl.earbuds_one.data.model.entity.ApiResponse
import com.wl.earbuds_one.data.model.entity.AppConfig
import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.model.entity.ContentResponse
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Being suspend functions, these calls must run inside a coroutine; Retrofit leaves out the
 * productId query when it is null.
 */
interface ApiService {

    /**获取APP版本*/
    @GET("app/system/appversion/getAppNewRelease")
    suspend fun getAppVersion(): ApiResponse<AppVersionResponse>

    /**获取耳机版本*/
    @GET("app/system/iotversion/getIotNewRelease")
    suspend fun getEarbudsVersion(
        @Query("productId") productId: String?
    ): ApiResponse<EarbudsVersionBean>

    /**协议*/
    @GET("app/system/agreement/listAll")
    suspend fun getProtocol(
        @Query("type") type: Int
    ): ApiResponse<ContentResponse>

    /**获取app配置*/
    @GET("app/system/funcswitch/getConfig")
    suspend fun getAppConfig(): ApiResponse<AppConfig>

    /**接口地址*/
    companion object {
        // HOST begins with REMOTE_HOST, so every URL built on HOST passes HeaderInterceptor's
        // prefix check and gets the platform header and language field.
        const val REMOTE_HOST = "https://api.vendor.example/"
        const val HOST = "https://api.vendor.example/appapi/"
        const val TEST_HOST = "https://api.vendor.example/appapi/"
    }
}
