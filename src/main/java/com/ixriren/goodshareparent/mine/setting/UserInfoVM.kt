/*
 * Loads the user by the cached phone number on each refresh and re-caches it. updateUser uploads a
 * changed avatar on the IO dispatcher first. It then sets loadingLiveData, which sends user
 * through saveResult. user must be set before updateUser is called.
 */
package com.ixriren.goodshareparent.mine.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.util.MinioUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoVM : BaseViewModel() {

    /**
     * Every value set here starts one updateUser request through saveResult; the value itself is
     * ignored.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val userResult: LiveData<UserBean?> =
        getRefreshing().switchMap {
            // Throws if no user or no phone is cached.
            apiService.getUserByPhone(MyApp.instance.user?.phone!!)
        }.map { result ->
            loading.value = false
            checkResponse(result)
            // Caches the fetched user globally when there is one; updateUser compares the new
            // avatar against this cached one.
            if (result.result != null) MyApp.instance.user = result.result
            result.result
        }
    val userLiveData: LiveData<UserBean?>
        get() = userResult

    var user: UserBean? = null

    /**
     * 更新个人信息
     */
    private val saveResult: LiveData<Boolean> = loadingLiveData.switchMap {
        apiService.updateUser(user!!)
    }.map { result ->
        loading.value = false
        checkResponse(result)
    }

    fun updateUser() {
        loading.value = true
        val headPortrait = user?.headPortrait
        val headPortraitOld = MyApp.instance.user?.headPortrait
        // 如果头像变化了，先上传头像
        viewModelScope.launch {
            // Upload is skipped when the new avatar is blank or equals the cached user's avatar.
            if (headPortrait.isNullOrBlank() || headPortrait == headPortraitOld) {
                loadingLiveData.value = true
            } else {
                // A null or empty URL from resolveFileUrl restores the old avatar and shows a
                // toast.
                withContext(Dispatchers.IO) { MinioUtil.resolveFileUrl(headPortrait) }.let { newUrl ->
                    if (newUrl.isNullOrEmpty()) {
                        user?.headPortrait = headPortraitOld
                        showToast("更新头像失败")
                    } else {
                        user?.headPortrait = newUrl
                    }
                }
                // Reached after both upload outcomes, so the other profile fields are still saved
                // when the avatar upload failed.
                loadingLiveData.value = true
            }
        }
    }

    fun getSaveResult(): LiveData<Boolean> {
        return saveResult
    }
}
