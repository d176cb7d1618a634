/*
 * Holds one praise record with nullable ids; Gson fills praiseTime from the createDate key.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class CommentPraiseBean(
    val cid: Long?,
    val aid: Long?,
    val uid: Long?,
    @SerializedName("createDate")
    val praiseTime: String? = null,
    val id: Long? = null,
    val state: Long? = null
)
