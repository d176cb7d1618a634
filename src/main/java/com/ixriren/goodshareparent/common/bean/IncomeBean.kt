/*
 * Gson target for three figures kept as strings, mapped from payed_count, refund_count and
 * total_money.
 */
package com.ixriren.goodshareparent.common.bean

import com.google.gson.annotations.SerializedName

data class IncomeBean(
    @SerializedName("payed_count")
    val payedCount:String?,
    @SerializedName("refund_count")
    val refundCount:String?,
    @SerializedName("total_money")
    val totalMoney:String?
)
