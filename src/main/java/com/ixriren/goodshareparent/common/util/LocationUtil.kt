package com.ixriren.goodshareparent.common.util

import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.LocationBean
import com.ixriren.goodshareparent.common.ext.logThrowable
import java.util.Locale

object LocationUtil {
    /**
     * Geocodes [address] off the main thread and calls [callback] on the main thread with the first
     * match, or null when the address is blank or nothing matches.
     */
    fun getLocation(address: String?, callback: (LocationBean?) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        Thread {
            val found = if (address.isNullOrBlank()) null else try {
                Geocoder(MyApp.instance, Locale.CHINA).getFromLocationName(address, 1)?.firstOrNull()
            } catch (e: Exception) {
                logThrowable(e)
                null
            }
            val location = found?.let {
                LocationBean(it.latitude, it.longitude, it.adminArea, it.locality, it.subLocality, address)
            }
            handler.post { callback(location) }
        }.start()
    }
}
