/*
 * compressImage compresses one image into the pictures folder and returns its path;
 * cacheUserAndLogout stores the IM user's name and avatar path before logging out; notNull makes a
 * write-once property.
 */
package com.ixriren.goodshareparent.common.ext

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.android.api.model.UserInfo
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.util.StorageUtil
import jiguang.chat.utils.FileHelper
import jiguang.chat.utils.SharePreferenceManager
import kotlin.properties.ReadWriteProperty
import top.zibin.luban.Luban

fun compressImage(pathOrUri: String?): String? {
    if (pathOrUri.isNullOrBlank()) return null

    // get() compresses on the calling thread; an empty result or any exception gives null.
    return try {
        Luban.with(MyApp.instance)
                .load(pathOrUri)
                .setTargetDir(StorageUtil.getPicturesPath())
                // 压缩后的文件以随机 uuid 命名
                .setRenameListener { "${generateUuid()}_COM.jpg" }
                .get()
                .getOrNull(0)
                ?.absolutePath
    } catch (e: Exception) {
        logThrowable(e)
        null
    }
}

// 缓存用户数据并退出登录
fun cacheUserAndLogout(userInfo: UserInfo? = JMessageClient.getMyInfo()) {
    userInfo?.let {
        // Falls back to the helper's avatar path when the user has no avatar file or it is no
        // longer on disk.
        val avatarPath = it.avatarFile
                ?.takeIf { it.exists() }
                ?.absolutePath
                ?: FileHelper.getUserAvatarPath(it.userName)
        SharePreferenceManager.setCachedUsername(it.userName)
        SharePreferenceManager.setCachedAvatarPath(avatarPath)
    }
    // Logout runs even when there is no user info to cache.
    JMessageClient.logout()
}

fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullDelegate<T>()
