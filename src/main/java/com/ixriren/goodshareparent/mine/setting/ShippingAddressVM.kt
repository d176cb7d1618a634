/*
 * Runs three network operations for shipping addresses, each started by its own LiveData source.
 * saveTrigger saves address, deleteTrigger deletes it by id, and the refresh source reloads the
 * list for the cached user. Every pipeline clears loading and passes the response through
 * checkResponse.
 */
package com.ixriren.goodshareparent.mine.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.ShippingAddressBean

class ShippingAddressVM : BaseViewModel() {

    var address: ShippingAddressBean? = null

    /**
     * 保存地址
     */
    val saveTrigger = MutableLiveData<Boolean>()

    val saveResult: LiveData<Boolean> =
        saveTrigger.switchMap {
            // A non-null id selects update; otherwise the address is added. address must be set
            // before saveTrigger fires, or the !! throws.
            if (address?.id != null) apiService.updateShippingAddress(address!!)
            else apiService.addShippingAddress(address!!)
        }.map { result ->
            loading.value = false
            checkResponse(result)
        }

    /**
     * 删除地址
     */
    val deleteTrigger = MutableLiveData<Boolean>()

    val deleteResult: LiveData<Boolean> = deleteTrigger.switchMap {
        // loading is raised just before the request, and the map step lowers it once the response
        // arrives.
        loading.value = true
        apiService.deleteShippingAddress(address?.id!!)
    }.map { result ->
        loading.value = false
        checkResponse(result)
    }

    /**
     * 获取用户地址列表
     */
    val addressList: LiveData<List<ShippingAddressBean>?> =
        getRefreshing().switchMap {
            // Queried by the cached user's id.
            apiService.getShippingAddress(MyApp.instance.user?.id?.toString()!!)
        }.map { result ->
            loading.value = false
            checkResponse(result)
            // The payload is returned even when checkResponse reports failure, so observers may
            // get null.
            result.result
        }
}
