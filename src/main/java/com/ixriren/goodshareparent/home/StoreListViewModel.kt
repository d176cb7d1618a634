/*
 * On each refresh, requests a page of stores matching filter and the store tags for pageIndex, and
 * joins both through combineLatest2. After clearing loading and passing both responses to
 * checkResponse, it emits a pair of the store list and the tag list. filter must be set before
 * refreshing, or the !! throws.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreFilterBean
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.ext.combineLatest2

class StoreListViewModel : BaseViewModel() {

    var pageIndex: Int? = null

    var filter: StoreFilterBean? = null

    val storeList: LiveData<Pair<List<StoreBean>?, List<StoreTagBean>?>> = getRefreshing().switchMap {
        combineLatest2(
            apiService.searchStorePage(filter!!),
            apiService.getStoreTags(pageIndex)
        )
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        Pair(it.first?.result?.list, it.second?.result)
    }

}
