/*
 * Builds the single Retrofit setup behind ShareApi: one OkHttp client with 30-second timeouts and
 * a chain of interceptors, plus Gson conversion and LiveData call adapters. Application
 * interceptors run in the order they are added. Each request first gets access_token appended and
 * then the JSON content type, and its response is later wrapped for progress. A 401 is handled by
 * refreshing the token and retrying. The logging interceptor, added last, sees every request sent,
 * including the refresh and the retry. ShareApi is created lazily on first use of api.
 */
package com.ixriren.goodshareparent.common.net

import com.google.gson.reflect.TypeToken
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.ext.logThrowable
import com.ixriren.goodshareparent.common.util.JsonUtil
import com.ixriren.goodshareparent.common.util.SpUtil

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor() {
    companion object {
        val instance: RetrofitClient by lazy { RetrofitClient() }
        /**
         * Read from the system property on every access, with the default as fallback; api keeps
         * whatever value it sees on first use.
         */
        val baseUrl: String get() = System.getProperty("server.url", "https://www.server.example/")
        /**
         * Matches the value after password= up to the next & or whitespace, so in
         * ?username=x&password=1234&y=2 only 1234 is matched.
         */
        private val passwordValue = Regex("(?<=[?&]password=)[^&\\s]*")
    }

    /**
     * Read each time the progress interceptor wraps a response, so a listener set later applies
     * only to later responses.
     */
    var progressListener: ((Double) -> Unit)? = null
        private set

    val api: ShareApi by lazy { create(baseUrl, ShareApi::class.java) }
    private val retrofitBuilder: Retrofit.Builder

    init {
        val okHttpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(30L, TimeUnit.SECONDS)   //设置连接超时时间
            writeTimeout(30L, TimeUnit.SECONDS)     //设置写的超时时间
            readTimeout(30L, TimeUnit.SECONDS)      //设置读取超时时间

            addInterceptor(accessTokenInterceptor())//设置请求公共参数
            addInterceptor(contentTypeInterceptor())
            addInterceptor(progressInterceptor())   //设置下载进度监听
            addInterceptor(tokenRefreshInterceptor())
            addInterceptor(loggingInterceptor())    //设置请求和响应数据自动打印
        }
        val okHttpClient = okHttpClientBuilder.build()
        retrofitBuilder = Retrofit.Builder().apply {
            addCallAdapterFactory(LiveDataCallAdapterFactory())
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpClient)
        }
    }

    /**
     * Each call builds a new Retrofit from the shared builder with the given base URL, which
     * Retrofit requires to end with a slash.
     */
    private fun <T> create(baseUrl: String, service: Class<T>): T = retrofitBuilder.run { baseUrl(baseUrl).build().create(service) }

    private fun accessTokenInterceptor(): Interceptor = AccessTokenInterceptor

    private fun tokenRefreshInterceptor(): Interceptor = TokenRefreshInterceptor

    private fun progressInterceptor(): Interceptor = object : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder().apply {
                body(originalResponse.body?.run { ProgressResponseBody(this, progressListener) })
            }.build()
        }
    }

    // The password (or SMS code) sent in the login and token URLs is masked in the log.
    private fun loggingInterceptor(): Interceptor = HttpLoggingInterceptor { HttpLoggingInterceptor.Logger.DEFAULT.log(it.replace(passwordValue, "***")) }.apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }

    private fun contentTypeInterceptor(): Interceptor = ContentTypeInterceptor

    private @Suppress("unused")
    object ContentTypeInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request().newBuilder().apply { addHeader("Content-Type", "application/json;charset=utf-8") }.build())
    }

    private @Suppress("unused")
    object TokenRefreshInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val response: Response = chain.proceed(request)
            if (response.code == 401) {
                // The 401 response must be closed before the chain proceeds again; the object is
                // still used below, but only to build the logout response.
                response.close()
                val user = MyApp.instance.user
                val username = user?.phone
                // An SMS code stored in SpUtil takes precedence over the user's saved password.
                val password = SpUtil.smsCode ?: user?.password
                val url = "${baseUrl}api/my-oauth/token".toHttpUrl().newBuilder().apply {
                    addQueryParameter("username", username)
                    addQueryParameter("password", password)
                }.build()
                val newRequest = Request.Builder().apply {
                    url(url)
                    addHeader("Content-Type", "application/json;charset=utf-8")
                }.post("".toRequestBody(contentType = "application/json;charset=utf-8".toMediaType())).build()
                // The refresh request continues down the chain from here, so it skips the
                // access-token and progress interceptors and is not refreshed again on a 401.
                val response2 = chain.proceed(newRequest)
                val responseBody = response2.body?.string()
                response2.close()
                var bean: ResponseBean<Any>? = null
                try {
                    bean = JsonUtil.getGson().fromJson(responseBody, object : TypeToken<ResponseBean<Any>>() {}.type)
                } catch (e: Exception) {
                    logThrowable(e)
                }
                val refreshToken = bean?.accessToken
                if (refreshToken.isNullOrBlank()) {
                    MyApp.instance.logout()
                    // A failed refresh logs the user out and hands the caller the original 401
                    // status with an empty body.
                    return response.newBuilder().body("".toResponseBody(null)).build()
                } else {
                    SpUtil.accessToken = refreshToken
                    val modifiedRequest = request.newBuilder().apply {
                        // setQueryParameter replaces the expired token already on the URL; the
                        // retry also bypasses the earlier interceptors, and a second 401 goes back
                        // to the caller without another refresh.
                        val retryUrl = request.url.newBuilder().setQueryParameter("access_token", refreshToken).build()
                        url(retryUrl)
                    }.build()
                    return chain.proceed(modifiedRequest)
                }
            }
            return response
        }
    }

    private @Suppress("unused")
    object AccessTokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val url = request.url
            val urlPath = url.encodedPathSegments.joinToString(separator = "/")
            val newUrl = url.newBuilder()
            val ignoreApis = listOf("api/app/getSmsCode", "api/my-oauth/token", "api/app/login", "api/app/loginWithCode")
            val hasAccessToken = null != url.queryParameter("access_token")
            // A token already on the URL is kept, and the login, SMS code and token endpoints are
            // sent without one; every other request gets the stored token.
            if (!hasAccessToken && !ignoreApis.contains(urlPath)) newUrl.addQueryParameter("access_token", SpUtil.accessToken)
            val newRequest: Request = request.newBuilder().url(newUrl.build()).build()
            return chain.proceed(newRequest)
        }
    }
}
