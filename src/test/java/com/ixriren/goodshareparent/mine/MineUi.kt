package com.ixriren.goodshareparent.mine

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.github.gongw.VerifyCodeView
import com.ixriren.goodshareparent.login.LoginActivity
import com.ixriren.goodshareparent.login.PhoneCodeActivity
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.dialogs
import com.ixriren.goodshareparent.AppTest.next
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** What the mine and message tests do like a user: open a tab, tap a text, fill a dialog. */
object MineUi {
    fun tab(phone: String, tabId: Int, shown: String, main: MainActivity = AppTest.loginAs(phone, "123456")): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tabId
        waitUntil { shown in AppTest.texts(main.window.decorView) }
        return main
    }

    /** Logs in with an SMS code; a phone the server does not know becomes a new user without a password. */
    fun codeLogin(phone: String): MainActivity {
        val login = AppTest.launch<LoginActivity>()
        AppTest.agree(login)
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        AppTest.click(login, R.id.btnLogin)
        val code = next(PhoneCodeActivity::class.java)
        waitUntil { AppTest.server.lastSmsCode(phone) != null }
        code.findViewById<VerifyCodeView>(R.id.vcv).setText(AppTest.server.lastSmsCode(phone))
        return next(MainActivity::class.java)
    }

    fun find(root: View, pred: (View) -> Boolean): View? = when {
        root.visibility != View.VISIBLE -> null
        pred(root) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { find(root.getChildAt(it), pred) }.firstOrNull()
        else -> null
    }

    fun byText(root: View, text: String) = find(root) { it is TextView && it.text.toString() == text }
        ?: find(root) { it is TextView && text in it.text.toString() }
        ?: throw AssertionError("no \"$text\" in ${AppTest.texts(root)}")

    /** Lets the pending frames (layout of new list rows) run first, as a user's tap comes after them. */
    fun click(view: View) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertTrue("no click on $view", view.performClick())
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Clicks the nearest view that listens for clicks at or above the text. */
    fun tap(root: View, text: String) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        var v: View = byText(root, text)
        while (!v.hasOnClickListeners() && !v.isClickable && v.parent is View) v = v.parent as View
        click(v)
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The class of the next activity the app asked to start (the request is taken). */
    fun started(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    fun <T : Activity> opens(activity: Activity, text: String, cls: Class<T>): T {
        tap(activity, text)
        // a list whose data came in just before the tap has no row positions until its next layout: the user taps again
        return try { next(cls, 3) } catch (e: AssertionError) { tap(activity, text); next(cls) }
    }

    /** Like [opens], keeping the controller to pause and resume the screen as returning to it does. */
    fun <T : Activity> opensController(activity: Activity, text: String, cls: Class<T>): ActivityController<T> {
        tap(activity, text)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.peekNextStartedActivity()?.component?.className.let { it != null && it != cls.name }) app.nextStartedActivity
        return Robolectric.buildActivity(cls, app.nextStartedActivity).setup()
    }

    /** The dialog shown last (a DialogFragment's own dialog too, wherever it was added). */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Taps "确定" of the picker dialog that the PickerView stand-in shows last. */
    fun confirmPicker() {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitToast(text: String) = waitUntil { toast() == text }

    fun waitText(activity: FragmentActivity, text: String) = waitUntil { screenTexts(activity).any { text in it } }

    /** A picture in the device's pictures folder, where the picture selector stand-in looks. */
    fun picture(name: String): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).also { it.mkdirs() }
        return File(dir, "$name.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
