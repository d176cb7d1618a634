/*
 * Loads a store's detail screen. On each refresh it fires three requests, for the store, the
 * user's favorite record and the store's coupons, and merges them with combineLatest3. It then
 * maps the triple to the store result, the favorite result and a count of usable coupons. A second
 * pipeline adds a favorite when loading2 is set to true and deletes it when loading2 is set to
 * false, using the favorite field set beforehand.
 */
package com.ixriren.goodshareparent.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.FavoriteBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.combineLatest3

class StoreDetailViewModel : BaseViewModel() {

    var storeId: Long? = null

    val detail: LiveData<Triple<StoreBean?, FavoriteBean?, Int?>> = getRefreshing().switchMap {
        combineLatest3(
            apiService.getStoreById(storeId),
            apiService.isFavorite(MyApp.instance.userId!!, storeId.toString(), 0),
            apiService.getCouponByStoreId(storeId.toString(), MyApp.instance.userId!!)
        )
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        checkResponse(it.third)
        Triple(
            it.first?.result,
            it.second?.result,
            // coupons with state 0 whose user coupon is not marked as used (2)
            it.third?.result?.filter { bean ->
                bean.coupon?.state == 0 && bean.userCoupon?.used != 2
            }?.size ?: 0
        )
    }


    val loading2 = MutableLiveData<Boolean>()

    var favorite:FavoriteBean? = null

    val favoriteResult = loading2.switchMap {
        // Set favorite before posting true. Posting false also needs favorite and its id to be
        // non-null, or the !! throws.
        if (it) apiService.addFavorite(favorite!!) else apiService.deleteFavorite(favorite?.id!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }

}
