/*
 * Holds one reply addressed to the user: the reply itself, the replying user, the comment it
 * answers and the related service, each nullable and defaulting to null.
 */
package com.ixriren.goodshareparent.message.reply

import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.bean.CommentReplyBean
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.UserBean

data class ReplyMeBean(
        val reply: CommentReplyBean? = null,//回复内容
        val userInfo: UserBean? = null,
        val comment: CommentBean? = null,//评论
        val service: ServiceBean? = null
)
