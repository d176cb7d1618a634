/*
 * Uploads a check-in record's local images, then posts the record and reports the outcome through
 * saveResult. addMoveRecord stores the record with its uploaded URLs and then sets getRefreshing()
 * to true. That triggers the switchMap, which sends the stored record, so the record must be
 * assigned before the trigger. The map step clears loading and converts the response with
 * checkResponse.
 */
package com.ixriren.goodshareparent.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class  NowClockInVM: BaseViewModel() {
    private var record: MoveRecordBean? = null
    val saveResult: LiveData<Boolean> = getRefreshing().switchMap {
        apiService.addActivityRecord(record)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    fun addMoveRecord(record: MoveRecordBean?) {
        viewModelScope.launch {
            loading.value = true
            val imgPathList = record?.picUrls
            //图片上传
            val imgUrls = withContext(Dispatchers.IO) {
                MinioUtil.resolveUrls(imgPathList)
            }
            // A mismatch in counts, such as 3 paths but 2 URLs, is treated as a failed upload, so
            // the request is never triggered.
            if (imgPathList?.size != imgUrls?.size) {
                //上传失败
                loading.value = false
                showToast("上传图片失败")
                return@launch
            }
            //绑定图片
            record?.picUrls = imgUrls?.toMutableList()
            this@NowClockInVM.record = record
            getRefreshing().value = true
        }
    }
}
