/*
 * Starts each diary activity straight from an explicit intent, with no login first, and checks
 * what it renders. The question list must fill its RecyclerView with four rows carrying one title
 * and a known timestamp, and the ask and post screens must show their title and button texts.
 */
package com.ixriren.goodshareparent.diary

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.AppTest.launch
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.screenshot
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The diary screens, started as the host starts a registered activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DiaryTest {
    /**
     * Builds an explicit intent on the Robolectric application with no extras and hands it to the
     * shared launcher, as the host starts a registered activity.
     */
    private fun <T : Activity> start(cls: Class<T>): T = launch(Intent(RuntimeEnvironment.getApplication(), cls))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun askListShowsTheQuestions() {
        val screen = start(AskListActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // Rows arrive asynchronously, so waiting for exactly four children keeps the text counts
        // below from running on a partly filled list.
        waitUntil { list.childCount == 4 }
        assertEquals(4, screenTexts(screen).count { it == "有没有好的养老院介绍下？" })
        assertTrue(screenTexts(screen).contains("2020-12-4 14:19:47"))
        screenshot(screen, "diary-ask-list")
    }

    @Test
    fun askShowsItsTitleAndSubmit() {
        val screen: FragmentActivity = start(AskActivity::class.java)
        assertEquals(listOf("提问", "提交"), screenTexts(screen).filter { it == "提问" || it == "提交" })
    }

    @Test
    fun postShowsItsTitleAndPublish() {
        val screen: FragmentActivity = start(PostActivity::class.java)
        // Two matches are expected because the title and the button both show this text, so a
        // count of one or three means the layout changed.
        assertEquals(2, screenTexts(screen).count { it == "发布" })
    }
}
