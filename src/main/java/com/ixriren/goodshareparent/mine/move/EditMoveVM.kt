/*
 * Saves a move record: addMove uploads a local cover first, puts the record in move and sets
 * getRefreshing() to true. The saveResult and addResult chains both switch on getRefreshing() and
 * send move to updateMove or addMove.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditMoveVM : BaseViewModel() {

    var move: MoveBean? = null
    val saveResult = getRefreshing().switchMap {
        apiService.updateMove(move)
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val addResult = getRefreshing().switchMap {
        apiService.addMove(move)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    fun addMove(item: MoveBean?) {
        viewModelScope.launch {
            loading.value = true
            val path = item?.coverPic
            // With no cover path there is nothing to upload, so the record is sent as it is.
            if (path.isNullOrBlank()) {
                move = item
                getRefreshing().value = true
                return@launch
            }

            val cover = withContext(Dispatchers.IO) {
                MinioUtil.resolveFileUrl(path)
            }
            // A null or blank URL from resolveFileUrl stops the save and clears loading here,
            // since no request will follow to clear it.
            if (cover.isNullOrBlank()) {
                loading.value = false
                showToast("上传封面图片失败")
                return@launch
            }

            // item cannot be null here, because the non-blank path was read from it.
            item!!.coverPic = cover
            move = item
            getRefreshing().value = true
        }
    }
}
