/*
 * Exercises the home tab after a password login. It covers the banners and category grid, a city
 * pick that filters the store tabs, the search dialog and its saved history, paging in a store
 * tab, and the health, device and welfare pages opened from categories. Each test polls for a
 * condition and then asserts on view texts, adapter data, SpUtil values or the URLs the shadow
 * WebViews last loaded. Tabs and the search dialog are reached through Kit helpers that look in
 * the home fragment's child fragment manager.
 */
package com.ixriren.goodshareparent.home

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.screenshot
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.util.SpUtil
import com.ixriren.goodshareparent.home.Kit.has
import com.ixriren.goodshareparent.home.Kit.pickCity
import com.ixriren.goodshareparent.home.Kit.search
import com.ixriren.goodshareparent.home.Kit.searchDialog
import com.ixriren.goodshareparent.home.Kit.tab
import com.ixriren.goodshareparent.home.Kit.tap
import com.ixriren.goodshareparent.home.i.HomeStoreAdapter
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    /**
     * Touching Kit runs its init block, which sets the HTTP and HTTPS proxy properties before any
     * picture loads.
     */
    private fun home(): MainActivity = loginAs("13800000002", "123456").also { Kit }

    /** Swipes the category pages until [name] shows, then taps it. */
    private fun <T : FragmentActivity> category(main: MainActivity, name: String, cls: Class<T>): T {
        val grid = main.findViewById<Banner<*, *>>(R.id.bannerBizItem)
        // Two pages of categories must be present before the loop looks for the name.
        waitUntil { grid.realCount == 2 }
        while (!has(grid, name)) grid.setCurrentItem(grid.currentItem + 1, false).also { waitUntil { true } }
        tap(grid, name)
        return next(cls)
    }

    @Test
    fun browseHomeBannersAndCategories() {
        val main = home()
        val banner = main.findViewById<Banner<*, *>>(R.id.banner)
        // Waits for two banner pages and a category label, so the printed texts and the screenshot
        // show a loaded home screen.
        waitUntil { banner.realCount == 2 && has(main.window.decorView, "公益福利") }
        screenTexts(main).forEach { println("  | $it") }
        screenshot(main, "home")
        // Tapping the current banner page opens a store detail, and waiting for the store name
        // there shows that the banner passed that store on.
        Kit.tapBanner(banner)
        val detail = next(BizDetailActivity::class.java)
        waitUntil { screenTexts(detail).contains("阳光养老院") }
        assertEquals(HealthActivity::class.java, category(main, "医疗健康", HealthActivity::class.java).javaClass)
        assertTrue(screenTexts(category(main, "智能设备", DeviceActivity::class.java)).contains("智能设备"))
        assertTrue(screenTexts(category(main, "公益福利", WelfareActivity::class.java)).contains("公益福利"))
        val biz = category(main, "家政服务", BizItemActivity::class.java)
        assertTrue(screenTexts(biz).contains("家政服务"))
    }

    @Test
    fun pickedCityFiltersTheStoreTabs() {
        val main = home()
        // With no city chosen, the first tab shows its retry placeholder. Stores appear only after
        // a city is picked.
        waitUntil { has(tab(main, 0), "没有数据，点击重试") }
        pickCity(main, "深圳")
        assertEquals("深圳", MyApp.instance.city)
        // Tab 0 lists both stores, while tab 2 is later asserted to list only the housekeeping
        // one, so the tab index decides which stores are shown.
        waitUntil { has(tab(main, 0), "阳光养老院") && has(tab(main, 0), "安心家政") }
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitUntil { has(tab(main, 2), "安心家政") }
        assertFalse(has(tab(main, 2), "阳光养老院"))
        tap(tab(main, 2), "安心家政")
        // The detail's subtitle confirms that the tapped row's store was the one opened.
        waitUntil { screenTexts(next(BizDetailActivity::class.java)).contains("保洁 · 月嫂 · 上门服务") }
    }

    @Test
    fun searchKeywordReachesTheTabsAndIsKept() {
        val main = home()
        pickCity(main, "深圳")
        waitUntil { has(tab(main, 0), "阳光养老院") }
        main.findViewById<View>(R.id.tvSearch).performClick()
        waitUntil { searchDialog(main) != null }
        search(searchDialog(main)!!, "家政")
        // The dialog closes and the other store leaves tab 0, which shows the keyword reached the
        // tab's query.
        waitUntil { searchDialog(main) == null && !has(tab(main, 0), "阳光养老院") }
        assertTrue(has(tab(main, 0), "安心家政"))
        // The chosen keyword is also shown on the home screen itself.
        assertTrue(screenTexts(main).contains("家政"))
        main.findViewById<View>(R.id.tvSearch).performClick()
        waitUntil { searchDialog(main) != null }
        // Reopening the dialog and tapping the keyword, now listed as a history entry, must store
        // it as the saved search.
        tap(searchDialog(main)!!, "家政")
        assertEquals("家政", SpUtil.homeSearch)
    }

    @Test
    fun searchHistoryKeepsTheTenNewest() {
        val main = home()
        // Searches 词1 to 词11, then 词5 again, then a blank word.
        for (word in (1..11).map { "词$it" } + "词5" + " ") {
            main.findViewById<View>(R.id.tvSearch).performClick()
            waitUntil { searchDialog(main) != null }
            search(searchDialog(main)!!, word)
            waitUntil { searchDialog(main) == null }
        }
        // History is newest first and capped at ten. After eleven searches it holds 词11 down to
        // 词2, with 词1 dropped. Repeating 词5 moves it to the front without adding a copy, and the
        // blank search adds nothing. Entries are joined by the literal separator split here.
        assertEquals(listOf(5, 11, 10, 9, 8, 7, 6, 4, 3, 2).map { "词$it" }, SpUtil.homeSearch!!.split("$#@&$"))
    }

    @Test
    fun storeTabPagesWithLoadMore() {
        (1..11).forEach { Kit.openStore("139000001%02d".format(it), """"name":"杭州门店$it","address":"浙江省杭州市西湖区文三路${it}号"""") }
        val main = home()
        pickCity(main, "杭州")
        // The first tab's root view is itself the RecyclerView.
        val list = tab(main, 0) as RecyclerView
        waitUntil { has(list, "杭州门店1") }
        val adapter = list.adapter as HomeStoreAdapter
        // The first page holds at most ten rows, and every row's address is in the chosen city.
        assertTrue(adapter.data.size in 1..10 && adapter.data.all { it.address!!.contains("杭州") })
        // Allows up to three scroll rounds. Each round ends once all eleven rows are in or loading
        // has stopped.
        repeat(3) {
            // BRVAH re-enables load-more 50 ms after new rows, once they fill the list; then the user scrolls down
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.scrollBy(0, list.height * 3)
            waitUntil { adapter.data.size == 11 || !adapter.loadMoreModule.isLoading }
        }
        // Compared as sets because the order across pages is not asserted.
        assertEquals((1..11).map { "杭州门店$it" }.toSet(), adapter.data.map { it.name }.toSet())
    }

    @Test
    fun healthTabsOpenThePartnerPages() {
        val health = category(home(), "医疗健康", HealthActivity::class.java)
        val urls = mutableListOf<String?>()
        // Tab i's fragment is tagged f plus its index, the tag ViewPager2's FragmentStateAdapter
        // gives by item id, so its WebView can be looked up after the tab is selected.
        for (i in 0..2) {
            health.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
            // The chain gives null until the fragment, its view and a requested URL all exist, so
            // this waits for the tab's first load.
            waitUntil { health.supportFragmentManager.findFragmentByTag("f$i")?.view?.findViewById<WebView>(R.id.x5WebView)?.let { shadowOf(it).lastLoadedUrl } != null }
            urls += shadowOf(health.supportFragmentManager.findFragmentByTag("f$i")!!.requireView().findViewById<WebView>(R.id.x5WebView)).lastLoadedUrl
        }
        assertTrue(screenTexts(health).containsAll(listOf("医疗健康", "问诊", "预约挂号", "义诊")))
        // The first tab's URL carries the logged-in phone as both partner user id and mobile, plus
        // a signature. The second wraps an encoded jump URL, and the third is a fixed URL.
        assertTrue(urls[0]!!.startsWith("https://m.haodf.com/openplatform/auth?partnerKey="))
        assertTrue(urls[0]!!.contains("&partnerUserId=13800000002&mobile=13800000002&signature="))
        assertTrue(urls[1]!!.startsWith("https://m.haodf.com/openplatform/authForJump?") && urls[1]!!.contains("&jumpUrl=https%3A%2F%2Fm.haodf.com%2Fnopen%2Fcooperation%2FguahaoHosList.html"))
        assertEquals("https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY", urls[2])
    }

    @Test
    fun devicesListTheSampleDevices() {
        val devices = category(home(), "智能设备", DeviceActivity::class.java)
        val list = devices.findViewById<RecyclerView>(R.id.rvList)
        waitUntil { has(list, "手环") }
        // The device list must hold exactly ten sample entries.
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(screenTexts(devices).containsAll(listOf("进步按摩仪", "测心率测健康")))
    }

    @Test
    fun welfareShowsItsTitle() {
        val welfare = category(home(), "公益福利", WelfareActivity::class.java)
        // The title must appear exactly once on the welfare page.
        assertEquals(listOf("公益福利"), screenTexts(welfare).filter { it == "公益福利" })
    }
}
