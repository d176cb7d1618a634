/*
 * Launches the launcher activity with the real application class and waits until a dialog shows.
 * It then prints the server URL, the activity and application classes, every visible text and the
 * saved screenshot's path, so the start screen can be checked by eye rather than by assertions.
 */
package com.ixriren.goodshareparent

import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start command (README): server stand-in, launcher activity with the real MyApp, texts, target/start.png. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @Test
    fun start() {
        val activity = AppTest.launch<FragmentActivity>()
        AppTest.waitUntil { AppTest.dialogs(activity).isNotEmpty() }
        println("server: " + AppTest.server.url())
        println("started: " + activity.javaClass.name + " (application " + activity.application.javaClass.name + ")")
        AppTest.screenTexts(activity).forEach { println("  | $it") }
        println("screenshot: " + AppTest.screenshot(activity, "start").absolutePath)
    }
}
