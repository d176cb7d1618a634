/*
 * Test helpers shared by the home tests. They find views by visible text with a depth-first walk
 * and tap the clickable ancestor of a text. They also reach the home fragment, its tabs and its
 * search dialog, pick a city from the city dialog and tap the current banner page. Other helpers
 * call the test server's HTTP API directly with POST requests, so tests can sign users in by SMS
 * code and seed approved stores, coupons and comments before the UI loads them. Most UI helpers
 * end with a waitUntil call.
 */
package com.ixriren.goodshareparent.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.youth.banner.Banner
import java.net.HttpURLConnection
import java.net.URL

/** Views found by their text, the way a user finds them; taps on list rows; the server's back door. */
internal object Kit {
    /**
     * Runs once, the first time Kit is used. Java's default proxy exceptions cover localhost, so
     * calls to the local test server still go direct.
     */
    init {
        // The code's sample device pictures are on public hosts: nothing but localhost is reached.
        for (p in listOf("http", "https")) {
            System.setProperty("$p.proxyHost", "127.0.0.1")
            System.setProperty("$p.proxyPort", "9")
        }
    }

    /**
     * Depth-first, this returns the first visible TextView whose whole text equals text. A view
     * that is not visible hides its whole subtree, and EditText and Button match too because they
     * are TextView subclasses.
     */
    fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    fun has(root: View, text: String) = find(root, text) != null

    /** Taps the list row (or the view itself) that shows [text]. */
    fun tap(root: View, text: String) {
        waitUntil { has(root, text) }
        var v = find(root, text)!!
        // Climbs from the matched text to the nearest view that is a RecyclerView row or has a
        // click listener, stopping at the root, so the click lands where the listener is.
        while (v.parent !is RecyclerView && !v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        waitUntil { true }
    }

    /**
     * The home fragment is a child of the navigation host fragment, and single() throws if none or
     * more than one is attached.
     */
    fun home(main: MainActivity): HomeFragment =
        main.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The search dialog the home tab shows (in the tab's own fragment manager). */
    fun searchDialog(main: MainActivity): View? =
        home(main).childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }?.view

    /**
     * Finds the tab by its f-index tag. requireView throws if that tab has no view yet, so callers
     * select the tab first.
     */
    fun tab(main: MainActivity, index: Int): View = home(main).childFragmentManager.findFragmentByTag("f$index")!!.requireView()

    fun pickCity(main: MainActivity, city: String) {
        main.findViewById<View>(R.id.tvLoc).performClick()
        waitUntil { dialogs(main).isNotEmpty() }
        // The city dialog's root must hold exactly one ListView among its direct children, and the
        // city is matched by equality with the adapter item.
        val list = dialogs(main).single().requireView() as ViewGroup
        val lv = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ListView>().single()
        val pos = (0 until lv.adapter.count).first { lv.adapter.getItem(it) == city }
        lv.performItemClick(null, pos, pos.toLong())
        // Returns only once the city dialog has closed.
        waitUntil { dialogs(main).isEmpty() }
    }

    fun search(root: View, text: String) {
        root.findViewById<EditText>(R.id.etSearchText).setText(text)
        root.findViewById<View>(R.id.btnSearch).performClick()
        waitUntil { true }
    }

    /** Taps the banner's current page. */
    fun tapBanner(banner: Banner<*, *>) {
        val rv = banner.viewPager2.getChildAt(0) as RecyclerView
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. The current page's
        // holder may not be bound yet, so this waits for it.
        waitUntil { rv.findViewHolderForAdapterPosition(banner.viewPager2.currentItem) != null }
        rv.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView.performClick()
    }

    fun call(path: String, token: String? = null, body: String? = null): JsonObject {
        // Picks the separator for the token. For example, path a?b=1 with token t gives
        // a?b=1&access_token=t, and path a gives a?access_token=t.
        val sep = if ('?' in path) "&" else "?"
        val c = URL(AppTest.server.url() + path + (token?.let { "${sep}access_token=$it" } ?: "")).openConnection() as HttpURLConnection
        // Every call is a POST with a body, empty when none is given. A status of 400 or above
        // makes inputStream throw, which fails the test.
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write((body ?: "").toByteArray()) }
        return c.inputStream.use { JsonParser.parseReader(it.reader()).asJsonObject }
    }

    /** Logs [phone] in by SMS code (registering it), returns (user id, token). */
    fun signIn(phone: String): Pair<String, String> {
        call("api/app/getSmsCode?phone=$phone")
        // The code is read from the server's record of the last SMS it sent to this phone.
        val r = call("api/app/loginWithCode?phone=$phone&code=${AppTest.server.lastSmsCode(phone)}")
        return r["result"].asJsonObject["id"].asString to r["token"].asJsonObject["access_token"].asString
    }

    /** An open store of [phone]'s own ([type] 4, 生活服务, by default) with the given JSON [fields]; [onCreate] runs once per server. */
    fun openStore(phone: String, fields: String, type: Int = 4, onCreate: (uid: String, token: String, storeId: Long) -> Unit = { _, _, _ -> }): Long {
        val (uid, token) = signIn(phone)
        // Looks the user's store up first, so repeated calls against one server reuse it. Only a
        // missing store is created, approved and handed to onCreate, and its id is returned either
        // way.
        var store = call("api/store/getStoreByUserId?uid=$uid", token)["result"]
        if (store == null || store.isJsonNull) {
            call("api/store/addStore", token, """{"uid":$uid,"storeType":$type,$fields}""")
            store = call("api/store/getStoreByUserId?uid=$uid", token)["result"]
            // Approval goes through the server object directly rather than over HTTP.
            AppTest.server.approveStore(store.asJsonObject["id"].asLong)
            onCreate(uid, token, store.asJsonObject["id"].asLong)
        }
        return store.asJsonObject["id"].asLong
    }

    /** 福田颐养中心: two photos, one coupon on the shelf, two approved comments and one waiting for review. */
    fun futian() = openStore("13900000201", """"name":"福田颐养中心","sub_name":"日托 · 上门","address":"广东省深圳市福田区福华路9号",
        "phone":"0755-88880000","banners":["${AppTest.server.url()}files/seed/store1.png","${AppTest.server.url()}files/seed/store2.png"],"storeDetail":"<p>颐养中心简介</p>"""") { uid, token, id ->
        call("api/coupon/addCoupon", token, """{"uid":$uid,"title":"满减券","typeId":1,"count":5,"discount":10,"startDate":"2020-01-01 00:00:00","endDate":"2099-12-31 23:59:59"}""")
        // A second user writes the three comments, and only the two whose text is not 尚未审核 are
        // approved, which leaves one waiting.
        val (guest, guestToken) = signIn("13900000202")
        for ((score, text) in listOf(5 to "照护很细心", 4 to "环境不错", 1 to "尚未审核")) {
            call("api/order/comment/addComment", guestToken, """{"uid":$guest,"store_id":$id,"score":$score,"comment":"$text"}""")
        }
        call("api/order/comment/getStoreCommentByUid?uid=$guest", guestToken)["result"].asJsonArray.map { it.asJsonObject }
            .filter { it["comment"].asString != "尚未审核" }.forEach { AppTest.server.approveComment(it["id"].asString) }
    }
}
