/*
 * Errors and throwables go to Log.e, with tag LogUtil by default and null messages logged as
 * empty; debug calls log nothing.
 */
package com.ixriren.goodshareparent.common.ext

import android.util.Log

fun logError(msg: String?) {
    Log.e("LogUtil", msg ?: "")
}

fun logErrorWithTag(tag: String, msg: String?) {
    Log.e(tag, msg ?: "")
}

// 调试日志不输出任何内容
fun logDebug(msg: String?) {
}

fun logDebugWithTag(tag: String, msg: String?) {
}

fun logThrowableWithTag(tag: String, e: Throwable?) {
    Log.e(tag, "$e", e)
}

fun logThrowable(e: Throwable?) {
    Log.e("LogUtil", "$e", e)
}
