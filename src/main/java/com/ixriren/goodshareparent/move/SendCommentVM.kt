/*
 * Uploads a comment's pictures, replaces their local paths with the returned URLs, and then posts
 * the comment. addMoveComment prepares the bean and sets getRefreshing(), which makes sendResult
 * call the API and report checkResponse's result.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveCommentBean
import com.ixriren.goodshareparent.common.ext.formatAymdhms
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendCommentVM : BaseViewModel() {
    private var moveComment: MoveCommentBean? = null
    val sendResult = getRefreshing().switchMap {
        apiService.addActivityComment(moveComment)
    }.map {
        loading.value = false
        return@map checkResponse(it)
    }

    fun addMoveComment(bean: MoveCommentBean?) {
        viewModelScope.launch {
            loading.value = true
            val imgPathList = bean?.photo_urls
            val imgUrlList =
                withContext(Dispatchers.IO) { MinioUtil.resolveUrls(imgPathList) }
            // If the counts differ, some uploads gave no URL, so the send is dropped instead of
            // posting a partial list.
            if (imgPathList?.size != imgUrlList?.size) {
                loading.value = false
                showToast("上传图片失败")
                return@launch
            }
            bean?.photo_urls = imgUrlList
            bean?.create_date = Date().formatAymdhms()
            // This must be assigned before the refresh trigger below, because the switchMap reads
            // this field when it fires.
            moveComment = bean
            getRefreshing().value = true
        }
    }
}
