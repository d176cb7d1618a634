/*
 * Saves a service after uploading its main picture, and deletes it on a separate trigger. submit
 * resolves service.pic to a remote URL on the IO dispatcher and writes it back before firing the
 * refreshing trigger that success switches on. Any value set on loading3 runs the delete, and
 * message reports the outcome.
 */
package com.ixriren.goodshareparent.mine.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceAddVM : BaseViewModel() {

    var service: ServiceBean? = null

    val loading3 = MutableLiveData<Boolean>()

    /**
     * 添加/编辑 成功
     */
    val success = getRefreshing().switchMap {
        if (service?.id != null) {
            apiService.updateService(service)
        } else {
            apiService.addService(service)
        }
    }.map {
        loading.value = false
        checkResponse(it)
    }

    /**
     * 删除
     */
    val message = loading3.switchMap {
        apiService.deleteService(service?.id)
    }.map {
        loading.value = false
        // Null signals success; a failure yields the server message or an empty string, so even a
        // blank message stays distinct from success.
        if (checkResponse(it, false)) {
            null
        } else {
            it.msg ?: ""
        }
    }

    fun submit() {
        loading.value = true
        viewModelScope.launch {
            val remoteUrl = withContext(Dispatchers.IO) {
                MinioUtil.resolveFileUrl(service?.pic)
            }
            if (remoteUrl.isNullOrBlank()) {
                loading.value = false
                showToast("上传服务主图失败")
                return@launch
            }
            service?.pic = remoteUrl
            getRefreshing().value = true
        }
    }
}
