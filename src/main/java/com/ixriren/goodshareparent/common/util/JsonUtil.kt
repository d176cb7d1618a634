/*
 * Holds one shared Gson with default settings for every caller.
 */
package com.ixriren.goodshareparent.common.util

import com.google.gson.Gson

object JsonUtil {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
