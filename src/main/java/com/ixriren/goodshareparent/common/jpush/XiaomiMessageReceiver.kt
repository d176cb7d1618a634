/*
 * Receives Xiaomi push callbacks through the JPush plugin and logs each one after the base
 * implementation has handled it. Every override first passes its nullable context and message
 * straight to super, so registration results, pass-through messages and notification events are
 * processed by the plugin as they would be without this subclass. The log line holds the tag, the
 * callback name and the message's string form, which reads null when the message is null.
 */
package com.ixriren.goodshareparent.common.jpush

import android.content.Context

import cn.jpush.android.service.PluginXiaomiPlatformsReceiver

import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.ixriren.goodshareparent.common.ext.logDebugWithTag

class XiaomiMessageReceiver : PluginXiaomiPlatformsReceiver() {
    override fun onCommandResult(context: Context?, message: MiPushCommandMessage?) {
        super.onCommandResult(context, message)
        logDebugWithTag("XiaomiMessageReceiver", "[onCommandResult] $message")
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
        logDebugWithTag("XiaomiMessageReceiver", "[onNotificationMessageArrived] $message")
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        logDebugWithTag("XiaomiMessageReceiver", "[onNotificationMessageClicked] $message")
    }

    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        logDebugWithTag("XiaomiMessageReceiver", "[onReceivePassThroughMessage] $message")
    }

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        logDebugWithTag("XiaomiMessageReceiver", "[onReceiveRegisterResult] $message")
    }
}
