/*
 * Turns a free-text address into a LocationBean by geocoding it with the Chinese locale. On
 * Android 13 and later it uses the listener-based Geocoder call; before that it runs the blocking
 * call on a new thread. Every path, including blank input and errors, goes through one closure.
 * That closure builds the bean and posts the callback to the main looper, so callers always
 * receive their answer on the main thread.
 */
package com.ixriren.goodshareparent.common.util

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.LocationBean
import com.ixriren.goodshareparent.common.ext.logError
import com.ixriren.goodshareparent.common.ext.logThrowable
import java.util.Locale

object LocationUtil {
    /**
     * Geocodes [address] and calls [callback] on the main thread with the first match, or null
     * when the address is blank or nothing matches.
     */
    fun getLocation(address: String?, callback: (LocationBean?) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // The bean keeps the caller's original address text beside the geocoded province, city and
        // district.
        val done = { found: Address? ->
            val location = found?.let {
                LocationBean(it.latitude, it.longitude, it.adminArea, it.locality, it.subLocality, address)
            }
            handler.post { callback(location) }
        }
        // Blank input skips the geocoder but still answers through the handler, so the callback
        // never runs inside this call.
        if (address.isNullOrBlank()) {
            done(null)
            return
        }
        val geocoder = Geocoder(MyApp.instance, Locale.CHINA)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(address, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    done(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    logError(errorMessage)
                    done(null)
                }
            })
        } else Thread {
            // Any exception from the blocking lookup is logged and answered as null instead of
            // escaping the worker thread.
            done(try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocationName(address, 1)?.firstOrNull()
            } catch (e: Exception) {
                logThrowable(e)
                null
            })
        }.start()
    }
}
