/*
 * Each time the refresh LiveData emits, sends the cached user to updateUser with its password set
 * to nickname. Exposes the checked response as a Boolean.
 */
package com.ixriren.goodshareparent.mine.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel

class NicknameVM : BaseViewModel() {

    var nickname: String? = null

    /**
     * 更新用户密码
     */
    private val saveResult: LiveData<Boolean> = getRefreshing().switchMap {
        // Copies the cached user so only the password changes.
        val user = MyApp.instance.user?.copy(password = nickname)
        // Throws a NullPointerException when no user is cached.
        apiService.updateUser(user!!)
    }.map { result ->
        loading.value = false
        // The loading flag is cleared before the result is checked, so it drops even on failure.
        checkResponse(result)
    }

    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }
}
