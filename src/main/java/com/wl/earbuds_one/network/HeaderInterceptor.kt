/*
 * OkHttp interceptor that tags requests aimed at REMOTE_HOST with a platform header and a language
 * value from LanguageUtils. Form bodies get language appended as a field and the request is
 * rebuilt as POST; all other requests carry it as a query parameter. Requests to other hosts pass
 * through unchanged.
 */
package com.wl.earbuds_one.network

import com.wl.earbuds_one.utils.LanguageUtils

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        if (!url.startsWith(ApiService.REMOTE_HOST)) {
            // 不以REMOTE_HOST开头的链接直接返回原始请求响应对象
            return chain.proceed(request)
        }
        // Starts from the request's existing headers, so replacing the header set below keeps them
        // and only adds platform.
        val headers = request.headers.newBuilder()
            .add("platform", "android") // 自定义请求头
            .build()
        val body = request.body
        val newRequest: Request
        if (body is FormBody) {
            // 表单请求，在表单中添加language字段
            val builder = FormBody.Builder()
            // Fields are copied in their original order, so language always ends up as the last
            // field.
            for (i in 0 until body.size) {
                builder.add(body.name(i), body.value(i))
            }
            builder.add("language", LanguageUtils.languageType)
            val newBody = builder.build()
            // post() sets the method to POST together with the rebuilt body, whatever the original
            // method was.
            newRequest = request.newBuilder()
                .post(newBody)
                .headers(headers)
                .build()
        } else {
            // 其他请求，在URL参数列表中添加language字段
            val newUrl = request.url.newBuilder()
                .addQueryParameter("language", LanguageUtils.languageType)
                .build()
            // Covers GET requests and non-form bodies such as JSON; the body is left as is and
            // language goes into the URL.
            newRequest = request.newBuilder().url(newUrl)
                .headers(headers)
                .build()
        }
        return chain.proceed(newRequest)
    }
}
