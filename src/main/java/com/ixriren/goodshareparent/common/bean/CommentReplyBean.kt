/*
 * Holds one reply as nullable strings; rid and createTime default to null when omitted.
 */
package com.ixriren.goodshareparent.common.bean

data class CommentReplyBean(
    val id: String?,
    val cid: String?,
    val uid: String?,
    val toUid: String?,
    val content: String?,
    val rid: String? = null,
    val createTime: String? = null
)
