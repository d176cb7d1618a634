package com.ixriren.goodshareparent.merchant

import android.app.Activity
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.server
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.MainActivity
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the merchant tests do like a user, and what other people do meanwhile (straight against the server). */
object MerchantUi {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the Mine tab (again, if it is open: the tab reloads). */
    fun mine(main: MainActivity): MainActivity = main.also {
        it.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.homeFragment
        it.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.mineFragment
        waitUntil { "我的订单" in AppTest.texts(it.window.decorView) }
    }

    /** Logs in from the app's start and opens the Mine tab. */
    fun mine(phone: String): MainActivity = mine(AppTest.loginAs(phone, "123456"))

    private fun views(v: View): Sequence<View> = if (v.visibility != View.VISIBLE) emptySequence()
    else sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    fun <T : View> find(root: View, cls: Class<T>): T = views(root).filterIsInstance(cls).first()

    /** The list row that shows [text]. */
    fun row(root: View, text: String): View = generateSequence(views(root).first { it is TextView && text in it.text.toString() }) { it.parent as? View }
        .first { it.parent is androidx.recyclerview.widget.RecyclerView }

    /** Ticks the check box in the list row that shows [text]. */
    fun check(root: View, text: String) {
        val row = views(root).first { it is TextView && it.text.toString() == text }.parent as View
        assertTrue(row.findViewById<View>(R.id.checkbox).performClick())
    }

    /** Clicks the nearest view that listens for clicks at or above a view showing [text]. */
    fun tap(root: View, text: String) {
        val target = views(root).filter { it is TextView && it.text.toString() == text }.mapNotNull { v ->
            generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        }.firstOrNull() ?: throw AssertionError("no \"$text\" to tap in ${AppTest.texts(root)}")
        assertTrue(target.performClick())
        idle()
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    fun <T : Activity> opens(activity: Activity, text: String, cls: Class<T>): T {
        tap(activity, text)
        return AppTest.next(cls)
    }

    /** Opens [cls] from [from], works in it, and hands its result back as the host would. */
    fun <T : Activity> forResult(from: Activity, open: () -> Unit, cls: Class<T>, work: (T) -> Unit): T {
        open()
        idle()
        val request = shadowOf(from).peekNextStartedActivityForResult().intent
        val screen = AppTest.next(cls)
        work(screen)
        waitUntil { screen.isFinishing }
        shadowOf(from).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        return screen
    }

    /** The window of the dialog shown last (dialog fragments, pickers), or of the last one holding the view [id]. */
    fun dialog(id: Int = View.NO_ID): View {
        // a loading dialog (no text) may still be up while the asked-for one is being built
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { d -> d.isShowing && if (id == View.NO_ID) views(d.window!!.decorView).any { it is TextView && it.text.isNotEmpty() } else d.findViewById<View>(id) != null }
        waitUntil { find() != null }
        return find()!!.window!!.decorView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun shows(activity: FragmentActivity, text: String) = screenTexts(activity).any { text in it }

    fun waitText(activity: FragmentActivity, text: String) = waitUntil { shows(activity, text) }

    fun selectTab(activity: Activity, index: Int) {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        idle()
    }

    /** A picture in the device's pictures folder, where the picture selector looks. */
    fun picture(name: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).also { it.mkdirs() }
        return File(dir, "$name.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private val http = OkHttpClient()

    fun call(path: String, token: String? = null, body: String = ""): JsonObject {
        val url = server.url() + path + (token?.let { (if ('?' in path) "&" else "?") + "access_token=$it" } ?: "")
        val request = Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType())).build()
        return http.newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            .also { check(it["code"].asInt == 0) { "$path: $it" } }
    }

    fun token(phone: String): String =
        call("api/app/login?phone=$phone&password=e10adc3949ba59abbe56e057f20f883e")["token"].asJsonObject["access_token"].asString

    /** A new customer signed in with an SMS code: token and user id. */
    fun customer(phone: String): Pair<String, String> {
        call("api/app/getSmsCode?phone=$phone")
        val login = call("api/app/loginWithCode?phone=$phone&code=${server.lastSmsCode(phone)}")
        return login["token"].asJsonObject["access_token"].asString to login["result"].asJsonObject["id"].asString
    }

    /** A new customer buys [service] and pays; the order comes back with its code. */
    fun paidOrder(phone: String, service: Int): JsonObject {
        val (t, uid) = customer(phone)
        call("api/order/addOrder", t, """{"uid":"$uid","sid":"$service","number":1,"state":1}""")
        return call("api/order/getOrder?uid=$uid", t)["result"].asJsonObject["list"].asJsonArray.first().asJsonObject
    }

    /** The device's geocoding service: streets named 科技路 are found, nothing else is. */
    @Implements(Geocoder::class)
    class Geocoding {
        @Implementation
        fun getFromLocationName(name: String, max: Int, listener: Geocoder.GeocodeListener) = listener.onGeocode(
            if ("科技路" in name) mutableListOf(Address(Locale.CHINA).apply { latitude = 22.54; longitude = 113.93 }) else mutableListOf()
        )
    }
}
