/*
 * On each refresh, loads one kind of store list, chosen by mode, and exposes the result as untyped
 * data.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.FavoriteBean
import com.ixriren.goodshareparent.common.bean.PagingBean
import com.ixriren.goodshareparent.common.bean.StoreFilterBean

class StoreListViewModel2 : BaseViewModel() {

    var mode: Int? = null// 决定加载哪种门店列表
    var filter: StoreFilterBean? = null

    val result: LiveData<Any?> = getRefreshing().let {
        it.switchMap { b ->
            loading.value = false

            // Modes 0, 1 and 2 load search, by-score and door-to-door pages, and any other value
            // falls back to search; all of these need a non-null filter. Mode 3 loads favorites,
            // needs a non-null userId and sends null coordinates when there is no location.
            return@switchMap when (mode) {
                0 -> apiService.searchStorePage(filter!!)
                1 -> apiService.getStoreByScore(filter!!)
                2 -> apiService.doorToDoor(filter!!)
                // 收藏
                3 -> {
                    val loc = MyApp.instance.location
                    apiService.getFavorite(MyApp.instance.userId!!, 0, loc?.longitude, loc?.latitude)
                }
                else -> apiService.searchStorePage(filter!!)
            }
        }
    }.map {
        loading.value = false
        checkResponse(it)
        // mode is read again here rather than captured with the request. Mode 3 yields the
        // favorites' stores and drops favorites that have none; any other mode yields a
        // PagingBean, or null if the result is not one.
        return@map when (mode) {
            3 -> {
                val list = (it.result as? List<FavoriteBean>)?.filter { b -> b.store != null }?.map { b -> b.store!! }
                list
            }
            else -> {
                (it.result as? PagingBean<*>)
            }
        }
    }

}
