/*
 * Builds the replies-to-me list from one API response each time the refreshing flag emits. Each
 * reply is joined by id to the user, comment and service lists in that response.
 */
package com.ixriren.goodshareparent.message

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.message.reply.ReplyMeBean

class ReplyViewModel : BaseViewModel() {
    /**
     * 评论回复列表
     */
    val replies = getRefreshing().switchMap {
        apiService.getCommentReplyMe(MyApp.instance.userId!!)
    }.map {
        loading.value = false
        checkResponse(it)
        val result = it.result
        result?.replies?.map { reply->
            val user = result.users?.find { user-> user.id?.toString()==reply.uid }
            val comment = result.comments?.find { comment-> comment.id==reply.cid }
            val service = result.services?.find { service-> service.id==comment?.serviceId }
            ReplyMeBean(reply,user,comment,service)
        }
    }
}
