/*
 * Reaches a store's detail screen the way a user would: log in, pick a city, search the store's
 * name and tap its row. It then checks what the detail and service screens show and offer. Stores
 * come from the server's seed data or are created through Kit, most often the Futian store with
 * its photos, coupon and comments. Actions that leave the app are checked through the next intent
 * recorded by the application shadow rather than by running them, and favourites are checked both
 * on the star drawable and on the server.
 */
package com.ixriren.goodshareparent.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.texts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity
import com.ixriren.goodshareparent.home.Kit.call
import com.ixriren.goodshareparent.home.Kit.has
import com.ixriren.goodshareparent.home.Kit.pickCity
import com.ixriren.goodshareparent.home.Kit.search
import com.ixriren.goodshareparent.home.Kit.searchDialog
import com.ixriren.goodshareparent.home.Kit.tab
import com.ixriren.goodshareparent.home.Kit.tap
import com.ixriren.goodshareparent.mine.order.OrderActivity
import jiguang.chat.activity.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StoreDetailTest {
    /** From the home tab: city 深圳, search the store's name. */
    private fun found(name: String): MainActivity {
        val main = loginAs("13800000002", "123456")
        pickCity(main, "深圳")
        main.findViewById<View>(R.id.tvSearch).performClick()
        waitUntil { searchDialog(main) != null }
        search(searchDialog(main)!!, name)
        return main
    }

    /** Taps the found store's row. */
    private fun open(name: String): BizDetailActivity {
        // found returns the main activity after the search, and its first tab then holds the
        // matching row.
        tap(tab(found(name), 0), name)
        // Waits for the store name on the detail screen, so its data has loaded before the caller
        // reads it.
        return next(BizDetailActivity::class.java).also { d -> waitUntil { has(d.window.decorView, name) } }
    }

    /**
     * Each call consumes the oldest recorded intent, so calls must follow the order in which the
     * actions were taken.
     */
    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun detailShowsTheStoreAndOffersItsActions() {
        Kit.futian()
        val detail = open("福田颐养中心")
        // futian() seeds one coupon, so the count reads 1张 once the coupon data has arrived.
        waitUntil { detail.findViewById<android.widget.TextView>(R.id.tvCouponCount).text == "1张" }
        assertTrue(screenTexts(detail).containsAll(listOf("日托 · 上门", "服务项目", "基本信息", "机构详细", "评论")))
        Kit.tapBanner(detail.findViewById(R.id.banner))
        // The banner tap must start the photo viewer with both seeded photo URLs.
        started().let { assertEquals(PhotoShowActivity::class.java.name, it.component!!.className); assertEquals(2, it.getStringArrayListExtra("ARG_DATA")!!.size) }
        tap(detail.window.decorView, "拨打电话")
        // Dialing is checked as an ACTION_DIAL intent carrying the store's phone, so nothing is
        // dialed.
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:0755-88880000", it.dataString) }
        tap(detail.window.decorView, "立即咨询")
        // The chat screen is aimed at the store owner's account, which is the phone number the
        // store was opened with.
        started().let { assertEquals(ChatActivity::class.java.name, it.component!!.className); assertEquals("13900000201", it.getStringExtra("targetId")) }
        detail.findViewById<View>(R.id.tvShare).performClick()
        waitUntil { dialogs(detail).isNotEmpty() }
        // Dismisses the share dialog so that later dialog lookups start empty.
        dialogs(detail).single().dismiss()
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        // Tab 2's WebView gets the store's HTML through loadData and not through a URL, so the
        // wait checks lastLoadData.
        waitUntil { detail.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<WebView>(R.id.x5WebView)?.let { shadowOf(it).lastLoadData } != null }
        assertEquals("<p>颐养中心简介</p>", shadowOf(detail.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<WebView>(R.id.x5WebView)).lastLoadData.data)
    }

    /** A store of type 5 (法律服务) shows no details: its row has no score or sales. */
    @Test
    fun aLegalServiceIsListedWithoutScoreOrSales() {
        Kit.openStore("13900000203", """"name":"福田律师事务所","address":"广东省深圳市福田区金田路3号","phone":"0755-88880003"""", 5)
        val list = tab(found("福田律师事务所"), 0)
        waitUntil { has(list, "福田律师事务所") }
        assertFalse(texts(list).any { it.startsWith("销量：") || it.endsWith("分") })
    }

    @Test
    fun starFavouritesAndUnfavouritesTheStore() {
        Kit.futian()
        val detail = open("福田颐养中心")
        val star = detail.findViewById<ImageView>(R.id.tvStar)
        // The star counts as set when its drawable was created from ic_star.
        val starred = { shadowOf(star.drawable).createdFromResId == R.drawable.ic_star }
        // Waits for the detail to finish loading before the star's first state is read.
        waitUntil { detail.findViewById<android.widget.TextView>(R.id.tvCouponCount).text.endsWith("张") }
        assertFalse(starred())
        star.performClick()
        waitUntil { starred() }
        // Also checks the server: the user's favourites must hold exactly one entry for the Futian
        // store. futian() is called again only to get the id of the existing store.
        assertEquals(1, call("api/favorite/getFavorite?uid=2&type=0", Kit.signIn("13800000002").second)["result"].asJsonArray.count { it.asJsonObject["fkId"].asString == Kit.futian().toString() })
        star.performClick()
        waitUntil { !starred() }
    }

    @Test
    fun aServiceOpensItsDetailAndBuyLeadsToTheOrder() {
        val detail = open("阳光养老院")
        // The first tab of the detail holds the store's service rows.
        tap(detail.supportFragmentManager.findFragmentByTag("f0")!!.requireView(), "日间照料")
        val service = next(ServiceDetailActivity::class.java)
        waitUntil { screenTexts(service).containsAll(listOf("阳光养老院", "日间照料", "含午餐与午休", "¥120.00", "服务详情", "购买须知", "评价")) && screenTexts(service).any { it.startsWith("销量：") } }
        tap(service.window.decorView, "立即购买")
        // The order screen must receive the tapped service as a parcelable under ARG_DATA.
        assertEquals("日间照料", next(OrderActivity::class.java).intent.getParcelableExtra<com.ixriren.goodshareparent.common.bean.ServiceBean>("ARG_DATA")!!.name)
    }

    @Test
    fun reserveOpensItsDialog() {
        val detail = open("阳光养老院")
        tap(detail.window.decorView, "立即预约")
        waitUntil { dialogs(detail).isNotEmpty() }
        // Tapping the dialog's own reserve button must leave the dialog showing.
        tap(dialogs(detail).single().requireView(), "立即预约")
        assertTrue(dialogs(detail).single().isVisible)
    }

    @Test
    fun commentsTabShowsTheApprovedComments() {
        Kit.futian()
        val detail = open("福田颐养中心")
        detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(3)!!.select()
        val comments = { detail.supportFragmentManager.findFragmentByTag("f3")?.view }
        waitUntil { comments()?.let { has(it, "照护很细心") } == true }
        // Two approved comments scored 5 and 4 give (5 + 4) / 2 = 4.5. The unapproved third
        // comment is neither counted nor shown.
        assertTrue(screenTexts(detail).containsAll(listOf("全部评价 (2)", "4.5", "用户评价(2)", "环境不错", "发表评论")))
        assertFalse(has(comments()!!, "尚未审核"))
    }
}
