package com.ixriren.goodshareparent.common.util

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.ixriren.goodshareparent.common.MyApp

object AppUtil {
    /**
     * The application's manifest meta-data, or null when there is none.
     */
    fun getMetaData(): Bundle? = MyApp.instance.run {
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
    }

    /**
     * Starts the app's launcher activity in a new task with the given extras.
     */
    fun launchApp(extras: Bundle?) {
        MyApp.instance.run {
            val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            extras?.let { intent.putExtras(it) }
            startActivity(intent)
        }
    }
}
