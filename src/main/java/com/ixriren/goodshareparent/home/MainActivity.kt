/*
 * Home screen that wires the bottom navigation to the nav host, opens a chat when started with a
 * targetId extra, and then tries to locate the user. The freshest last-known fix, or one fresh
 * update, is reverse-geocoded off the main thread into a LocationBean. That bean is stored on the
 * application object and posted on LiveEventBus for other screens.
 */
package com.ixriren.goodshareparent.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.bean.LocationBean
import com.ixriren.goodshareparent.common.ext.startChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页：底部导航（首页、活动、消息、我的）
 */
class MainActivity : BaseActivity() {

    /**
     * Reuses the given intent's extras and flags but always replaces its target with this class.
     */
    companion object launcher {
        fun start(context: Context, intent: Intent? = null) {
            context.startActivity((intent ?: Intent()).setClass(context, MainActivity::class.java))
        }
    }

    override val layoutId = R.layout.activity_main

    override fun initView() {
        super.initView()
        findViewById<BottomNavigationView>(R.id.navView).setupWithNavController(findNavController(R.id.navHost))
        // 从推送通知打开时进入会话
        intent.getStringExtra("targetId")?.let { startChatActivity(this, intent.getStringExtra("conv_title"), it) }
        locate()
    }

    /**
     * 定位：保存到 MyApp 并通过 LiveEventBus 发出 [LocationBean]
     */
    @SuppressLint("MissingPermission")
    private fun locate() {
        // Without fine-location permission it returns silently; this method never asks for the
        // permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = manager.getProviders(true)
        // Picks the newest last-known fix across enabled providers by timestamp. Only when none
        // exists does it request one update from the first enabled provider, delivered on the main
        // looper. With no enabled provider nothing happens.
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) onLocation(last)
        else providers.firstOrNull()?.let { manager.requestSingleUpdate(it, { location -> onLocation(location) }, mainLooper) }
    }

    private fun onLocation(location: Location) {
        lifecycleScope.launch {
            // Geocoding blocks, so it runs on the IO dispatcher. Any failure gives a null address,
            // and the bean still carries the coordinates. The coroutine belongs to the activity's
            // lifecycle, so a destroyed activity does not publish.
            val address = withContext(Dispatchers.IO) {
                runCatching { Geocoder(this@MainActivity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }.getOrNull()
            }
            val bean = LocationBean(location.latitude, location.longitude, address?.adminArea, address?.locality,
                address?.subLocality, address?.getAddressLine(0))
            MyApp.instance.location = bean
            MyApp.instance.city = bean.city
            LiveEventBus.get(LocationBean::class.java).post(bean)
        }
    }
}
