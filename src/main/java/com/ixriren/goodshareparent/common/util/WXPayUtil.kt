package com.ixriren.goodshareparent.common.util

import androidx.activity.ComponentActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Stands in for WeChat pay, which cannot be reached here: a payment ends unpaid (the
 * "WX_PAY_RESULT" event the pay screens observe carries a not-paid message; null means paid)
 * unless a test's own call to setNextPaidForTest comes first, and a refund always fails. Same
 * parameters as AliPayUtil.
 */
object WXPayUtil {
    @Volatile
    private var nextPaidForTest = false

    /**
     * A test's own call: the next payment answers paid.
     */
    fun setNextPaidForTest() {
        nextPaidForTest = true
    }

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
        val result = if (nextPaidForTest) null else "支付未完成"
        nextPaidForTest = false
        LiveEventBus.get("WX_PAY_RESULT", String::class.java).post(result)
    }

    fun refund(activity: ComponentActivity?, outTradeNo: String?, totalAmount: Double?, callBack: ((String?) -> Unit)?) {
        callBack?.invoke(if (activity == null || totalAmount == null) "退款参数错误！" else "退款失败")
    }
}
