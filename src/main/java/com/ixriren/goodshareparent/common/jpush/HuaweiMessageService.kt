/*
 * Receives Huawei push platform callbacks for the JPush plugin and adds debug logging to each of
 * them. Every override first calls the base implementation with the same arguments and only then
 * logs, so the plugin's own handling stays as it is; a change here must keep the super call first.
 * Log lines carry the tag HuaweiMessageService and the callback name in brackets, plus the message
 * id, token or data map where the callback provides one.
 */
package com.ixriren.goodshareparent.common.jpush

import android.content.Intent
import android.os.Bundle

import cn.jpush.android.service.PluginHuaweiPlatformsService

import com.huawei.hms.push.RemoteMessage
import com.ixriren.goodshareparent.common.ext.logDebugWithTag

class HuaweiMessageService : PluginHuaweiPlatformsService() {

    override fun doMsgReceived(intent: Intent?) {
        super.doMsgReceived(intent)
        logDebugWithTag("HuaweiMessageService", "[doMsgReceived]")
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        logDebugWithTag("HuaweiMessageService", "[onDeletedMessages]")
    }

    override fun onMessageDelivered(msgId: String?, e: Exception?) {
        super.onMessageDelivered(msgId, e)
        logDebugWithTag("HuaweiMessageService", "[onMessageDelivered] $msgId")
    }

    /**
     * msg may be null, so its data map is read with a safe call and logs as null in that case.
     */
    override fun onMessageReceived(msg: RemoteMessage?) {
        super.onMessageReceived(msg)
        logDebugWithTag("HuaweiMessageService", "[onMessageReceived] ${msg?.data}")
    }

    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
        logDebugWithTag("HuaweiMessageService", "[onMessageSent] $msgId")
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        logDebugWithTag("HuaweiMessageService", "[onNewToken] $token")
    }

    override fun onSendError(msgId: String?, e: Exception?) {
        super.onSendError(msgId, e)
        logDebugWithTag("HuaweiMessageService", "[onSendError] $msgId")
    }

    override fun onTokenError(e: Exception?) {
        super.onTokenError(e)
        logDebugWithTag("HuaweiMessageService", "[onTokenError]")
    }

    override fun onTokenError(e: Exception?, requestId: Bundle?) {
        super.onTokenError(e, requestId)
        logDebugWithTag("HuaweiMessageService", "[onTokenError]")
    }
}
