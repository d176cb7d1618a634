/*
 * Maps home category ids 0 to 8 to icon resources. getIconRes returns the store icon for null, 0
 * or any id outside the map.
 */
package com.ixriren.goodshareparent.common.constant

import com.ixriren.goodshareparent.R

object HomeIcons {
    private val iconResMap = buildMap<Int, Int> {
        put(0, R.drawable.ic_store)
        put(1, R.mipmap.icon_home_yanglao)
        put(2, R.mipmap.icon_home_jiazheng)
        put(3, R.mipmap.icon_home_jiaoyu)
        put(4, R.mipmap.icon_home_fuwu)
        put(5, R.mipmap.icon_home_sifa)
        put(6, R.mipmap.icon_home_yiliao)
        put(7, R.mipmap.icon_home_huiyi)
        put(8, R.mipmap.icon_home_binyi)
    }
    
    fun getIconRes(id: Long?): Int {
        // Long.toInt keeps only the low 32 bits, so 4294967297 becomes 1 and returns
        // icon_home_yanglao.
        return iconResMap[id?.toInt() ?: 0] ?: R.drawable.ic_store
    }
}
