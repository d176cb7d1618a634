/*
 * Drives the coupon and store screens through trigger-based LiveData pipelines. Each pipeline
 * switchMaps a trigger or the refreshing source to an apiService call, then maps the response
 * through checkResponse to its result. The switchMap lambdas read listType, store and coupon when
 * the trigger fires, so those fields must be set before a value is posted. Action pipelines set
 * loading to true before the request and back to false when the response is mapped.
 */
package com.ixriren.goodshareparent.mine.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.CouponBean
import com.ixriren.goodshareparent.common.bean.CouponInfoBean
import com.ixriren.goodshareparent.common.bean.PagingBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.combineLatest2

class CouponStoreViewModel : BaseViewModel() {
    var listType: Int? = null
    var store: StoreBean? = null

    val storeTrigger = MutableLiveData<Boolean>()
    /**
     * Each posted value starts a new request, and switchMap drops the previous source, so only the
     * latest response reaches observers.
     */
    val storeData = storeTrigger.switchMap {
        apiService.getStoreByUserId(MyApp.instance.userId!!)
    }.map {
        checkResponse(it)
        it.result
    }
    val couponTrigger = MutableLiveData<Boolean>()

    // listType 4 and 6 load the store's coupons, 3 loads a paged list
    val couponList = getRefreshing().switchMap {
        val userId = MyApp.instance.userId!!
        when (listType) {
            4, 6 -> {
                // Both store and its id must be non-null here, or the !! throws when listType is 4
                // or 6.
                apiService.getCouponByStoreId(
                    store?.id?.toString()!!,
                    userId
                )
            }
            3 -> {
                apiService.getAllCoupons(userId)
            }
            else -> {
                // Any other listType, including null, loads the current user's coupons.
                apiService.getCouponByUserId(userId)
            }
        }
    }.map {
        checkResponse(it)
        // listType is read again when the response arrives, so changing it while a request is in
        // flight changes how the result is cast. A result of an unexpected type becomes null
        // instead of throwing.
        when (listType) {
            3 -> {
                (it.result as? PagingBean<List<CouponInfoBean>>)?.list
            }
            else -> {
                it.result as? List<CouponInfoBean>
            }
        }
    }
    var coupon: CouponBean? = null
    val couponDeleteTrigger = MutableLiveData<Boolean>()
    /**
     * Requires coupon to have an id before the trigger is posted.
     */
    val couponDeleteResult = couponDeleteTrigger.switchMap {
        loading.value = true
        apiService.deleteCoupon(coupon?.id!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val couponActionResult = couponTrigger.switchMap {
        loading.value = true
        val userId = MyApp.instance.userId!!
        apiService.userGetCoupon(userId, coupon?.id!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val storeDetailTrigger = MutableLiveData<Boolean>()
    /**
     * Requests the store and the service data for the same user together and pairs the two
     * responses.
     */
    val storeWithServices = storeDetailTrigger.switchMap {
        loading.value = true
        MyApp.instance.userId!!.let { userId ->
            combineLatest2(apiService.getStoreByUserId(userId), apiService.getService(userId))
        }
    }.map {
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        // Either side of the pair may be null, as the safe calls allow for a missing response.
        Pair(it.first?.result, it.second?.result)
    }
    val useCouponTrigger = MutableLiveData<Boolean>()
    val couponUseResult = useCouponTrigger.switchMap {
        loading.value = true
        // Sends the whole coupon object, so coupon must be assigned first.
        apiService.addCoupon(coupon!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }
}
