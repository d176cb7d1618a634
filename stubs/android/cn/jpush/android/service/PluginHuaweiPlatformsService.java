// Stand-in for JPush's Huawei plugin service (over HMS push): the callbacks the app overrides, no HMS here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void doMsgReceived(Intent intent) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageDelivered(String msgId, Exception e) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception e) {
    }

    public void onTokenError(Exception e) {
    }

    public void onTokenError(Exception e, Bundle bundle) {
    }
}
