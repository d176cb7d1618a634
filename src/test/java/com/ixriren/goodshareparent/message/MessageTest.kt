/*
 * Checks that a user reaches the same merchant chat from two places: the 立即咨询 button on a store
 * page and the first row of the conversation list on the message tab. Both must open ChatActivity
 * with the same targetId extra.
 */
package com.ixriren.goodshareparent.message

import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.common.bean.StoreBean
import android.widget.ListView
import com.ixriren.goodshareparent.AppTest.texts
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.mine.MineUi.find
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.BizDetailActivity
import com.ixriren.goodshareparent.mine.MineUi.opens
import com.ixriren.goodshareparent.mine.MineUi.tab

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
        val main = loginAs("13800000002", "123456")
        // The store page is started directly with store id 1. The wait for a text containing its
        // address means its details have loaded before 立即咨询 is tapped.
        BizDetailActivity.start(main, StoreBean(id = 1, name = "阳光养老院"))
        val store = next(BizDetailActivity::class.java)
        waitUntil { screenTexts(store).any { "科技路1号" in it } }
        val first = opens(store, "立即咨询", ChatActivity::class.java)
        // The chat target is the merchant account's phone number, carried as the targetId extra.
        assertEquals("13800000001", first.intent.getStringExtra("targetId"))
        // The phone is empty because main is passed, so tab's default login never runs.
        tab("", R.id.messageFragment, "回复我的", main)
        waitText(main, "阳光养老院")
        // find returns the first visible ListView in depth order. The list's item 0 must be the
        // store's name.
        val list = find(main.window.decorView) { it is ListView } as ListView
        assertEquals("阳光养老院", list.getItemAtPosition(0))
        // performItemClick calls the list's item listener as a tap on row 0 would.
        list.performItemClick(list.getChildAt(0), 0, 0)
        val chat = next(ChatActivity::class.java)
        assertEquals("13800000001", chat.intent.getStringExtra("targetId"))
        assertTrue("13800000001" in texts(chat.window.decorView))
    }
}
