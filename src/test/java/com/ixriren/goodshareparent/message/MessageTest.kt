package com.ixriren.goodshareparent.message

import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.BizDetailActivity
import com.ixriren.goodshareparent.mine.MineUi.opens
import com.ixriren.goodshareparent.mine.MineUi.tab
import com.ixriren.goodshareparent.mine.MineUi.tap
import com.ixriren.goodshareparent.mine.MineUi.waitText
import jiguang.chat.activity.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessageTest {
    @Test
    fun chatOpenedFromTheConversationList() {
        val main = tab("13800000002", R.id.homeFragment, "阳光养老院")
        val store = opens(main, "阳光养老院", BizDetailActivity::class.java)
        waitText(store, "立即咨询")
        val first = opens(store, "立即咨询", ChatActivity::class.java)
        assertEquals("13800000001", first.intent.getStringExtra("targetId"))
        tab("", R.id.messageFragment, "回复我的", main)
        waitText(main, "阳光养老院")
        val chat = opens(main, "阳光养老院", ChatActivity::class.java)
        assertEquals("13800000001", chat.intent.getStringExtra("targetId"))
        assertTrue("阳光养老院" in screenTexts(main))
    }
}
