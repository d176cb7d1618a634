/*
 * Runs order flows across a merchant account and a user account, swapped with logout and password
 * login. The first test covers creating a coupon, claiming it, buying with it, checking the
 * service code, rating, replying and taking the coupon off the shelf. The others pay, cancel or
 * refund orders. store opens the page of store 1, and buy goes through its 日间照料 service to the
 * order screen. Server state the screens do not show is read with Kit.call and the merchant's
 * token, and Alipay results are set beforehand with PayTask.setNextResultForTest.
 */
package com.ixriren.goodshareparent.mine

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import com.alipay.sdk.app.PayTask
import com.github.gongw.VerifyCodeView
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.logout
import com.ixriren.goodshareparent.home.BizDetailActivity
import com.ixriren.goodshareparent.home.Kit.call
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.home.ServiceDetailActivity
import com.ixriren.goodshareparent.merchant.MerchantUi
import com.ixriren.goodshareparent.mine.MineUi.click
import com.ixriren.goodshareparent.mine.MineUi.confirmPicker
import com.ixriren.goodshareparent.mine.MineUi.dialog
import com.ixriren.goodshareparent.mine.MineUi.opens
import com.ixriren.goodshareparent.mine.MineUi.opensController
import com.ixriren.goodshareparent.mine.MineUi.tab
import com.ixriren.goodshareparent.mine.MineUi.tap
import com.ixriren.goodshareparent.mine.MineUi.toast
import com.ixriren.goodshareparent.mine.MineUi.waitText
import com.ixriren.goodshareparent.mine.MineUi.waitToast
import com.ixriren.goodshareparent.mine.comment.CommentActivity
import com.ixriren.goodshareparent.mine.comment.CommentAddActivity
import com.ixriren.goodshareparent.mine.order.CouponActivity
import com.ixriren.goodshareparent.mine.order.CouponAddActivity
import com.ixriren.goodshareparent.mine.order.MineCouponActivity
import com.ixriren.goodshareparent.mine.order.MineOrderActivity
import com.ixriren.goodshareparent.mine.order.OrderActivity
import com.ixriren.goodshareparent.mine.order.OrderManageActivity
import com.ixriren.goodshareparent.mine.person.PersonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderTest {
    /**
     * The phone is empty because main is always passed, so no login happens here.
     */
    private fun mine(main: MainActivity, alias: String) = tab("", R.id.mineFragment, alias, main)

    /**
     * Logs out from the current screen, then logs the other account in with password 123456 and
     * waits on its mine tab for the given alias.
     */
    private fun switchTo(from: Activity, phone: String, alias: String): MainActivity {
        logout(from)
        return mine(loginAs(phone, "123456"), alias)
    }

    /** The store page (as its list rows open it), then its service and "立即购买". */
    private fun store(main: MainActivity): BizDetailActivity {
        BizDetailActivity.start(main, StoreBean(id = 1, name = "阳光养老院"))
        return next(BizDetailActivity::class.java).also { waitText(it, "日间照料") }
    }

    private fun buy(biz: BizDetailActivity): OrderActivity =
        opens(opens(biz, "日间照料", ServiceDetailActivity::class.java), "立即购买", OrderActivity::class.java)

    @Test
    fun couponOrderServiceCommentAndReply() {
        // the merchant sets up a coupon that takes the whole price
        var main = mine(loginAs("13800000001", "123456"), "王经理")
        // The controller is kept so that pause().resume() can make the list load again after the
        // add screen finishes.
        val couponsScreen = opensController(main, "优惠券管理", CouponActivity::class.java)
        val coupons = couponsScreen.get()
        waitText(coupons, "添加")
        val add = opens(coupons, "添加", CouponAddActivity::class.java)
        // Saving an empty form stops at the missing coupon name.
        tap(add, "确定")
        assertEquals("请输入优惠券名称", toast())
        add.findViewById<EditText>(R.id.etTitle).setText("全免体验券")
        add.findViewById<EditText>(R.id.etTotal).setText("5")
        // Both time pickers are confirmed with their defaults.
        click(add.findViewById<View>(R.id.layStartTime))
        confirmPicker()
        click(add.findViewById<View>(R.id.layEndTime))
        confirmPicker()
        MineUi.byText(add.window.decorView, "每人限领").performClick() // a radio button: no click listener
        add.findViewById<EditText>(R.id.etObtainCount).setText("1")
        tap(add, "确定")
        waitUntil { add.isFinishing }
        couponsScreen.pause().resume()
        waitText(coupons, "全免体验券")
        assertTrue("下架" in screenTexts(coupons))
        // saved as ticked: one per user, new users or not ("不限" left ticked)
        val saved = call("api/coupon/getCouponByStoreId?storeId=1", MerchantUi.token("13800000001"))["result"].asJsonArray
            .map { it.asJsonObject["coupon"].asJsonObject }.first { it["title"].asString == "全免体验券" }
        // The per-user limit comes from etObtainCount, and isOnlyNew stays 0 because 不限 was left
        // ticked.
        assertEquals(1, saved["userGetCount"].asInt)
        assertEquals(0, saved["isOnlyNew"].asInt)

        // the user claims it on the store page, buys the service with it
        main = switchTo(coupons, "13800000002", "李女士")
        val biz = store(main)
        // The coupon count on the store page opens CouponActivity as a claiming list.
        click(biz.findViewById<View>(R.id.tvCouponCount))
        val claim = next(CouponActivity::class.java)
        waitText(claim, "全免体验券")
        tap(claim, "领取")
        waitToast("优惠券领取成功")
        val order = buy(biz)
        click(order.findViewById<View>(R.id.tvCoupon).parent as View)
        val request = shadowOf(order).peekNextStartedActivityForResult().intent
        val pick = next(CouponActivity::class.java)
        waitText(pick, "全免体验券")
        // Ticking the coupon finishes the picker with its result intent set.
        click(pick.findViewById<CheckBox>(R.id.cbUse))
        waitUntil { pick.isFinishing }
        shadowOf(order).receiveResult(request, Activity.RESULT_OK, shadowOf(pick).resultIntent)
        tap(order, "提交订单")
        waitUntil { order.isFinishing }
        val myCoupons = opens(mine(main, "李女士"), "优惠券", MineCouponActivity::class.java)
        // After the order, the claimed coupon is listed under 已使用.
        tap(myCoupons, "已使用")
        waitText(myCoupons, "全免体验券")

        // paid at 0: waiting for the service with its code
        val orders = opens(mine(main, "李女士"), "待使用", MineOrderActivity::class.java)
        waitUntil { screenTexts(orders).any { it.startsWith("服务验证码：") } }
        // The code is the verification text with its prefix removed.
        val code = screenTexts(orders).first { it.startsWith("服务验证码：") }.removePrefix("服务验证码：")

        // the merchant checks the code
        main = switchTo(orders, "13800000001", "王经理")
        val manage = opens(main, "订单管理", OrderManageActivity::class.java)
        waitText(manage, "下单人手机：13800000002")
        // Counting before and after makes the check independent of other orders on the list.
        // Typing the code into the dialog's VerifyCodeView submits it with no button, and one 服务验证
        // button must go away.
        val toCheck = screenTexts(manage).count { it == "服务验证" }
        tap(manage, "服务验证")
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<VerifyCodeView>(R.id.vcv) != null }
        ShadowDialog.getLatestDialog().findViewById<VerifyCodeView>(R.id.vcv).setText(code)
        waitUntil { screenTexts(manage).count { it == "服务验证" } == toCheck - 1 }

        // the user rates it
        main = switchTo(manage, "13800000002", "李女士")
        val done = opens(main, "待评价", MineOrderActivity::class.java)
        waitText(done, "评价")
        val comment = opens(done, "评价", CommentAddActivity::class.java)
        // With a rating set but no text, the toast equals the content field's hint.
        comment.findViewById<RatingBar>(R.id.rbScore).rating = 4f
        tap(comment, "提交")
        assertEquals(comment.findViewById<EditText>(R.id.etContent).hint, toast())
        comment.findViewById<EditText>(R.id.etContent).setText("照护很细心")
        tap(comment, "提交")
        waitUntil { comment.isFinishing }
        val mineComments = opens(mine(main, "李女士"), "我的评论", CommentActivity::class.java)
        waitText(mineComments, "照护很细心")

        // the merchant replies
        main = switchTo(mineComments, "13800000001", "王经理")
        val manageComments = opens(main, "评论管理", CommentActivity::class.java)
        waitText(manageComments, "照护很细心")
        tap(manageComments, "回复")
        val reply = dialog()
        // An empty reply is refused. A filled one toasts 回复成功 and the comment shows 已回复.
        click(reply.findViewById<View>(R.id.btnConfirm))
        assertEquals("内容不能为空!", toast())
        reply.findViewById<EditText>(R.id.etContent).setText("感谢您的信任")
        click(reply.findViewById<View>(R.id.btnConfirm))
        waitToast("回复成功")
        waitText(manageComments, "已回复")
        val shelf = opens(mine(main, "王经理"), "优惠券管理", CouponActivity::class.java)
        waitText(shelf, "下架")
        // One coupon is taken off the shelf after confirming, so one fewer 下架 button remains.
        val onShelf = screenTexts(shelf).count { it == "下架" }
        tap(shelf, "下架")
        tap(dialog().window!!.decorView, "确定")
        waitUntil { screenTexts(shelf).count { it == "下架" } == onShelf - 1 }

        // the user reads it among the replies to them
        main = switchTo(shelf, "13800000002", "李女士")
        // The message tab is selected, then the 回复我的 list is opened. Its avatar opens the
        // replier's PersonActivity, and its service part opens ServiceDetailActivity.
        tab("", R.id.messageFragment, "回复我的", main)
        tap(main, "回复我的")
        waitText(main, "感谢您的信任")
        click(main.findViewById<View>(R.id.ivUserImage))
        assertEquals(PersonActivity::class.java, next(PersonActivity::class.java).javaClass)
        click(main.findViewById<View>(R.id.layService))
        waitText(next(ServiceDetailActivity::class.java), "立即购买")
    }

    @Test
    fun unpaidOrderIsPaidLaterOrCancelled() {
        val main = loginAs("13800000002", "123456")
        val biz = store(main)
        // Pays with Alipay without setting a result first. The order screen still finishes with a
        // toast, and both orders are expected under 待付款.
        fun unpaid() = buy(biz).let { order ->
            tap(order, "提交订单")
            tap(dialog().window!!.decorView, "支付宝")
            waitUntil { order.isFinishing }
            assertFalse(toast().isNullOrEmpty())
        }
        unpaid()
        unpaid()
        val orders = opens(mine(main, "李女士"), "待付款", MineOrderActivity::class.java)
        waitUntil { screenTexts(orders).count { it == "立即支付" } >= 2 }
        // Counts are taken relative to before, so unpaid orders that were already listed do not
        // matter.
        val before = screenTexts(orders).count { it == "立即支付" }
        tap(orders, "取消订单")
        waitUntil { screenTexts(orders).count { it == "立即支付" } == before - 1 }
        // Only this payment gets a result set. One order cancelled and one paid leave two fewer
        // 立即支付 buttons.
        PayTask.setNextResultForTest("9000")
        tap(orders, "立即支付")
        tap(dialog().window!!.decorView, "支付宝")
        waitUntil { screenTexts(orders).count { it == "立即支付" } == before - 2 }
    }

    @Test
    fun paidOrderAsksForRefund() {
        val main = loginAs("13800000002", "123456")
        val order = buy(store(main))
        // ＋ raises the quantity, and some text on the screen must then contain 240.
        tap(order, "＋")
        assertTrue(screenTexts(order).any { "240" in it })
        PayTask.setNextResultForTest("9000")
        tap(order, "提交订单")
        tap(dialog().window!!.decorView, "支付宝")
        waitUntil { order.isFinishing }
        val orders = opens(mine(main, "李女士"), "待使用", MineOrderActivity::class.java)
        waitText(orders, "申请退款")
        val before = screenTexts(orders).count { it == "申请退款" }
        tap(orders, "申请退款")
        // Asking for a refund removes that order's 申请退款 button, and the order is then listed under
        // 退款/售后.
        waitUntil { screenTexts(orders).count { it == "申请退款" } == before - 1 }
        tap(orders, "退款/售后")
        waitText(orders, "日间照料")
    }
}
