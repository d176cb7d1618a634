/*
 * Signs the current user into the chat service and keeps their chat profile in step with app data,
 * and also gives the districts of the current city and a dictionary filter. registerChatUser runs
 * a chain of async callbacks: push alias, then register, then login, then updateChatUserInfo.
 * handleResultCode ends each branch of that chain. updateChatUserInfo works in a coroutine. It
 * picks the wanted nickname and avatar, compares them with the profile held locally, and pushes
 * only the values that differ.
 */
package com.ixriren.goodshareparent.common

import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo
import cn.jpush.im.api.BasicCallback
import com.bumptech.glide.Glide
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.DictBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.imPassword
import com.ixriren.goodshareparent.common.ext.logThrowable
import jiguang.chat.database.UserEntry
import jiguang.chat.utils.HandleResponseCode
import jiguang.chat.utils.SharePreferenceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommonVM : BaseViewModel() {
    /**
     * Every finished path of the registration flow sets this to 0, on success, on failure and on
     * null input, so observers can treat 0 as "done"; no shown code sets any other value.
     */
    private val _loadingState = MutableLiveData<Int>()
    val loadingState: MutableLiveData<Int>
        get() = _loadingState


    /**
     * 处理im注册、登录的业务码
     */
    private fun handleResultCode(responseCode: Int) {
        // Only nonzero codes go to the error handler, but the loading state is reset in both
        // cases, so this must be called exactly once at each end of the flow.
        if (responseCode != 0)
            HandleResponseCode.onHandle(MyApp.instance, responseCode, false)
        _loadingState.value = 0
    }

    /**
     *  绑定极光推送id  -- > 注册极光im用户 -- > 补充im用户信息
     */
    fun registerChatUser(data: UserBean?) {
        // This flag comes from BaseViewModel and is raised before the null check, so null input
        // still raises it while _loadingState drops to 0.
        loading.value = true
        if (data == null) {
            _loadingState.value = 0
            return
        }

        ////////绑定极光推送id////////////////////
        val phone = data.phone
        // The phone number becomes the push alias; the sequence argument is the current time in
        // milliseconds narrowed to Int, which keeps only its low 32 bits.
        JPushInterface.setAlias(MyApp.instance, System.currentTimeMillis().toInt(), phone)
        JMessageClient.setNotificationFlag(Int.MIN_VALUE)
        ////////注册极光im聊天用户//////////////////
        val username = phone
        // The password comes from the phone through the imPassword extension, so register and
        // login below always use the same pair for the same phone.
        val password = data.phone.imPassword
        val optionalUserInfo = RegisterOptionalUserInfo()
        val name = data.alias // 昵称
        val avatarUrl = data.headPortrait

        if (name != null)
            optionalUserInfo.nickname = name
        // The avatar URL is stored under this extras key, which updateChatUserInfo later reads
        // back to tell whether the avatar changed.
        optionalUserInfo.extras = mapOf("EXTRA_AVATAR_URL" to avatarUrl)
        JMessageClient.register(username, password, optionalUserInfo, object : BasicCallback() {
            override fun gotResult(responseCode: Int, errMsg: String?) {
                if (responseCode == 0 || responseCode == 898001) { // 已注册用户，这里直接登录
                    // The credentials are saved before login is attempted, so they stay stored
                    // even if the login fails.
                    SharePreferenceManager.setRegisterName(username)
                    SharePreferenceManager.setRegistePass(password)
                    JMessageClient.login(username, password, object : BasicCallback() {
                        override fun gotResult(responseCode: Int, errMsg: String?) {
                            if (responseCode == 0) {
                                SharePreferenceManager.setCachedPsw(password)
                                val myInfo = JMessageClient.getMyInfo()
                                val path = myInfo.avatarFile?.absolutePath
                                SharePreferenceManager.setCachedAvatarPath(path)
                                val userEntry =
                                    UserEntry.getUser(myInfo.userName, myInfo.appKey)
                                // A local record is kept per userName and appKey pair and is
                                // created only when none exists yet.
                                if (userEntry == null) { //保存用户记录
                                    UserEntry(myInfo.userName, myInfo.appKey).save()
                                }
                                /////////////更新用户信息///////////////
                                updateChatUserInfo(data)
                            }
                            // updateChatUserInfo returns right after launching its coroutine, so
                            // the loading state resets without waiting for the profile sync.
                            handleResultCode(responseCode)
                        }
                    })
                } else {
                    // Any other registration code ends the flow here, with no login attempt.
                    handleResultCode(responseCode)
                }
            }
        })
    }

    /**
     * 更新用户信息
     */
    fun updateChatUserInfo(userBean: UserBean?) {
        val phone = userBean?.phone
        val myInfo = JMessageClient.getMyInfo()
        // The sync needs a logged-in chat user, a non-null bean and a non-blank phone; otherwise
        // nothing happens. The phone is used only for this check.
        if (myInfo == null || userBean == null || phone.isNullOrBlank()) return

        // The work runs in GlobalScope, so it is not cancelled with this ViewModel, and the
        // blocking calls below run on the coroutine's thread.
        GlobalScope.launch {
            ////////////获取线上用户信息//////////
            var nickname1 = userBean.alias
            var avatarUrl1 = userBean.headPortrait
            // For ctype 1, the store's name and main image replace the alias and head portrait. If
            // the store result is null, both become null and nothing is updated. If the call
            // throws, the whole sync stops, avatar included.
            if (userBean.ctype == 1) {
                val store = try {
                    apiService.loadStoreByUserId(userBean.id).result
                } catch (e: Exception) {
                    logThrowable(e)
                    return@launch
                }
                nickname1 = store?.name
                avatarUrl1 = store?.mainImg
            }
            ////////// 获取本地用户信息//////////
            val nickname0 = myInfo.nickname
            // This is the URL saved by the last successful avatar upload or at registration, and
            // it is used to skip downloading an avatar that has not changed.
            val avatarUrl0 = myInfo.extras["EXTRA_AVATAR_URL"]
            // 补充用户昵称
            if (!nickname1.isNullOrBlank() && nickname1 != nickname0) {
                myInfo.nickname = nickname1
                JMessageClient.updateMyInfo(
                    UserInfo.Field.nickname, myInfo,
                    object : BasicCallback() {
                        override fun gotResult(code: Int, des: String?) {
                            if (code != 0)
                                HandleResponseCode.onHandle(MyApp.instance, code, false)
                        }
                    })
            }
            // 补充用户头像
            if (!avatarUrl1.isNullOrBlank() && avatarUrl1 != avatarUrl0) {
                val avatarFile = try {
                    // downloadOnly yields the cached file, and get() blocks until the download
                    // finishes. Any failure is logged and leaves the avatar untouched.
                    Glide.with(MyApp.instance).downloadOnly().load(avatarUrl1).submit().get()
                } catch (e: Exception) {
                    logThrowable(e)
                    null
                }
                if (avatarFile != null) {
                    JMessageClient.updateUserAvatar(avatarFile, object : BasicCallback() {
                        override fun gotResult(responseCode: Int, p1: String?) {
                            if (responseCode == 0) {
                                // The extras URL is written only after the upload succeeds, so a
                                // failed upload keeps the old URL and the next call tries again.
                                SharePreferenceManager.setCachedAvatarPath(avatarFile.absolutePath)
                                myInfo.setUserExtras("EXTRA_AVATAR_URL", avatarUrl1)
                                /////////////更新个人信息///////////
                                JMessageClient.updateMyInfo(
                                    UserInfo.Field.extras, myInfo,
                                    object : BasicCallback() {
                                        override fun gotResult(code: Int, des: String?) {
                                            if (code != 0)
                                                HandleResponseCode.onHandle(MyApp.instance, code, false)
                                        }
                                    })
                            } else
                                HandleResponseCode.onHandle(MyApp.instance, responseCode, false)
                        }
                    })
                }
            }
        }
    }

    /////////////////获取当前城市的区县//////////////////////////////
    fun getCityAreas(): List<String> {
        val city = MyApp.instance.city
        val addressBeans = MyApp.instance.addressList
        // With no current city or no address data, the result is an empty list.
        if (city.isNullOrBlank() || addressBeans.isNullOrEmpty())
            return listOf()

        for (address in addressBeans) {
            // Provinces without a city list are skipped.
            val cityBeans = address.city ?: continue
            for (cityBean in cityBeans) {
                val cityBeanItem = cityBean.name
                // Matching is by substring and the first hit wins: a city entry whose name
                // contains the current city string matches, even if it is longer.
                if (cityBeanItem != null && cityBeanItem.contains(city)) {
                    // A matched city with no area list gives an empty list rather than continuing
                    // the search.
                    return cityBean.area?.toList() ?: listOf()
                }
            }
        }
        return listOf()
    }

    /////////////过滤id为6的字典///////////////
    fun List<DictBean>?.filterDicts() = this?.filter { it.id != 6L }
}
