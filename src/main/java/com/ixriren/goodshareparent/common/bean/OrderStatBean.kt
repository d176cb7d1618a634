/*
 * Holds nullable order and comment counts. With no defaults, every field must be passed.
 */
package com.ixriren.goodshareparent.common.bean

data class OrderStatBean(
    var notPay:  Int?,
    var goingOn:  Int?,
    var notComment:  Int?,
    var afterSale:  Int?,
    var storeOrderCount: Int?,
    var storeCommentCount: Int?,
)
