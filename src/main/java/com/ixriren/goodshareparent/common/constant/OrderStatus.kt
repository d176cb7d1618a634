/*
 * Exposes seven order-status labels in fixed order; each call returns the same list.
 */
package com.ixriren.goodshareparent.common.constant

object OrderStatus {
    private val statuses = listOf(
        "待支付", "进行中", "已完成", "退款中", "已退款", "已取消", "已评价"
    )

    fun getStatuses(): List<String> = statuses
}
