/*
 * Drives the category list end to end against the test server: log in, pick a city, page the
 * category banner until a named category shows, then open its list activity. Tests seed stores
 * through Kit, change the sort and area spinners, the keyword or the tag filter dialog, and poll
 * until the adapter's store names match an exact list. One test seeds eleven stores so that the
 * eleventh can only appear after a scroll loads a second page.
 */
package com.ixriren.goodshareparent.home

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.loginAs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.view.MySpinner
import com.ixriren.goodshareparent.home.Kit.has
import com.ixriren.goodshareparent.home.Kit.pickCity
import com.ixriren.goodshareparent.home.Kit.search
import com.ixriren.goodshareparent.home.Kit.tap
import com.ixriren.goodshareparent.home.i.HomeStoreAdapter
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BizItemTest {
    /** Home tab in [city] (after the device's location, if any, has come in), then the category [name]. */
    private fun category(city: String, name: String, located: Boolean = false): BizItemActivity {
        val main = loginAs("13800000002", "123456")
        // When located is set, this waits for the app to hold a position, so a distance sort has a
        // point to measure from. The caller grants the location permission and sets a last known
        // fix before calling.
        if (located) waitUntil { MyApp.instance.location != null }
        pickCity(main, city)
        val grid = main.findViewById<Banner<*, *>>(R.id.bannerBizItem)
        // Both pages of categories must be loaded before the loop below searches them.
        waitUntil { grid.realCount == 2 }
        // Moves forward one page at a time without animation until the name is visible, and waits
        // after each move so the new page lays out before the next check.
        while (!has(grid, name)) grid.setCurrentItem(grid.currentItem + 1, false).also { waitUntil { true } }
        tap(grid, name)
        return next(BizItemActivity::class.java)
    }

    /**
     * Reads names from the adapter's data rather than from views, so rows that are scrolled off
     * screen still count.
     */
    private fun names(biz: BizItemActivity) = (biz.findViewById<RecyclerView>(R.id.rvList).adapter as HomeStoreAdapter).data.map { it.name }

    private fun choose(biz: BizItemActivity, spinner: Int, text: String) {
        // Expanding the spinner creates and fills its list view. The row chosen is the first whose
        // toString equals text, and first throws when no row matches.
        val list = biz.findViewById<MySpinner>(spinner).apply { expand() }.listView
        val pos = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // A click with a null view still calls the list's item click listener with this position
        // and id, as a user's tap would.
        list.performItemClick(null, pos, pos.toLong())
    }

    @Test
    fun categoryListFollowsSortAreaAndKeyword() {
        Kit.futian()
        Kit.openStore("13900000301", """"name":"南山便民服务站","address":"广东省深圳市南山区海岸路3号","location":{"lat":22.52,"lng":113.93}""")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Places the device at latitude 22.52, longitude 113.931, about 0.001 degrees from the
        // Nanshan store. Nearest-first must therefore put that store ahead of the Futian store
        // seeded by futian().
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.52; longitude = 113.931; time = 1 })
        val biz = category("深圳", "生活服务", located = true)
        // The default order has Futian first, so the flip after choosing the nearest sort shows
        // that the device position was used.
        waitUntil { names(biz) == listOf("福田颐养中心", "南山便民服务站") }
        choose(biz, R.id.spSort, "离我最近")
        waitUntil { names(biz) == listOf("南山便民服务站", "福田颐养中心") }
        choose(biz, R.id.spCity, "福田区")
        waitUntil { names(biz) == listOf("福田颐养中心") }
        // Resets the area to the whole city, so the keyword alone decides the final result.
        choose(biz, R.id.spCity, "全城")
        search(biz.window.decorView, "便民")
        waitUntil { names(biz) == listOf("南山便民服务站") }
    }

    @Test
    fun tagFilterNarrowsTheList() {
        val biz = category("深圳", "家政服务")
        waitUntil { names(biz) == listOf("安心家政") }
        // Each pass opens a fresh filter dialog, taps one tag and confirms. One tag expects an
        // empty list and the other expects the single housekeeping store, which shows the list is
        // filtered and not just reloaded.
        for ((tag, shown) in listOf("育儿嫂" to emptyList(), "月嫂" to listOf("安心家政"))) {
            tap(biz.window.decorView, "筛选")
            waitUntil { dialogs(biz).isNotEmpty() }
            val filter = dialogs(biz).single().requireView()
            tap(filter, tag)
            tap(filter, "确定")
            // Waits for the dialog to close as well as for the list to match, so the next pass
            // finds no leftover dialog.
            waitUntil { dialogs(biz).isEmpty() && names(biz) == shown }
        }
    }

    @Test
    fun categoryListPagesWithLoadMore() {
        (1..11).forEach { Kit.openStore("139000001%02d".format(it), """"name":"杭州门店$it","address":"浙江省杭州市西湖区文三路${it}号"""") }
        val biz = category("杭州", "生活服务")
        val list = biz.findViewById<RecyclerView>(R.id.rvList)
        // The first page holds ten of the eleven stores, so an eleventh name can only come from
        // load more.
        waitUntil { names(biz).size == 10 }
        // Advances the main looper clock 100 ms, so load more is enabled again before the scroll
        // reaches the end of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.scrollBy(0, list.height * 3)
        waitUntil { names(biz).size == 11 }
        // Compared as sets because the order across pages is not asserted.
        assertEquals((1..11).map { "杭州门店$it" }.toSet(), names(biz).toSet())
    }
}
