/*
 * Pairs a user id (JSON key user_id) with an aid; both are nullable Longs.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class JoinMoveBean(
    @SerializedName("user_id")
    val userId: Long?,
    val aid: Long?
)
