/*
 * Holds the comment list and comment-like requests for one activity, each kept as LiveData for the
 * screen to observe. Each refresh emission runs a fresh comment query with the current moveId and
 * content, and a value posted to loadingTrigger sends a like with the current praiseBean.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.CommentPraiseBean
import com.ixriren.goodshareparent.common.bean.MoveCommentBean

class CommentViewModel : BaseViewModel() {
    var moveId: Long? = null
    var content: String? = null
    /** 点赞 */
    var praiseBean: CommentPraiseBean? = null
    val loadingTrigger = MutableLiveData<Boolean>()

    /** 运动评论列表 */
    val comments: LiveData<List<MoveCommentBean>?> = getRefreshing().switchMap {
        // The request is built when a refresh value arrives, so moveId and content must be set
        // first; switchMap drops the previous request's result once a newer refresh starts.
        apiService.getActivityComments(moveId, content)
    }.map {
        loading.value = false
        checkResponse(it)
        it.result?.list
    }

    /** 运动评论点赞结果 */
    val praiseResult: LiveData<Boolean> = loadingTrigger.switchMap {
        loading.value = true
        apiService.likeActivityComment(praiseBean)
    }.map {
        loading.value = false
        checkResponse(it)
    }

}
