// Stand-in for JShare's JShareInterface: WeChat is never installed here, so every share answers onError on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareInterface {
    private static final int ACTION_SHARE = 9;
    private static final int APP_NOT_INSTALLED = 40009;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void share(String platformName, ShareParams params, PlatActionListener listener) {
        Platform platform = WechatMoments.Name.equals(platformName) ? new WechatMoments() : new Wechat();
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, ACTION_SHARE, APP_NOT_INSTALLED, new Throwable("未安装微信客户端")));
    }
}
