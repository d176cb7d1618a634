/*
 * Loads a service list whenever the refreshing trigger fires: by storeId when it is set, else for
 * the current user. The response is checked, loading is cleared and its result is emitted.
 */
package com.ixriren.goodshareparent.mine.service

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel

class ServiceListVM : BaseViewModel() {

    var storeId: Long? = null

    val list = getRefreshing().switchMap {
        if (storeId == null) {
            apiService.getService(MyApp.instance.userId)
        } else {
            apiService.getServiceByStoreId(storeId)
        }
    }.map {
        loading.value = false
        checkResponse(it)
        it.result
    }
}
