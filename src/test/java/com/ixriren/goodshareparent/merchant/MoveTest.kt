/*
 * Drives 活动管理 for merchant 13800000001: who joined a seeded move, and the whole life of a new
 * move. The moves helper opens the screen from Mine, picks a tab and waits for a text, and each
 * test reopens it after a change so the lists reload. The second test walks MoveAddActivity
 * through its validation toasts in order and submits. It then rejects the move through server,
 * amends it in EditMoveActivity, checks the server's copy through call and finally cancels it.
 * Customers and reviewers act straight against the server.
 */
package com.ixriren.goodshareparent.merchant

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.viewpager2.widget.ViewPager2
import com.contrarywind.view.WheelView
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.server
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.merchant.MerchantUi.call
import com.ixriren.goodshareparent.merchant.MerchantUi.customer
import com.ixriren.goodshareparent.merchant.MerchantUi.dialog
import com.ixriren.goodshareparent.merchant.MerchantUi.find
import com.ixriren.goodshareparent.merchant.MerchantUi.forResult
import com.ixriren.goodshareparent.merchant.MerchantUi.mine
import com.ixriren.goodshareparent.merchant.MerchantUi.opens
import com.ixriren.goodshareparent.merchant.MerchantUi.picture
import com.ixriren.goodshareparent.merchant.MerchantUi.row
import com.ixriren.goodshareparent.merchant.MerchantUi.selectTab
import com.ixriren.goodshareparent.merchant.MerchantUi.tap
import com.ixriren.goodshareparent.merchant.MerchantUi.toast
import com.ixriren.goodshareparent.merchant.MerchantUi.waitText
import com.ixriren.goodshareparent.mine.move.EditMoveActivity
import com.ixriren.goodshareparent.mine.move.MoveAddActivity
import com.ixriren.goodshareparent.mine.move.MoveLableActivity
import com.ixriren.goodshareparent.mine.move.MoveManageActivity
import com.ixriren.goodshareparent.move.ClockInActivity
import jiguang.chat.activity.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MoveTest {
    /** 活动管理 opened from Mine, on the tab at [tab]. */
    private fun moves(main: MainActivity, tab: Int, shown: String) =
        opens(main, "活动管理", MoveManageActivity::class.java).also { selectTab(it, tab); waitText(it, shown) }

    @Test
    fun participantsOfAnApprovedMove() {
        // A new customer joins move 1 through the server, so the merchant sees a participant
        // without any customer UI.
        val (token, uid) = customer("13900000603")
        call("api/app/joinActivity", token, """{"user_id":$uid,"aid":1}""")
        val going = moves(mine("13800000001"), 1, "社区健步走")
        // Tab 1 offers no 取消 for 社区健步走.
        assertFalse("取消" in screenTexts(going))
        val move = opens(going, "社区健步走", ClockInActivity::class.java)
        selectTab(move, 1)
        // The second tab of the move lists its participants, where the new customer shows as
        // 用户0603.
        waitText(move, "用户0603")
        val chat = opens(move, "用户0603", ChatActivity::class.java)
        // Tapping the participant opens a chat addressed by the customer's phone and titled with
        // the shown name.
        assertEquals("13900000603", chat.intent.getStringExtra("targetId"))
        assertEquals("用户0603", chat.intent.getStringExtra("conv_title"))
    }

    @Test
    fun aMoveIsCreatedSentBackEditedAndCancelled() {
        val main = mine("13800000001")
        val add = opens(moves(main, 0, "发布活动"), "发布活动", MoveAddActivity::class.java)
        // The form checks its fields one at a time: each toast below is the first problem left
        // after the previous change.
        tap(add, "提交审核")
        assertEquals("请输入活动名称", toast())
        add.findViewById<EditText>(R.id.etMoveName).setText("太极拳晨练")
        add.findViewById<RadioButton>(R.id.rbPrice).isChecked = true
        // With rbPrice checked, a lone dot counts as no amount at all.
        add.findViewById<EditText>(R.id.etPrice).setText(".")
        tap(add, "提交审核")
        assertEquals("请输入收费金额", toast())
        add.findViewById<EditText>(R.id.etPrice).setText("20")
        add.findViewById<RadioButton>(R.id.rbLimit).isChecked = true
        // An eleven-digit limit is refused as too many people.
        add.findViewById<EditText>(R.id.etLimit).setText("12345678901")
        tap(add, "提交审核")
        assertEquals("活动人数太多", toast())
        add.findViewById<EditText>(R.id.etLimit).setText("30")
        // Confirming both pickers at their defaults gives an end the form rejects as earlier than
        // the start.
        add.findViewById<View>(R.id.layStartTime).performClick()
        tap(dialog(), "确定")
        add.findViewById<View>(R.id.layEndTime).performClick()
        tap(dialog(), "确定")
        tap(add, "提交审核")
        assertEquals("结束时间不能早于开始时间", toast())
        add.findViewById<View>(R.id.layEndTime).performClick()
        // The first visible WheelView of the end picker is moved on by one item, which makes the
        // end later than the start and lets that check pass.
        find(dialog(), WheelView::class.java).let { year -> year.currentItem = year.currentItem + 1 }
        tap(dialog(), "确定")
        tap(add, "提交审核")
        assertEquals("请选择活动标签", toast())
        forResult(add, { add.findViewById<View>(R.id.rlLable).performClick() }, MoveLableActivity::class.java) { tap(it, "公益") }
        // Page 1 of the pager holds the task list; idle lets the page change finish before its
        // buttons are tapped.
        add.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        MerchantUi.idle()
        tap(add, "添加任务")
        tap(add, "添加任务")
        tap(add, "添加任务")
        // Of three added tasks, the row showing 03 is deleted after confirming, and the row
        // showing 02 is renamed through the dialog holding etTaskName.
        tap(row(add.window.decorView, "03"), "删除")
        tap(dialog(), "删除")
        tap(row(add.window.decorView, "02"), "修改")
        dialog(R.id.etTaskName).findViewById<EditText>(R.id.etTaskName).setText("打一套二十四式")
        tap(dialog(R.id.etTaskName), "确定")
        // Only the first task's text and the renamed second task remain, in that order, so the
        // deleted third left no row.
        assertEquals(listOf("前往签到处签到", "打一套二十四式"), screenTexts(add).filter { it == "前往签到处签到" || it == "打一套二十四式" })
        tap(add, "提交审核")
        waitUntil { add.isFinishing }

        val review = moves(main, 3, "太极拳晨练")
        assertTrue(screenTexts(review).containsAll(listOf("审核中", "取消")))
        // The new move's id is looked up by name in the server's list, so the server can reject it
        // below.
        val id = call("api/app/getMoves?phone=13800000001", MerchantUi.token("13800000001"))["result"].asJsonObject["list"]
            .asJsonArray.map { it.asJsonObject }.first { it["activity_name"].asString == "太极拳晨练" }["id"].asLong
        server.rejectMove(id, "请补充活动介绍")
        val rejected = moves(main, 3, "已驳回")
        val edit = opens(rejected, "编辑", EditMoveActivity::class.java)
        assertTrue(screenTexts(edit).containsAll(listOf("驳回理由: 请补充活动介绍", "太极拳晨练", "公益")))
        edit.findViewById<EditText>(R.id.etMoveName).setText("太极拳晨练（周末）")
        // The picture must exist in the pictures folder before 从相册选择 is tapped, since the selector
        // picks from there.
        picture("cover")
        tap(edit, "上传封面")
        tap(dialog(), "从相册选择")
        forResult(edit, { edit.findViewById<View>(R.id.rlLable).performClick() }, MoveLableActivity::class.java) { tap(it, "竞技") }
        tap(edit, "确定")
        waitUntil { edit.isFinishing }
        // The server's copy has the new tag and a cover uploaded to the test server.
        val moved = call("api/app/getActivityById?id=$id", MerchantUi.token("13800000001"))["result"].asJsonObject
        assertEquals("竞技", moved["activity_tag"].asString)
        assertTrue(moved["cover_pic"].asString.startsWith(server.url()))

        val resent = moves(main, 3, "太极拳晨练（周末）")
        assertTrue("审核中" in screenTexts(resent))
        // Cancelling needs a confirmation; the row leaves the list once the 活动已取消 toast has shown.
        tap(resent, "取消")
        tap(dialog(), "确定")
        waitUntil { toast() == "活动已取消" }
        waitUntil { "太极拳晨练（周末）" !in screenTexts(resent) }
    }
}
