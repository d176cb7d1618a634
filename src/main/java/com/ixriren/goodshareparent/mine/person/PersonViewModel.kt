/*
 * Loads a user by phone each time the refresh signal emits and exposes the result as userLiveData.
 * The loading flag is cleared whether or not a request is made.
 */
package com.ixriren.goodshareparent.mine.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.bean.UserBean

class PersonViewModel : BaseViewModel() {
    var phone:String ?= null
    val userLiveData: LiveData<UserBean?> =
            getRefreshing().switchMap {
               // With no phone, no request is sent. An empty MutableLiveData is returned instead,
               // so map never runs for it, and loading is reset here.
               phone?.let { apiService.getUserByPhone(phone = it) }
                       ?: MutableLiveData<ResponseBean<UserBean>>().also { loading.value = false }
            }.map {
                loading.value = false
                // The response is checked before its result is cast; a missing result yields null.
                checkResponse(it)
                it.result as UserBean?
            }
}
