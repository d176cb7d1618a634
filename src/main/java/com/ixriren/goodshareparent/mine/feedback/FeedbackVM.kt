/*
 * Feedback submission: addFeedback first uploads the feedback's image paths on the IO dispatcher
 * and swaps them for the returned URLs, then sets the refreshing flag. That flag drives result,
 * which posts the feedback and clears loading. feedback must be assigned before addFeedback runs,
 * and result needs an observer for the request to fire.
 */
package com.ixriren.goodshareparent.mine.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.FeedbackBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackVM : BaseViewModel() {


    var feedback: FeedbackBean? = null

    //执行添加反馈，暴露执行结果，监听
    val result: LiveData<Boolean> =
        getRefreshing().switchMap {
            // Runs on each refreshing value change; feedback must be non-null by then.
            apiService.addSuggest(feedback!!)
        }.map {
            loading.value = false
            checkResponse(it)
        }


    fun addFeedback() {
        viewModelScope.launch {
            loading.value = true

            //上传图片，拿到路径
            val imgPathList = feedback?.urls
            val imgUrls = withContext(Dispatchers.IO) {
                MinioUtil.resolveUrls(imgPathList)
            }
            //数量不一致表示上传失败
            if (imgPathList?.size != imgUrls?.size) {
                loading.value = false
                showToast("上传图片失败")
                return@launch
            }
            feedback?.urls = imgUrls
            getRefreshing().value = true
        }

    }
}
