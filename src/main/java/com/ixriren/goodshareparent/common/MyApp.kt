/*
 * Holds process-wide state in one Application subclass: a static instance set in onCreate, the
 * current user, city, location and network flag, the province list parsed from an asset, and the
 * live activities tracked by lifecycle callbacks. onCreate registers those callbacks and a network
 * callback, then starts the push, analytics, share, IM, upgrade and crash-reporting SDKs. Reading
 * user while it is null calls logout, which finishes every tracked activity and opens the login
 * screen. So even reading userId while logged out navigates away.
 */
package com.ixriren.goodshareparent.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.multidex.MultiDex
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jiguang.share.android.api.JShareInterface
import cn.jpush.android.api.JPushInterface
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.bean.LocationBean
import com.ixriren.goodshareparent.common.bean.ProvinceBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.logDebugWithTag
import com.ixriren.goodshareparent.common.listener.NetworkStateCallback
import com.ixriren.goodshareparent.common.util.AppUtil
import com.ixriren.goodshareparent.common.util.JsonUtil
import com.ixriren.goodshareparent.common.util.StorageUtil
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.login.LoginActivity
import jiguang.chat.application.JGApplication
import java.io.InputStreamReader

class MyApp: Application() {

    companion object {
        /**
         * This is assigned only in onCreate, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApp
    }

    /**
     * This goes through the user getter, so a null user both yields null here and triggers logout.
     */
    val userId: String? get() = user?.id?.toString()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by everything that runs later.
        MultiDex.install(this)
    }

    /**
     * The asset is parsed on first access and the list is reused afterwards. If parsing throws,
     * lazy keeps no value and the next access tries again.
     */
    val addressList by lazy {
        InputStreamReader(StorageUtil.openAsset("province.json")).use { reader ->
            JsonUtil.getGson().fromJson<List<ProvinceBean>>(reader,
                object : TypeToken<List<ProvinceBean>>(){}.type)
        }
    }

    /**
     * The list is changed only by the lifecycle callbacks below, so it holds the activities
     * created and not yet destroyed since registration.
     */
    private val activities = ArrayList<Activity>()

    /**
     * 结束所有Activity
     */
    fun finishActivities() {
        // finish only asks each activity to close, and entries are removed later in
        // onActivityDestroyed rather than during this loop.
        activities.forEach {
            it.finish()
        }
    }

    var user: UserBean? = null
        get() {
            if (field == null) {
                // Every read that finds null calls logout again, so repeated reads start the login
                // screen repeatedly.
                logout()
            }
            return field
        }

    var city: String? = null

    var location: LocationBean? = null

    /**
     * Starts false and is never written in this file.
     */
    var networkConnected = false

    /**
     * Tracks the most recently created or resumed activity.
     */
    var currentActivity: Activity? = null

    private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            logDebugWithTag("MyApp", "$activity->onActivityCreated")
            currentActivity = activity
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            logDebugWithTag("MyApp", "$activity->onActivityStarted")
            // The canonical class name is the page name, and the matching onPageEnd in
            // onActivityStopped uses the same name, so the two calls pair up.
            JAnalyticsInterface.onPageStart(activity.applicationContext, activity.javaClass.canonicalName)
        }

        override fun onActivityResumed(activity: Activity) {
            logDebugWithTag("MyApp", "$activity->onActivityResumed")
            currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {
            logDebugWithTag("MyApp", "$activity->onActivityPaused")
        }

        override fun onActivityStopped(activity: Activity) {
            logDebugWithTag("MyApp", "$activity->onActivityStopped")
            JAnalyticsInterface.onPageEnd(activity.applicationContext, activity.javaClass.canonicalName)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            logDebugWithTag("MyApp", "$activity->onActivitySaveInstanceState")
        }

        override fun onActivityDestroyed(activity: Activity) {
            logDebugWithTag("MyApp", "$activity->onActivityDestroyed")
            // Removing the activity here keeps the list from holding destroyed activities after
            // they close.
            activities.remove(activity)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is assigned first so that anything started below can already reach
        // MyApp.instance.
        instance = this

        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // 注册网络状态监听器
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // An empty NetworkRequest builder registers for the default network request. If the
        // service is unavailable, the safe cast gives null and no callback is registered.
        connectivityManager?.registerNetworkCallback(android.net.NetworkRequest.Builder().build(), NetworkStateCallback())

        // 极光推送
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        // 极光统计
        JAnalyticsInterface.setDebugMode(false)
        JAnalyticsInterface.init(this)
        // 极光分享
        JShareInterface.setDebugMode(false)
        JShareInterface.init(this)

        // 极光IM
        JGApplication.init(this)

        // APP升级
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        // Bugly's upgrade dialog is inflated from this app layout, and only MainActivity is
        // allowed to show it.
        Beta.upgradeDialogLayoutId = R.layout.dialog_app_upgrade

        // 腾讯Bugly
        val metaData = AppUtil.getMetaData()
        // The app id is read from the manifest meta-data. If the metadata bundle is null, null is
        // passed as the id.
        Bugly.init(applicationContext, metaData?.getString("BUGLY_APPID"), false)
    }

    fun logout() {
        finishActivities()
        // The login screen is started from the application context after every tracked activity
        // has been asked to finish.
        LoginActivity.start(this, isRestart = true)
    }
}
