/*
 * Bundles nullable lists of replies, users, comments and services into one object.
 */
package com.ixriren.goodshareparent.common.bean

data class CommentReplayMeBean(
    val replies: List<CommentReplyBean>?,
    val users: List<UserBean>?,
    val comments: List<CommentBean>?,
    val services: List<ServiceBean>?
)
