/*
 * Pairs a numeric id with a name; either may be absent.
 */
package com.ixriren.goodshareparent.common.bean

data class DictBean(
    val id: Long? = null,
    val name: String? = null,
)
