/*
 * Robolectric tests drive the moves part of the app on a 360×640 dp xhdpi screen. Each test signs
 * in through AppTest.loginAs or codeLogin, opens the moves tab with moveTab, and then steps
 * through the list filters, a move's detail, joining and paying, check-ins, likes, comments or
 * sharing. The helpers act on what the user sees: tap and chooseOption find views by their text,
 * next picks up the activity a click opens, and has, waitUntil and waitToast poll screen texts and
 * the latest toast until a step's result shows. Two tests sign in as two users in turn, so the
 * second user sees what the first one posted.
 */
package com.ixriren.goodshareparent.move

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.jaredrummler.materialspinner.MaterialSpinner
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.Kit.find
import com.ixriren.goodshareparent.mine.MineUi.codeLogin
import com.ixriren.goodshareparent.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoveTest {
    // the waits allow for a busy machine
    private fun waitUntil(cond: () -> Boolean) = AppTest.waitUntil(30, cond)

    private fun <T : android.app.Activity> next(cls: Class<T>) = AppTest.next(cls, 30)

    /**
     * Returns the same activity after selecting the moves item of the bottom bar and moving the
     * pager to page 1. The pager is looked up only once 进行中 is on screen, so the fragment that
     * holds it is already shown.
     */
    private fun moveTab(main: MainActivity): MainActivity = main.also {
        it.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.moveFragment
        waitUntil { "进行中" in screenTexts(it) }
        it.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
    }

    /**
     * Matches substrings of each on-screen text, so "¥20.0" or "打卡动态(" is found inside a longer
     * label.
     */
    private fun has(activity: FragmentActivity, text: String) = screenTexts(activity).any { text in it }

    /** Taps the nearest view at or above the text that listens for clicks. */
    private fun tap(root: View, text: String) {
        var v = find(root, text) ?: throw AssertionError("no \"$text\" in ${AppTest.texts(root)}")
        // Climbs from the matched view through its parents until one has a click listener,
        // stopping at the top view, whose parent is not a View. For a label inside a clickable
        // row, the row gets the click. If no view listens, performClick on the top view returns
        // false and the assertion fails.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        assertTrue(v.performClick())
        waitUntil { true }
    }

    /**
     * Searches only the activity's own window; dialogs have their own windows, which chooseOption
     * searches instead.
     */
    private fun tap(activity: FragmentActivity, text: String) = tap(activity.window.decorView, text)

    private fun pick(main: MainActivity, spinner: Int, position: Int) {
        val sp = main.findViewById<MaterialSpinner>(spinner)
        sp.performClick()
        sp.expand()
        // the drop-down leaves out the selected item
        val row = if (position > sp.selectedIndex) position - 1 else position
        // With selectedIndex 0, position 2 becomes row 1. With selectedIndex 3, position 1 stays
        // row 1. The row index is also passed as the row id, and no row view is given.
        sp.listView.performItemClick(null, row, row.toLong())
    }

    /**
     * Waits for the name in the list, taps it, and returns the ClockInActivity that opens, once
     * that activity also shows the name.
     */
    private fun openMove(main: MainActivity, name: String): ClockInActivity {
        waitUntil { has(main, name) }
        tap(main, name)
        return next(ClockInActivity::class.java).also { waitUntil { has(it, name) } }
    }

    /**
     * Passes only when the most recent toast's text equals the given text exactly.
     */
    private fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

    private fun chooseOption(activity: FragmentActivity, text: String) {
        waitUntil { dialogs(activity).isNotEmpty() }
        // Uses the newest dialog fragment, so when one dialog opens over another, the top one is
        // tapped. requireDialog throws if that fragment holds no dialog.
        tap(dialogs(activity).last().requireDialog().window!!.decorView, text)
    }

    /** Adds the newest picture of the pictures folder (a fresh one written here) through the add slot. */
    private fun addPhoto(activity: FragmentActivity) {
        // mkdirs creates the folder when it is missing, so the file write below does not fail for
        // lack of it.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).also { it.mkdirs() }
        // Writes a 40 by 40 bitmap with all pixels zero as a PNG; the quality value has no effect
        // for PNG.
        java.io.File(dir, "move.png").outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val grid = activity.findViewById<RecyclerView>(R.id.rvList)
        grid.getChildAt(grid.childCount - 1).performClick()
        waitUntil { dialogs(activity).isNotEmpty() }
        chooseOption(activity, "从相册选择")
        // A count of two means one photo beside the add slot. This holds only when the grid
        // started with the add slot alone.
        waitUntil { grid.adapter!!.itemCount == 2 }
    }

    /** Taps the like of the row that shows the text. */
    private fun like(activity: FragmentActivity, text: String) =
        assertTrue((find(activity.window.decorView, text)!!.parent as View).findViewById<View>(R.id.tvAddLike).performClick())

    @Test
    fun listsMovesByTabAndFilters() {
        val main = moveTab(AppTest.loginAs("13800000002", "123456"))
        waitUntil { has(main, "社区健步走") && has(main, "亲子烘焙课") }
        assertTrue(has(main, "活动正在进行中") && has(main, "¥20.0"))
        println("move tab: " + AppTest.screenshot(main, "move-list"))
        // The pay filter at position 2 is expected to drop 亲子烘焙课, the move that needs payment in
        // paysForAPaidMoveBeforeJoining, and to keep 社区健步走.
        pick(main, R.id.spPay, 2)
        waitUntil { !has(main, "亲子烘焙课") && has(main, "社区健步走") }
        pick(main, R.id.spLable, 1)
        waitUntil { !has(main, "社区健步走") }
        pick(main, R.id.spLable, 3)
        waitUntil { has(main, "社区健步走") }
        pick(main, R.id.spCity, 1)
        waitUntil { !has(main, "社区健步走") }
        // The city is reset to 0. Pay 2 and label 3 kept 社区健步走 on page 1, so its absence on page 0
        // comes from the page alone.
        pick(main, R.id.spCity, 0)
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
        waitUntil { !has(main, "社区健步走") }
    }

    @Test
    fun showsAMoveAndJoinsAFreeOne() {
        val main = moveTab(codeLogin("13900000101"))
        val detail = openMove(main, "社区健步走")
        // Any one of the three detail texts is enough to show that the details have loaded.
        waitUntil { has(detail, "每天走一走") || has(detail, "户外/运动") || has(detail, "广东省深圳市南山区深圳湾公园") }
        assertTrue(screenTexts(detail).containsAll(listOf("介绍", "评论", "立即参加")))
        AppTest.click(detail, R.id.btnJoin)
        waitUntil { has(detail, "已参加") }
        // Page 2 is expected to list the move just joined, but not 亲子烘焙课, which this user did not
        // join.
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        waitUntil { has(main, "社区健步走") && !has(main, "亲子烘焙课") }
    }

    @Test
    fun paysForAPaidMoveBeforeJoining() {
        val detail = openMove(moveTab(codeLogin("13900000102")), "亲子烘焙课")
        AppTest.click(detail, R.id.btnJoin)
        waitUntil { dialogs(detail).isNotEmpty() }
        // The WeChat attempt ends in 支付未完成 and the Alipay attempt in 用户取消; neither one joins.
        chooseOption(detail, "微信")
        waitToast("支付未完成")
        AppTest.click(detail, R.id.btnJoin)
        chooseOption(detail, "支付宝")
        waitToast("用户取消")
        assertFalse(has(detail, "已参加"))
        // With "9000" set through PayTask.setNextResultForTest, the third attempt is expected to
        // end joined.
        PayTask.setNextResultForTest("9000")
        AppTest.click(detail, R.id.btnJoin)
        chooseOption(detail, "支付宝")
        waitUntil { has(detail, "已参加") }
        // the move's task asks for a photo
        AppTest.click(detail, R.id.btnJoin)
        val progress = next(AlreadyClockInActivity::class.java)
        waitUntil { has(progress, "上传作品照片") }
        AppTest.click(progress, R.id.btnClockInNow)
        val now = next(NowClockInActivity::class.java)
        now.findViewById<EditText>(R.id.etRecord).setText("蛋糕做好了")
        tap(now, "提交")
        // Without a picture, the submit is refused with a toast and the screen stays open, even
        // though text was entered.
        waitToast("至少上传1张图片")
        assertFalse(now.isFinishing)
    }

    @Test
    fun clocksInAndFollowsProgressAndRanking() {
        val detail = openMove(moveTab(codeLogin("13900000103")), "社区健步走")
        AppTest.click(detail, R.id.btnJoin)
        waitUntil { has(detail, "已参加") }
        AppTest.click(detail, R.id.btnJoin)
        val progress = next(AlreadyClockInActivity::class.java)
        waitUntil { has(progress, "前往签到处签到") && has(progress, "全部（2）") }
        AppTest.click(progress, R.id.btnClockInNow)
        val now = next(NowClockInActivity::class.java)
        // An empty record is refused first. After text and a photo are added, the submit closes
        // the screen.
        tap(now, "提交")
        waitToast("请输入打卡内容")
        now.findViewById<EditText>(R.id.etRecord).setText("已到签到处")
        addPhoto(now)
        tap(now, "提交")
        waitUntil { now.isFinishing }
        // A second click on btnJoin of a joined move opens the progress screen again, now with the
        // new record.
        AppTest.click(detail, R.id.btnJoin)
        val again = next(AlreadyClockInActivity::class.java)
        waitUntil { has(again, "完成5公里健步走") && has(again, "已到签到处") }
        assertTrue(has(again, "打卡动态(") )
        tap(again, "查看全部任务")
        val tasks = next(CurrentTaskActivity::class.java)
        waitUntil { has(tasks, "闯关进度1/2") }
        // The ranking is opened from the earlier progress screen; tap still reaches its views
        // while the task list is on top.
        tap(again, "排行榜")
        val rank = next(TopListActivity::class.java)
        waitUntil { has(rank, "总人数：") && has(rank, "关") }
        assertTrue(screenTexts(rank).containsAll(listOf("闯关", "点赞")))
    }

    @Test
    fun likesAnotherUsersCheckInOnce() {
        // The first user checks in with 签到 104. The second user has no record: they like that
        // check-in twice, and the return ends the test inside the loop. So the check-in steps
        // below run only for the first user.
        for ((phone, record) in listOf("13900000104" to "签到 104", "13900000106" to null)) {
            val detail = openMove(moveTab(codeLogin(phone)), "社区健步走")
            AppTest.click(detail, R.id.btnJoin)
            waitUntil { has(detail, "已参加") }
            AppTest.click(detail, R.id.btnJoin)
            val list = next(AlreadyClockInActivity::class.java)
            waitUntil { has(list, "前往签到处签到") }
            if (record == null) {
                waitUntil { has(list, "签到 104") }
                like(list, "签到 104")
                waitToast("点赞成功")
                ShadowToast.reset()
                like(list, "签到 104")
                // A second like of the same check-in is expected to give 已点赞 instead of 点赞成功.
                waitToast("已点赞")
                return
            }
            AppTest.click(list, R.id.btnClockInNow)
            val now = next(NowClockInActivity::class.java)
            now.findViewById<EditText>(R.id.etRecord).setText(record)
            tap(now, "提交")
            waitUntil { now.isFinishing }
        }
    }

    @Test
    fun ownerWritesACommentWithAPhotoOthersLikeAndSortIt() {
        val owner = openMove(moveTab(AppTest.loginAs("13800000001", "123456")), "社区健步走")
        waitUntil { has(owner, "发表评论") }
        // For the owner, btnJoin is expected to open SendCommentActivity.
        AppTest.click(owner, R.id.btnJoin)
        val send = next(SendCommentActivity::class.java)
        tap(send, "发表")
        waitToast("请输入评论内容")
        send.findViewById<EditText>(R.id.etRecord).setText("欢迎大家来走")
        addPhoto(send)
        tap(send, "发表")
        waitUntil { send.isFinishing }

        val detail = openMove(moveTab(codeLogin("13900000105")), "社区健步走")
        // Tab 1 holds the comments, where the owner's comment must appear for the second user.
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitUntil { has(detail, "欢迎大家来走") && has(detail, "全部评价 (") }
        like(detail, "欢迎大家来走")
        waitToast("点赞成功")
        ShadowToast.reset()
        like(detail, "欢迎大家来走")
        // A repeated like on a comment gives 您已点过赞, a different text from the check-in list's 已点赞.
        waitToast("您已点过赞")
        // Switching the sort between zanRb and timeRb checks only that the comment stays listed
        // under each order.
        detail.findViewById<RadioButton>(R.id.zanRb).isChecked = true
        waitUntil { has(detail, "欢迎大家来走") }
        detail.findViewById<RadioButton>(R.id.timeRb).isChecked = true
        waitUntil { has(detail, "欢迎大家来走") }
    }

    @Test
    fun sharesAMove() {
        val detail = openMove(moveTab(AppTest.loginAs("13800000002", "123456")), "社区健步走")
        tap(detail, "分享")
        waitUntil { dialogs(detail).isNotEmpty() }
        // The share dialog must hold exactly these two texts, in this order.
        assertEquals(listOf("微信", "朋友圈"), AppTest.texts(dialogs(detail).last().requireDialog().window!!.decorView))
        chooseOption(detail, "微信")
        waitToast("分享失败：未安装微信客户端")
    }
}
