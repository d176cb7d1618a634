package com.ixriren.goodshareparent.common.util

import androidx.activity.ComponentActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Stands in for WeChat pay, which cannot be reached here: a payment always ends unpaid (the
 * "WX_PAY_RESULT" event the pay screens observe carries a not-paid message; null would mean paid)
 * and a refund always fails. Same parameters as AliPayUtil.
 */
object WXPayUtil {

    fun pay(
        activity: ComponentActivity?,
        orderNo: String?,
        totalAmount: Double?,
        subject: String?,
        body: String?,
        callBack: ((String?) -> Unit)?
    ) {
        if (activity == null || totalAmount == null || subject == null) {
            callBack?.invoke("支付参数错误！")
            return
        }
        LiveEventBus.get("WX_PAY_RESULT", String::class.java).post("支付未完成")
    }

    fun refund(activity: ComponentActivity?, outTradeNo: String?, totalAmount: Double?, callBack: ((String?) -> Unit)?) {
        callBack?.invoke(if (activity == null || totalAmount == null) "退款参数错误！" else "退款失败")
    }
}
