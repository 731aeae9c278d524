package com.wl.earbuds_one.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求：Retrofit + Gson，OkHttp注册HeaderInterceptor
 */
class NetworkApi {

    /**
     * The system property api.base.url, when set, replaces the base URL of every request after
     * HeaderInterceptor has added platform and language, so the code's URLs stay as they are.
     */
    private fun client(baseUrl: String) = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            // Read on every request, so a change of the property applies without rebuilding the
            // client.
            val host = System.getProperty("api.base.url")
            val url = request.url.toString()
            // Only URLs under this baseUrl are rewritten. With base B and property H, B + "v1/x"
            // becomes H + "v1/x".
            if (host == null || !url.startsWith(baseUrl)) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().url(host + url.removePrefix(baseUrl)).build())
            }
        }
        .build()

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        // Every call builds a new OkHttpClient and Retrofit instance.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client(baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
    }

    companion object {
        val INSTANCE: NetworkApi by lazy { NetworkApi() }
    }
}

/**
 * Java-style accessor of apiService, the form some callers use.
 */
fun getApiService(): ApiService = apiService
