// Stand-in for Tencent Bugly: crash reports and upgrade checks go to its server, so init does nothing here.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
