/*
 * Turns a Throwable from network or parsing code into a message for the user. getErrorMessage logs
 * the Throwable, picks a message by its type, and falls back to the caller's default whenever that
 * message is blank. For Retrofit HTTP errors, only statuses 400 and 403 read the error body, which
 * Gson parses as a ResponseBean to get its msg.
 */
package com.ixriren.goodshareparent.common.util

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.ext.logThrowableWithTag
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody
import retrofit2.HttpException

object ExceptionUtil {

    /**
     * The subclass captures the generic type ResponseBean<Any>, so Gson can deserialize it despite
     * type erasure.
     */
    private class ResponseBeanTypeToken : TypeToken<ResponseBean<Any>>()

    private fun parseErrorMessage(errorResponse: ResponseBody?): String {
        if (errorResponse == null) {
            return ""
        }
        try {
            // string() consumes the body, so it can be read only once. An empty body makes Gson
            // return null, which the Elvis operator below handles.
            val errorMsg = errorResponse.string()
            val responseBean =
                JsonUtil.getGson().fromJson<ResponseBean<Any>>(errorMsg, ResponseBeanTypeToken().type)
            return responseBean?.msg ?: ""
        } catch (e: IOException) {
            logThrowableWithTag("ExceptionUtil", e)
        } catch (e: JsonSyntaxException) {
            logThrowableWithTag("ExceptionUtil", e)
        }
        return ""
    }

    private fun getHttpStatusCode(exception: HttpException): Int {
        val response = exception.response()
        // A missing raw response maps to 200, which is outside the codes read below, so the
        // message falls back to the default.
        return response?.code() ?: HttpURLConnection.HTTP_OK
    }

    private fun getHttpErrorMessage(exception: HttpException): String {
        return when (getHttpStatusCode(exception)) {
            HttpURLConnection.HTTP_BAD_REQUEST,
            HttpURLConnection.HTTP_FORBIDDEN
            -> {
                val response = exception.response()
                parseErrorMessage(response?.errorBody())
            }
            else -> {
                ""
            }
        }
    }

    private val serverErrorMessage = "服务器错误，请稍后重试"
    private val networkErrorMessage = "联网失败，请检查网络"
    private val serverConfigErrorMessage = "请检查服务器配置"
    private val dataErrorMessage = "服务器返回数据错误"

    fun getErrorMessage(t: Throwable, defaultError: String = serverErrorMessage): String {
        logThrowableWithTag("ExceptionUtil", t)
        return when (t) {
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException
            -> serverConfigErrorMessage
            is HttpException -> {
                getHttpErrorMessage(t)
            }
            is EOFException,
            is MalformedJsonException,
            is JsonSyntaxException,
            -> dataErrorMessage
            else -> {
                t.message ?: ""
            }
        }.let {
            // Example: an HttpException with status 500, or an exception with no message, gives
            // blank text and so returns defaultError.
            if (it.isNotBlank()) it else defaultError
        }
    }

    fun getNetworkErrorMessage(): String {
        return networkErrorMessage
    }

    fun getServerErrorMessage(): String {
        return serverErrorMessage
    }

}
