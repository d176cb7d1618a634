/*
 * Converts dp to pixels with the system density, rounded to nearest.
 */
package com.ixriren.goodshareparent.common.util

import android.content.res.Resources

object ScreenUtil {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
