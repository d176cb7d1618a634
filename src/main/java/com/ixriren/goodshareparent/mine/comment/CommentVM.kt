/*
 * Holds request state set by the screens (type, comment, reply) and turns triggers into repository
 * calls through LiveData. Each pipeline switchMaps a trigger or refresh signal to an apiService
 * call, then clears loading and runs checkResponse on the reply. Callers must set comment or reply
 * before firing the matching trigger. addComment first uploads the pictures off the main thread
 * and only then fires saveTrigger.
 */
package com.ixriren.goodshareparent.mine.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.bean.CommentReplyBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommentVM : BaseViewModel() {
    var type: Int? = null
    var comment: CommentBean? = null
    var reply: CommentReplyBean? = null
    private val saveTrigger = MutableLiveData<Boolean>()
    val replyTrigger = MutableLiveData<Boolean>()
    /**
     * type is read each time getRefreshing emits, so it must be set before a refresh is triggered.
     */
    val comments: LiveData<List<CommentBean>?> = getRefreshing().switchMap {
        // type 15 loads the store comments of the user
        if (type == 15) {
            apiService.getStoreCommentByUid(MyApp.instance.userId!!)
        } else {
            apiService.getComment(MyApp.instance.userId!!)
        }
    }.map {
        loading.value = false
        checkResponse(it)
        it.result
    }
    val saveResult = saveTrigger.switchMap {
        apiService.addOrderComment(comment!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val replyResult = replyTrigger.switchMap {
        // reply must already be assigned when a caller sets replyTrigger.
        apiService.addCommentReply(reply!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    /**
     * 添加评价
     */
    fun addComment() {
        viewModelScope.launch {
            loading.value = true
            val paths = comment?.urls
            val urls = withContext(Dispatchers.IO) {
                MinioUtil.resolveUrls(paths)
            }
            // A count mismatch is treated as an upload failure, and nothing is saved. When both
            // values are null, the sizes compare equal and submission goes ahead.
            if (paths?.size != urls?.size) {
                loading.value = false
                showToast("上传图片失败")
                return@launch
            }
            comment?.urls = urls
            // setValue dispatches even when the value is already true, so each call resends the
            // comment.
            saveTrigger.value = true
        }
    }
}
