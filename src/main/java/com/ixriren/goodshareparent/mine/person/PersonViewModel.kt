package com.ixriren.goodshareparent.mine.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.UserBean

class PersonViewModel : BaseViewModel() {
    var phone:String ?= null
    /**
     * Each refresh event re-queries by the current phone; the map clears loading and checks the
     * response before casting the result.
     */
    val userLiveData: LiveData<UserBean?> =
            getClearCache().switchMap {
               apiService.getUserByPhone(phone=phone!!)
            }.map {
                loading.value = false
                checkResponse(it)
                it.result as UserBean?
            }
}
