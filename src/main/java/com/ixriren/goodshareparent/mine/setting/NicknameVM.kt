package com.ixriren.goodshareparent.mine.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel

class NicknameVM : BaseViewModel() {

    var nickname: String? = null

    /**
     * 更新用户昵称
     */
    private val saveResult: LiveData<Boolean> = getClearCache().switchMap {
        // Copies the cached user so only the nickname changes; with no cached user, null is sent.
        val user = MyApp.instance.user?.copy(nickname = nickname)
        apiService.updateUser(user)
    }.map { result ->
        loading.value = false
        checkResponse(result)
    }

    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }
}
