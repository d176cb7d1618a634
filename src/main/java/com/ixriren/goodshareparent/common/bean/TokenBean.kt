/*
 * Holds a token response that Gson fills from snake_case JSON keys such as access_token and
 * expires_in; every field is nullable.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class TokenBean(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: Int?,
    val scope: String?
)
