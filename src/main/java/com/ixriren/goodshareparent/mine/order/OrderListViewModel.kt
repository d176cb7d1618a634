/*
 * Loads and changes orders for the current user with the same trigger-to-request LiveData pattern.
 * orderType picks the endpoint and the shape of the result, and couponId and order must be set
 * before their triggers fire. Each action pipeline sets loading to true before its request and
 * back to false when the response is mapped.
 */
package com.ixriren.goodshareparent.mine.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.PagingBean
import com.ixriren.goodshareparent.common.bean.UserCouponBean

class OrderListViewModel : BaseViewModel() {
    var orderType: Int? = null
    val loadTrigger = MutableLiveData<Boolean>()
    val orderList = getRefreshing().switchMap {
        // orderType must be set, or the !! throws. For example, 2 fetches store orders as a plain
        // list, while 3 fetches paged orders.
        if (orderType!! <= 2) {
            apiService.getStoreOrderByUserId(MyApp.instance.userId!!)
        } else {
            apiService.getOrder(MyApp.instance.userId!!)
        }
    }.map {
        // loading is cleared here even though this pipeline never sets it to true.
        loading.value = false
        checkResponse(it)
        // The paged branch uses a hard cast, so a non-PagingBean result throws, unlike the safe
        // cast for store orders.
        if (orderType!! <= 2) {
            it.result as? List<OrderBean>
        } else {
            (it.result as PagingBean<List<OrderBean>>).list
        }
    }
    var couponId: String? = null
    val couponUnused = loadTrigger.switchMap {
        loading.value = true
        apiService.getCouponById(couponId!!)
    }.map {
        loading.value = false
        // Yields true only when a coupon is returned with used equal to 0. A null result or any
        // other value gives false.
        checkResponse(it)
        (it.result as UserCouponBean?)?.used == 0
    }
    var order: OrderBean? = null

    val cancelTrigger = MutableLiveData<Boolean>()
    val cancelResult = cancelTrigger.switchMap {
        loading.value = true
        // An order without an id is created, and one with an id is updated.
        if (order?.id == null) {
            apiService.addOrder(order!!)
        } else {
            apiService.updateOrder(order!!)
        }
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val deleteTrigger = MutableLiveData<Boolean>()
    val deleteResult = deleteTrigger.switchMap {
        loading.value = true
        // Both id and code must be non-null, or the !! throws before any request is made.
        apiService.finishOrder(order?.id!!, order?.code!!)
    }.map {
        loading.value = false
        checkResponse(it)
    }
}
