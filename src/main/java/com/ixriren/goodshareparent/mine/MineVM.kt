package com.ixriren.goodshareparent.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.MineStatBean
import com.ixriren.goodshareparent.common.bean.OrderStatBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.combineLatest4
import com.zhuinden.tupleskt.Tuple4

class MineVM : BaseViewModel() {
    private val commonVM by lazy { CommonVM() }

    val result: LiveData<Tuple4<UserBean?, MineStatBean?, OrderStatBean?, StoreBean?>>
        get() = resultData

    /**
     * Each emission of getRefreshing() re-runs all four requests. switchMap drops the sources of the
     * previous zip, so a late reply from an older refresh is not delivered.
     */
    private val resultData = Transformations.switchMap(getRefreshing()) {
        // The user id is read on every refresh, so a change of login is picked up on the next
        // reload.
        val userId = MyApp.instance.userId!!
        combineLatest4(
            apiService.getUserByPhone(MyApp.instance.user?.phone!!),
            apiService.getUserFavoriteStatistics(userId),
            apiService.getOrderStatistics(userId),
            apiService.getStoreByUserId(userId)
        )
    }.map {
        // Only the first three responses go through checkResponse; the store response is passed on
        // unchecked.
        loading.value = false
        checkResponse(it.first)
        checkResponse(it.second)
        checkResponse(it.third)
        val user = it.first?.result
        // The app-wide user is replaced by this result when it is not null.
        if (user != null) MyApp.instance.user = user
        commonVM.updateChatUserInfo(user)
        return@map Tuple4(
            user,
            it.second?.result,
            it.third?.result,
            it.fourth?.result
        )
    }


}
