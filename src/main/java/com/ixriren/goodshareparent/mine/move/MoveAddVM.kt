/*
 * Submits a new move in two steps. addMove first uploads the cover image on the IO dispatcher if
 * the bean has one, then swaps in the returned URL. It stores the bean and flips the refreshing
 * LiveData. result reacts to that flip by calling addMove on the API with the stored bean, clears
 * loading, and passes the response through checkResponse.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveAddVM : BaseViewModel() {
    /**
     * Hands the bean from addMove to the switchMap, which reads it only when refreshing fires.
     */
    private var mMoveAdd: MoveBean? = null

    val result = getRefreshing().switchMap {
        apiService.addMove(mMoveAdd)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    fun addMove(moveAdd: MoveBean?) {
        viewModelScope.launch {
            loading.value = true
            val coverPic = moveAdd?.coverPic
            if (coverPic.isNullOrBlank()) {
                mMoveAdd = moveAdd
                // The bean must be stored before this assignment, because the switchMap reads
                // mMoveAdd as soon as refreshing changes.
                getRefreshing().value = true
            } else {
                // upload the cover image first, then submit with its url
                val url = withContext(Dispatchers.IO) {
                    MinioUtil.resolveFileUrl(coverPic)
                }
                // When the upload fails, the request is never triggered, so loading must be
                // cleared here instead of in result's map.
                if (url.isNullOrBlank()) {
                    loading.value = false
                    showToast("上传封面图片失败")
                } else {
                    moveAdd?.coverPic = url
                    mMoveAdd = moveAdd
                    getRefreshing().value = true
                }
            }
        }
    }
}
