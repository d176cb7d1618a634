/*
 * Wraps one page's payload as list, typed by T and null by default.
 */
package com.ixriren.goodshareparent.common.bean

data class PagingBean<T>(
    var list: T? = null
)
