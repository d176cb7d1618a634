/*
 * Drives the finance screens of merchant 13800000003 under Robolectric: income per period, binding
 * a bank card and withdrawing. Both tests reach FinanceActivity through finance, which first reads
 * served, so a customer's paid order of service 2 is finished through the server before the screen
 * loads. What other people do, such as the customer's order or a withdrawal being marked paid,
 * goes straight to the server through MerchantUi.call and server. The merchant's own steps are
 * taps on views, each followed by a wait for the expected text.
 */
package com.ixriren.goodshareparent.merchant

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.server
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.merchant.MerchantUi.call
import com.ixriren.goodshareparent.merchant.MerchantUi.dialog
import com.ixriren.goodshareparent.merchant.MerchantUi.forResult
import com.ixriren.goodshareparent.merchant.MerchantUi.idle
import com.ixriren.goodshareparent.merchant.MerchantUi.mine
import com.ixriren.goodshareparent.merchant.MerchantUi.opens
import com.ixriren.goodshareparent.merchant.MerchantUi.selectTab
import com.ixriren.goodshareparent.merchant.MerchantUi.tap
import com.ixriren.goodshareparent.merchant.MerchantUi.toast
import com.ixriren.goodshareparent.merchant.MerchantUi.waitText
import com.ixriren.goodshareparent.mine.finance.BankCardAddActivity
import com.ixriren.goodshareparent.mine.finance.BankCardListActivity
import com.ixriren.goodshareparent.mine.finance.BankListActivity
import com.ixriren.goodshareparent.mine.finance.FinanceActivity
import com.ixriren.goodshareparent.mine.finance.WithdrawActivity
import com.ixriren.goodshareparent.mine.finance.WithdrawRecordActivity
import com.ixriren.goodshareparent.mine.finance.WithdrawResultActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Income, card and withdrawals of the second seeded merchant (store 2, service 2 at 80 yuan). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FinanceTest {
    /**
     * served is created lazily, so the order is only made and finished the first time finance
     * reads it, not when the class loads.
     */
    companion object {
        /** A customer's order of service 2, served today: the merchant checks its code. */
        val served by lazy {
            val order = MerchantUi.paidOrder("13900000602", 2)
            // The merchant finishes the order with its id and the customer's code under its own
            // token; call throws unless the reply's code is 0, so a failed check stops the test
            // here.
            call("api/order/finishOrder?oid=${order["id"].asString}&code=${order["code"].asString}", MerchantUi.token("13800000003"))
        }
    }

    /**
     * Reads served before tapping 财务结算, so the income shown already includes the finished order.
     */
    private fun finance(main: MainActivity) = served.let { opens(main, "财务结算", FinanceActivity::class.java) }

    @Test
    fun incomeByPeriod() {
        val finance = finance(mine("13800000003"))
        waitText(finance, "总收益（元）：\n\n80.00")
        assertTrue(screenTexts(finance).containsAll(listOf("今天", "昨天", "上月", "其他时间", "可提现金额")))
        // The order was served today, so the period at tab 1 has no income and the total falls to
        // 0.00.
        selectTab(finance, 1)
        waitText(finance, "总收益（元）：\n\n0.00")
        selectTab(finance, 3)
        // Tab 3 asks for a range in a dialog; confirming its defaults picks today to today, which
        // holds the 80.00 again.
        tap(dialog(), "确定")
        val today = Date().formatAymd()
        waitText(finance, "${today}至$today")
        waitText(finance, "总收益（元）：\n\n80.00")
    }

    @Test
    fun aCardIsBoundToWithdraw() {
        val main = mine("13800000003")
        val finance = finance(main)
        waitText(finance, "未绑定银行卡，点击绑定")
        tap(finance, "提现")
        assertEquals("未绑定银行卡，请先绑定银行卡", toast())
        val add = next(BankCardAddActivity::class.java)
        add.findViewById<EditText>(R.id.etName).setText("赵师傅")
        add.findViewById<EditText>(R.id.etIdCard).setText("110105194912310021")
        add.findViewById<EditText>(R.id.etBankCardNo).setText("6222020200112233445")
        tap(add, "确定")
        assertEquals("请输入有效的身份证号", toast())
        // Only the last character differs from the rejected number, and with it the checks move on
        // to the bank.
        add.findViewById<EditText>(R.id.etIdCard).setText("11010519491231002x")
        tap(add, "确定")
        assertEquals("请选择开户银行", toast())
        forResult(add, { add.findViewById<View>(R.id.tvBankName).performClick() }, BankListActivity::class.java) { banks ->
            val bar = banks.findViewById<View>(R.id.indexBar)
            // Pressing the last pixel row of the index bar makes Z the first text on screen; the
            // up event and idle let the list settle before a bank is tapped.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, bar.height - 1f, 0))
            assertEquals("Z", screenTexts(banks).first())
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, bar.height - 1f, 0))
            idle()
            tap(banks, "中国银行")
        }
        add.findViewById<View>(R.id.tvBankArea).performClick()
        tap(dialog(), "确定")
        tap(add, "确定")
        waitUntil { add.isFinishing }

        // mine(main) reselects Home and then Mine so the tab reloads, and the new finance screen
        // shows the card just bound.
        val withCard = finance(mine(main))
        waitText(withCard, "银行卡：6222020200112233445")
        val cards = opens(withCard, "账户：赵师傅", BankCardListActivity::class.java)
        waitText(cards, "中国银行")
        val withdraw = opens(withCard, "提现", WithdrawActivity::class.java)
        waitText(withdraw, "当前剩余次数：1次")
        val amount = withdraw.findViewById<EditText>(R.id.etAmount)
        // Each pair is an amount and its toast: 3 and a lone dot are both under the 5 yuan
        // minimum, and 80.5 is above the 80.00 that can be withdrawn.
        for ((typed, said) in listOf("3" to "提现金额最低为5元", "." to "提现金额最低为5元", "80.5" to "超出可提现金额")) {
            amount.setText(typed)
            tap(withdraw, "确认提现")
            assertEquals(said, toast())
        }
        // 50 lies between 5 and 80.00 and uses up the one withdrawal left for today.
        amount.setText("50")
        tap(withdraw, "确认提现")
        waitText(next(WithdrawResultActivity::class.java), "提现申请已提交")

        val again = opens(withCard, "提现", WithdrawActivity::class.java)
        waitText(again, "当前剩余次数：0次")
        again.findViewById<EditText>(R.id.etAmount).setText("10")
        tap(again, "确认提现")
        assertEquals("今日提现次数为0", toast())
        val records = opens(again, "提现记录", WithdrawRecordActivity::class.java)
        waitText(records, "+¥50.00")
        // The withdrawal's id comes from the server's list for uid 3, the merchant of this test,
        // so the record can be moved to state 3 without the UI.
        val id = call("api/cashOut/getCashOut?uid=3", MerchantUi.token("13800000003"))["result"].asJsonArray.first().asJsonObject["id"].asString
        server.setWithdrawState(id, 3)
        records.findViewById<View>(R.id.payRb).performClick()
        idle()
        // The records screen opened before the change shows no +¥50.00 under payRb; a freshly
        // opened one shows 已到账 and lists the amount under payRb.
        assertFalse(screenTexts(records).any { "+¥50.00" in it })
        val paid = opens(again, "提现记录", WithdrawRecordActivity::class.java)
        waitText(paid, "已到账")
        paid.findViewById<View>(R.id.payRb).performClick()
        idle()
        assertTrue(screenTexts(paid).any { "+¥50.00" in it })
    }
}
