/*
 * Receives JPush events; only the opening of a notification leads anywhere, and every other
 * callback just logs. On opening, the notification's extras JSON is parsed into PushExtraBean. For
 * a chat message, the notification title and formUser become the chat's title and target. The chat
 * screen is started directly when the app has a current activity; otherwise the app is launched
 * with the same values as extras. Some overrides call the base implementation before logging and
 * some only log, so keep that split when changing them.
 */
package com.ixriren.goodshareparent.common.jpush

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.google.gson.reflect.TypeToken
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.bean.PushExtraBean
import com.ixriren.goodshareparent.common.ext.logDebugWithTag
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.startChatActivity
import com.ixriren.goodshareparent.common.util.AppUtil
import com.ixriren.goodshareparent.common.util.JsonUtil

class PushMessageReceiver : JPushMessageReceiver() {
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        logDebugWithTag("PushMessageReceiver", "[onNotifyMessageOpened] $message")
        val extras = message.notificationExtras
        // Gson returns null for null extras, so bean is null and nothing happens; any messageType
        // other than 0, for example 1, is ignored as well.
        val bean: PushExtraBean? = JsonUtil.getGson().fromJson(extras, object : TypeToken<PushExtraBean>(){}.type)
        if (bean?.messageType != null && bean.messageType == 0) {// 0表示普通聊天消息
            val notificationTitle = message.notificationTitle
            val formUser = bean.formUser
            // A non-null current activity means the app is already running, so the chat screen can
            // open over it; otherwise the app is started and gets the title and target in its
            // launch extras under conv_title and targetId.
            if (MyApp.instance.currentActivity != null) {
                val intentExtra = Intent().apply {
                    // These flags are handed to startChatActivity inside intentExtra: NEW_TASK
                    // because a receiver's context is not an activity, CLEAR_TOP so an existing
                    // instance in the task is brought forward with the activities above it closed.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startChatActivity(context, notificationTitle, formUser, intentExtra)
            } else {
                AppUtil.launchApp(extras = bundleOf("conv_title" to notificationTitle, "targetId" to formUser))
            }
        }
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage)
        logDebugWithTag("PushMessageReceiver", "[onAliasOperatorResult] $jPushMessage")
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        logDebugWithTag("PushMessageReceiver", "[onCheckTagOperatorResult] $jPushMessage")
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        logDebugWithTag("PushMessageReceiver", "[onCommandResult] $cmdMessage")
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        logDebugWithTag("PushMessageReceiver", "[onConnected] $isConnected")
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        logDebugWithTag("PushMessageReceiver", "[onMessage] $customMessage")
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        logDebugWithTag("PushMessageReceiver", "[onMobileNumberOperatorResult] $jPushMessage")
    }

    /**
     * Only logs, so a tap on a notification action button leads to no further action from this
     * receiver.
     */
    override fun onMultiActionClicked(context: Context, intent: Intent) {
        logDebugWithTag("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮")
    }

    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        logDebugWithTag("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        logDebugWithTag("PushMessageReceiver", "[onNotifyMessageArrived] $message")
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        logDebugWithTag("PushMessageReceiver", "[onNotifyMessageDismiss] $message")
    }

    /**
     * The registration id is only logged here and is not stored by this receiver.
     */
    override fun onRegister(context: Context, registrationId: String) {
        logDebugWithTag("PushMessageReceiver", "[onRegister] $registrationId")
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
        logDebugWithTag("PushMessageReceiver", "[onTagOperatorResult] $jPushMessage")
    }
}
