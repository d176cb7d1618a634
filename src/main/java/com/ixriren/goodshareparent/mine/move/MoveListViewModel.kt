/*
 * Fetches the current user's move list and cancels moves. Each refresh signal requests the list
 * using the logged-in user's phone and the fixed filter and sort values. Each cancelTrigger value
 * sends a cancel request for moveId. Both paths clear the loading flag and run checkResponse
 * before their results reach observers.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MoveBean

class MoveListViewModel : BaseViewModel() {

    var moveId: Long? = null

    /**
     * These are vals, so every list request sends these same filter and sort values.
     */
    val typeFilter = "全部"
    val statusFilter = "全部"
    val sortOrder = "默认排序"
    val areaFilter = "全部"

    val cancelTrigger = MutableLiveData<Boolean?>()

    val moveList: LiveData<List<MoveBean>?> = getRefreshing().switchMap {
        // A missing user gives a null phone here rather than skipping the request.
        apiService.getMoves(MyApp.instance.user?.phone, typeFilter, statusFilter, sortOrder, areaFilter)
    }.map {
        loading.value = false
        checkResponse(it)
        // Only the list inside the result is exposed, and a null result yields null.
        it.result?.list
    }

    /**
     * Each cancelTrigger value cancels the move whose id is in moveId at that moment, so set
     * moveId first.
     */
    val actionResult = cancelTrigger.switchMap {
        apiService.cancelMove(moveId)
    }.map {
        loading.value = false
        checkResponse(it)
    }
}
