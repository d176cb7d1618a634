/*
 * Keeps MyApp.instance.networkConnected in step with the system's network callbacks and logs each
 * change.
 */
package com.ixriren.goodshareparent.common.listener

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.ext.logDebug

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    /**
     * 当建立网络连接时，回调连接的属性
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        MyApp.instance.networkConnected = true
        logDebug("网络已连接")
    }

    /**
     * 按照官方的字面意思是，当我们的网络的某个能力发生了变化回调，那么也就是说可能会回调多次
     */
    override fun onCapabilitiesChanged(
        network: Network, networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Capability changes can arrive many times. Only a validated network sets the flag to
        // true, and losing validation does not clear it.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            logDebug("有网络已连接")
            MyApp.instance.networkConnected = true
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        // The flag holds the last event seen, not a count of networks, so losing any one network
        // sets it to false.
        MyApp.instance.networkConnected = false
        logDebug("网络已断开")
    }
}
