/*
 * Covers the merchant's side of orders and coupons. The order test counts orders per tab from
 * labels such as 进行中(3). It checks a customer's order first with a wrong code and then with the
 * right one, and expects exactly one order to move from 进行中 to 已完成. The coupon test creates a
 * coupon through the server, then takes it off in CouponActivity after a confirmation.
 */
package com.ixriren.goodshareparent.merchant

import android.view.View
import com.github.gongw.VerifyCodeView
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.texts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.merchant.MerchantUi.call
import com.ixriren.goodshareparent.merchant.MerchantUi.dialog
import com.ixriren.goodshareparent.merchant.MerchantUi.mine
import com.ixriren.goodshareparent.merchant.MerchantUi.opens
import com.ixriren.goodshareparent.merchant.MerchantUi.row
import com.ixriren.goodshareparent.merchant.MerchantUi.selectTab
import com.ixriren.goodshareparent.merchant.MerchantUi.tap
import com.ixriren.goodshareparent.merchant.MerchantUi.toast
import com.ixriren.goodshareparent.merchant.MerchantUi.waitText
import com.ixriren.goodshareparent.mine.order.CouponActivity
import com.ixriren.goodshareparent.mine.order.OrderManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The merchant's side of orders and coupons: what the customer-facing tests leave out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderTest {
    /**
     * Reads the number in a tab label: for tab 进行中 and the text 进行中(3) it gives 3, and it throws
     * if no label starts that way.
     */
    private fun count(texts: List<String>, tab: String) = texts.first { it.startsWith("$tab(") }.removePrefix("$tab(").removeSuffix(")").toInt()

    @Test
    fun ordersAreCountedAndCheckedWithTheCustomersCode() {
        val order = MerchantUi.paidOrder("13900000604", 1)
        val manage = opens(mine("13800000001"), "订单管理", OrderManageActivity::class.java)
        waitText(manage, "下单人手机：13900000604")
        // The tab labels carry counts only once they are loaded, so both counts are read after
        // this wait.
        waitUntil { screenTexts(manage).any { it.startsWith("进行中(") } }
        val going = count(screenTexts(manage), "进行中")
        val done = count(screenTexts(manage), "已完成")
        fun check(code: String) {
            // the list may be rebinding after a reload: tap again until the code dialog is up
            waitUntil {
                // The tap sits inside the poll so it is retried until the dialog holding vcv is
                // showing.
                tap(row(manage.window.decorView, "下单人手机：13900000604"), "服务验证")
                ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.vcv) != null }
            }
            dialog(R.id.vcv).findViewById<VerifyCodeView>(R.id.vcv).setText(code)
        }
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // else 000000.
        check(if (order["code"].asString == "000000") "111111" else "000000")
        waitUntil { toast() == "验证码错误" }
        waitText(manage, "下单人手机：13900000604")
        check(order["code"].asString)
        // After the right code the row leaves the list, and the counts shift by one from 进行中 to
        // 已完成.
        waitUntil { screenTexts(manage).none { it == "下单人手机：13900000604" } }
        assertEquals(going - 1, count(screenTexts(manage), "进行中"))
        assertEquals(done + 1, count(screenTexts(manage), "已完成"))
        selectTab(manage, 1)
        waitText(manage, "下单人手机：13900000604")
    }

    @Test
    fun aCouponIsTakenOff() {
        // The coupon is created straight through the server for uid 3 under that merchant's token,
        // so CouponActivity lists it on opening.
        call("api/coupon/addCoupon", MerchantUi.token("13800000003"),
            """{"uid":"3","title":"保洁立减10元","typeId":1,"count":20,"discount":10,"fullPrice":50,"startDate":"2024-01-01 00:00:00","endDate":"2099-12-31 23:59:59"}""")
        val coupons = opens(mine("13800000003"), "优惠券管理", CouponActivity::class.java)
        waitText(coupons, "保洁立减10元")
        tap(row(coupons.window.decorView, "保洁立减10元"), "下架")
        assertTrue("下架优惠券后，已领取的用户将无法使用该优惠券，是否确认下架？" in texts(dialog()))
        tap(dialog(), "确定")
        // Once the coupon is taken off, its row no longer offers 下架.
        waitUntil { screenTexts(coupons).none { it == "下架" } }
    }
}
