package com.ixriren.goodshareparent.common.bean

/**
 * serviceCount": 0,
"footprintCount": 0,
"askCount": 0,
"postCount": 0
 */
data class MineStatBean(
    val serviceCount:Int?,
    val footprintCount:Int?,
    val askCount:Int?,
    val postCount:Int?
)
