// Stand-in for Tencent Bugly's upgrade settings (Beta): held only, no upgrade check runs here.
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    public static int upgradeDialogLayoutId;
}
