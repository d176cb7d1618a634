/*
 * Single static check of the running SDK level against 29.
 */
package com.yalantis.ucrop.util;

/**
 * 版本工具类
 */

public class k {

    /**
     * 是否是Android Q以上
     */
    public static boolean a() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

}
