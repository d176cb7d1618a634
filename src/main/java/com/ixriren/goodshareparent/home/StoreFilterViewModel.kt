/*
 * On each refresh, searches stores by filter and fetches the store tags for mode at once. It then
 * clears loading, runs checkResponse on both responses and maps them to a pair of their result
 * lists.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.StoreFilterBean
import com.ixriren.goodshareparent.common.ext.combineLatest2

class StoreFilterViewModel : BaseViewModel() {

    var mode: Int? = null
        private set
    var filter: StoreFilterBean? = null
        private set
    private val result = getRefreshing().let {
        it.switchMap{
            // filter!! throws if filter is still null when a refresh arrives.
            return@switchMap combineLatest2(apiService.searchStoreList(filter!!),
                apiService.getStoreTags(mode))
        }
    }.map {
        val r = it.first?.result
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        return@map Pair(r, it.second?.result)
    }
}
