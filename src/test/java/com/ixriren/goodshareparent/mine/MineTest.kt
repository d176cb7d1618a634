/*
 * Exercises the mine tab for a user account and a merchant account: dashboard entries, personal
 * page, profile editing, shipping addresses, settings with password change and logout, favourites
 * and feedback. Tests start from tab or codeLogin and act through MineUi's tap, click and opens,
 * which idle the main looper first. Results are read from toasts, screen texts,
 * MyApp.instance.user, SpUtil and the queue of started activities. Taps that only start a screen
 * are checked through started(), which takes the next start request without launching it.
 */
package com.ixriren.goodshareparent.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.screenshot

import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.home.BizDetailActivity
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.mine.favorite.FavoriteActivity
import com.ixriren.goodshareparent.login.LoginActivity
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.mine.MineUi.codeLogin
import com.ixriren.goodshareparent.mine.MineUi.click
import com.ixriren.goodshareparent.mine.MineUi.confirmPicker
import com.ixriren.goodshareparent.mine.MineUi.dialog
import com.ixriren.goodshareparent.mine.MineUi.opens
import com.ixriren.goodshareparent.mine.MineUi.picture
import com.ixriren.goodshareparent.mine.MineUi.started
import com.ixriren.goodshareparent.mine.MineUi.tab
import com.ixriren.goodshareparent.mine.MineUi.tap
import com.ixriren.goodshareparent.mine.MineUi.toast
import com.ixriren.goodshareparent.mine.MineUi.waitText
import com.ixriren.goodshareparent.mine.MineUi.waitToast
import com.ixriren.goodshareparent.mine.feedback.FeedbackActivity
import com.ixriren.goodshareparent.mine.person.PersonActivity
import com.ixriren.goodshareparent.mine.setting.NotificationActivity
import com.ixriren.goodshareparent.mine.setting.PasswordActivity
import com.ixriren.goodshareparent.mine.setting.SettingActivity
import com.ixriren.goodshareparent.mine.setting.ShippingAddressActivity
import com.ixriren.goodshareparent.mine.setting.ShippingAddressAddActivity
import com.ixriren.goodshareparent.mine.setting.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTest {
    /**
     * Without a main screen, tab's default logs in with password 123456. The alias is the text
     * waited for, so the tab has shown this user before returning.
     */
    private fun mine(phone: String, alias: String, main: MainActivity? = null) =
        if (main == null) tab(phone, R.id.mineFragment, alias) else tab(phone, R.id.mineFragment, alias, main)

    @Test
    fun userDashboardOpensEachEntry() {
        val main = mine("13800000002", "李女士")
        val texts = screenTexts(main)
        assertTrue(texts.containsAll(listOf("我的订单", "待付款", "常用工具", "商家入驻", "收藏")))
        assertFalse("商户管理" in texts)
        // Waits until no dialog is showing, so the screenshot shows the bare tab.
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true }
        println("mine tab: " + screenshot(main, "mine-user"))
        // Each tap leaves one start request that started() takes, so each assertion sees only its
        // own tap. Passing the label as the message names the entry that failed, and several
        // labels may lead to the same screen.
        mapOf("全部订单" to "MineOrderActivity", "待使用" to "MineOrderActivity", "设置" to "SettingActivity",
            "我的评论" to "CommentActivity", "优惠券" to "MineCouponActivity", "意见反馈" to "FeedbackActivity",
            "我的收藏" to "FavoriteActivity", "收藏" to "FavoriteActivity", "商家入驻" to "StoreAddActivity",
        ).forEach { (text, screen) ->
            tap(main, text)
            assertEquals(text, screen, started()?.substringAfterLast('.'))
        }
        click(main.findViewById<View>(R.id.ivHeadIcon))
        assertEquals(UserInfoActivity::class.java.name, started())
    }

    @Test
    fun merchantDashboardHasTheStoreSection() {
        val main = mine("13800000001", "王经理")
        // A merchant account must not be offered 商家入驻.
        assertFalse("商家入驻" in screenTexts(main))
        mapOf("我的店铺" to "StoreManageActivity", "服务管理" to "ServiceActivity", "订单管理" to "OrderManageActivity",
            "评论管理" to "CommentActivity", "财务结算" to "FinanceActivity", "活动管理" to "MoveManageActivity",
            "优惠券管理" to "CouponActivity",
        ).forEach { (text, screen) ->
            tap(main, text)
            assertEquals(text, screen, started()?.substringAfterLast('.'))
        }
    }

    @Test
    fun myPageShowsTheUser() {
        val main = mine("13800000002", "李女士")
        // On the user's own page the follow button is gone.
        click(main.findViewById<View>(R.id.btnMyPage))
        val page = next(PersonActivity::class.java)
        waitText(page, "李女士")
        assertEquals(View.GONE, page.findViewById<View>(R.id.btnFollow).visibility)
        assertTrue(screenTexts(page).containsAll(listOf("关注", "粉丝", "赞")))
    }

    @Test
    fun editProfile() {
        // The avatar picture must exist before the gallery pick. A fresh code-login user is used
        // so the profile can be changed freely.
        picture("avatar")
        val main = mine("13912340001", "用户0001", codeLogin("13912340001"))
        click(main.findViewById<View>(R.id.ivHeadIcon))
        val info = next(UserInfoActivity::class.java)
        waitText(info, "用户0001")
        tap(info, "用户0001")
        val nick = dialog()
        // A nickname of spaces alone counts as empty and is refused with a toast.
        nick.findViewById<EditText>(R.id.etNikeName).setText("  ")
        click(nick.findViewById<View>(R.id.btnConfirm))
        assertEquals("昵称不能为空!", toast())
        nick.findViewById<EditText>(R.id.etNikeName).setText("小周")
        click(nick.findViewById<View>(R.id.btnConfirm))
        click(info.findViewById<View>(R.id.tvBirthday))
        // The picker's default date is accepted, and whatever text it shows becomes the expected
        // birthday checked on the saved user.
        confirmPicker()
        val birthday = info.findViewById<TextView>(R.id.tvBirthday).text.toString()
        click(info.findViewById<View>(R.id.ivHead))
        tap(dialog().window!!.decorView, "从相册选择")
        tap(info, "保存")
        waitToast("用户信息更新成功！")
        // After the success toast the screen finishes, and MyApp's user holds the new alias, the
        // new birthday and a head picture URL on the local server.
        assertTrue(info.isFinishing)
        val user = MyApp.instance.user!!
        assertEquals("小周" to birthday, user.alias to user.birth)
        assertTrue(user.headPortrait!!.startsWith("http://127.0.0.1:"))
    }

    @Test
    fun shippingAddresses() {
        val main = mine("13800000002", "李女士")
        click(main.findViewById<View>(R.id.ivHeadIcon))
        val list = opens(next(UserInfoActivity::class.java), "收货地址", ShippingAddressActivity::class.java)
        val add = opens(list, "新增收货地址", ShippingAddressAddActivity::class.java)
        assertTrue("添加收货地址" in screenTexts(add))
        // Validation runs in form order: the receiver's name first, then the area once a name and
        // phone are filled.
        tap(add, "保存")
        assertEquals("请输入收货人姓名", toast())
        add.findViewById<EditText>(R.id.etName).setText("李四")
        add.findViewById<EditText>(R.id.etPhone).setText("13900000000")
        tap(add, "保存")
        assertEquals("请选择所在地区", toast())
        click(add.findViewById<View>(R.id.tvLoc))
        confirmPicker()
        val area = add.findViewById<TextView>(R.id.tvLoc).text.toString()
        add.findViewById<EditText>(R.id.etDetail).setText("幸福路1号")
        tap(add, "保存")
        waitUntil { add.isFinishing }
        // The list is resumed by hand so that it loads again and shows the new address.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list)
        waitText(list, "李四")
        // Opening the new row shows the same area text that was picked. Deleting it and resuming
        // the list again removes the row.
        val edit = opens(list, "李四", ShippingAddressAddActivity::class.java)
        assertEquals(area, edit.findViewById<TextView>(R.id.tvLoc).text.toString())
        tap(edit, "删除")
        waitUntil { edit.isFinishing }
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list)
        waitUntil { "李四" !in screenTexts(list) }
    }

    @Test
    fun settingsPasswordAndLogout() {
        val main = mine("13912340002", "用户0002", codeLogin("13912340002"))
        // A 4096-byte file in the cache makes the cache size text end in KB. Tapping that text
        // then leads to a text containing OK.
        File(main.cacheDir, "cached").writeBytes(ByteArray(4096))
        val setting = opens(main, "设置", SettingActivity::class.java)
        waitUntil { screenTexts(setting).any { it.endsWith("KB") } }
        tap(setting, screenTexts(setting).first { it.endsWith("KB") })
        waitText(setting, "OK")

        val notify = opens(setting, "消息通知", NotificationActivity::class.java)
        // Compared with the value read before the tap, so the check holds whichever way the switch
        // started.
        val before = SpUtil.notifyOrder
        tap(notify, "订单消息")
        assertEquals(!before, SpUtil.notifyOrder)

        var password = opens(setting, "修改密码", PasswordActivity::class.java)
        fun enter(first: String, second: String) {
            password.findViewById<EditText>(R.id.etPassword1).setText(first)
            password.findViewById<EditText>(R.id.etPassword2).setText(second)
            tap(password, "确定")
        }
        // A code-login user has no password yet, so the first screen offers to set one. The second
        // screen asks for the old and the new password instead.
        assertTrue(screenTexts(password).containsAll(listOf("请设置登录密码", "设置密码", "确认密码")))
        // A two-character password fails the format check, and two different entries fail the
        // match check.
        enter("12", "12")
        assertEquals("密码格式不正确！", toast())
        enter("abc123", "abc124")
        assertEquals("两次密码不一致！", toast())
        enter("abc123", "abc123")
        waitToast("更新密码成功!")
        password = opens(setting, "修改密码", PasswordActivity::class.java)
        assertTrue(screenTexts(password).containsAll(listOf("旧密码", "新密码")))
        // The same two fields now hold the old and new passwords. A wrong old password is refused
        // first, then a new one that is too short.
        enter("000000", "654321")
        assertEquals("旧密码不正确！", toast())
        enter("abc123", "6543")
        assertEquals("新密码格式不正确！", toast())
        enter("abc123", "654321")
        waitToast("更新密码成功!")

        tap(setting, "退出登录")
        tap(dialog().window!!.decorView, "确定")
        // generateSequence drains every pending start request, and the last one must be
        // LoginActivity. The saved password is cleared.
        assertEquals(LoginActivity::class.java.name, generateSequence { started() }.last())
        assertEquals(null, SpUtil.password)
        // Logging back in with the changed password must land on this user's mine tab.
        mine("13912340002", "用户0002", loginAs("13912340002", "654321"))
    }
    @Test
    fun favourites() {
        val main = codeLogin("13912340003")
        BizDetailActivity.start(main, StoreBean(id = 1, name = "阳光养老院"))
        val store = next(BizDetailActivity::class.java)
        waitText(store, "日间照料")
        // Starring the store must make the mine tab show exactly 1 as a text, before the
        // favourites screen lists the store.
        click(store.findViewById<View>(R.id.tvStar))
        mine("13912340003", "用户0003", main)
        waitUntil { "1" in screenTexts(main) }
        val favourites = opens(main, "收藏", FavoriteActivity::class.java)
        waitText(favourites, "阳光养老院")
    }

    @Test
    fun feedback() {
        picture("feedback")
        val main = mine("13800000002", "李女士")
        val feedback = opens(main, "意见反馈", FeedbackActivity::class.java)
        tap(feedback, "提交")
        // With everything empty, the first complaint is about the phone, and the toast text equals
        // that field's hint.
        assertEquals(feedback.findViewById<EditText>(R.id.etPhone).hint, toast())
        feedback.findViewById<EditText>(R.id.etPhone).setText("13800000002")
        feedback.findViewById<EditText>(R.id.etContent).setText("希望增加夜间服务")
        // The list's first child opens the picture chooser. The wait is for the adapter to reach
        // two items after the gallery pick.
        click(feedback.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList).getChildAt(0))
        tap(dialog().window!!.decorView, "从相册选择")
        waitUntil { feedback.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList).adapter!!.itemCount == 2 }
        tap(feedback, "提交")
        waitUntil { feedback.isFinishing }
    }
}
