/*
 * Wraps a server reply holding a status code, a message, a typed result and optional tokens, with
 * Gson mapping the snake_case token keys.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class ResponseBean<T>(
        var code: Int = -100,
        var msg: String? = null,
        var result: T? = null,
        val token: TokenBean? = null,
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null
) : BaseBean() {

    /**
     * Only code 0 counts as success, so a reply with no code keeps the default -100 and fails.
     */
    val isSuccess: Boolean
        get() = (code == 0)
}
