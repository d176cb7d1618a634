/*
 * Logs in with a phone and password. Each value from getRefreshing() starts a new apiService.login
 * call with the current phone and password. The response is saved and turned into a success flag.
 * The chain is lazy LiveData, so loginResult must be observed and the credentials set before a
 * refresh fires.
 */
package com.ixriren.goodshareparent.login

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.util.SpUtil

class LoginVM : BaseViewModel() {
    var phone: String? = null
    var password: String? = null

    val loginResult: LiveData<Boolean>

    init {
        loginResult = Transformations.map(
            Transformations.switchMap(
                getRefreshing(),
                Function<Boolean, LiveData<ResponseBean<UserBean?>>> {
                    this.apiService
                        .login(this.phone, this.password)
                }),
            Function<ResponseBean<UserBean?>, Boolean> { this.saveLoginResult(it) })
    }

    /**
     * On success, stores the token and credentials in SpUtil and clears any saved SMS code.
     * MyApp's user is replaced even when the check fails.
     */
    private fun saveLoginResult(bean: ResponseBean<UserBean?>): Boolean {
        val user = bean.result
        MyApp.instance.user = user
        val isOK: Boolean = checkResponse(bean)
        if (isOK) {
            SpUtil.accessToken = bean.token?.accessToken
            SpUtil.phone = user?.phone
            SpUtil.password = user?.password
            SpUtil.smsCode = null
        }
        return isOK
    }
}
