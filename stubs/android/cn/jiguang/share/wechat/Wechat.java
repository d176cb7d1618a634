// Stand-in for JShare's WeChat (chat) platform.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class Wechat extends Platform {
    public static final String Name = "Wechat";
}
