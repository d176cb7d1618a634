package com.ixriren.goodshareparent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ixriren.goodshareparent.common.dialog.LoadingDialog
import com.ixriren.goodshareparent.home.MainActivity
import com.ixriren.goodshareparent.login.LoginActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

/** Shared test base: the server stand-in, the app's start, looper waits, texts and screenshots. */
object AppTest {
    private val started: StubServer by lazy { StubServer.start(0) }

    /** This sandbox's server; each use points server.url back at it (test classes of another config run in another sandbox with a server of its own). */
    val server: StubServer get() = started.also { System.setProperty("server.url", it.url()) }

    /** Runs the main looper until [cond] holds; fails after [seconds]. */
    fun waitUntil(seconds: Int = 30, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $seconds s")
            Thread.sleep(20)
        }
    }

    /** The texts of the visible TextViews (with EditText hints where empty) in [view]'s tree. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }

    /** The texts of [activity] and of the dialogs it shows. */
    fun screenTexts(activity: FragmentActivity): List<String> =
        texts(activity.window.decorView) + dialogs(activity).flatMap { texts(it.requireDialog().window!!.decorView) }

    /** The dialogs shown to act on (a loading dialog may be up beside them while a request runs). */
    fun dialogs(activity: FragmentActivity): List<DialogFragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true && it !is LoadingDialog }

    /** Draws [activity] (and its dialogs, centred) into target/[name].png; needs @GraphicsMode(NATIVE). */
    fun screenshot(activity: FragmentActivity, name: String): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        dialogs(activity).map { it.requireDialog().window!!.decorView }.filter { it.width > 0 }.forEach {
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        return File("target/$name.png").also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Starts the manifest's launcher activity as the launcher does, with the network up. */
    fun <T : Activity> launch(intent: Intent? = null): T {
        server
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.activeNetwork?.let { n -> shadowOf(cm).networkCallbacks.forEach { it.onAvailable(n) } }
        val start = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(start.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, start).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Builds the next activity the app started once it is of class [cls]. */
    fun <T : Activity> next(cls: Class<T>, seconds: Int = 10): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitUntil(seconds) {
            while (app.peekNextStartedActivity().let { it != null && it.component?.className != cls.name }) app.nextStartedActivity
            app.peekNextStartedActivity() != null
        }
        return Robolectric.buildActivity(cls, app.nextStartedActivity).setup().get()
    }

    fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    /** Logs in from the app's start like a user: agreement, password mode, phone + password, login. */
    fun loginAs(phone: String, password: String): MainActivity {
        var login = launch<LoginActivity>()
        agree(login)
        if (login.findViewById<View>(R.id.etPassword).visibility != View.VISIBLE) {
            click(login, R.id.tvLogin)
            login = next(LoginActivity::class.java)
        }
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        click(login, R.id.btnLogin)
        return next(MainActivity::class.java)
    }

    /** Agrees in the agreement dialog, when the start shows it (other dialogs may be up too). */
    fun agree(login: LoginActivity) =
        dialogs(login).map { it.requireDialog() }.firstOrNull { it.findViewById<View>(R.id.btnConfirm) != null }?.let { click(it, R.id.btnConfirm) }

    fun click(dialog: android.app.Dialog, id: Int) = assertTrue(dialog.findViewById<Button>(id).performClick())
}
