package com.ixriren.goodshareparent.move

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.ixriren.goodshareparent.AppTest
import com.ixriren.goodshareparent.AppTest.screenTexts
import com.ixriren.goodshareparent.AppTest.waitUntil
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.home.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoveTest {
    private fun moveTab(phone: String): MainActivity = AppTest.loginAs(phone, "123456").also {
        it.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.moveFragment
        waitUntil { "进行中" in screenTexts(it) }
    }

    private fun has(activity: FragmentActivity, text: String) = screenTexts(activity).any { text in it }

    private fun pick(main: MainActivity, spinner: Int, position: Int) {
        val sp = main.findViewById<MaterialSpinner>(spinner)
        sp.performClick()
        sp.expand()
        // the drop-down leaves out the selected item
        val row = if (position > sp.selectedIndex) position - 1 else position
        sp.listView.performItemClick(null, row, row.toLong())
    }

    @Test
    fun listsMovesByTabAndFilters() {
        val main = moveTab("13800000002")
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitUntil { has(main, "社区健步走") && has(main, "亲子烘焙课") }
        assertTrue(has(main, "活动正在进行中"))
        println("move tab: " + AppTest.screenshot(main, "move-list"))
        pick(main, R.id.spPay, 2)
        waitUntil { !has(main, "亲子烘焙课") && has(main, "社区健步走") }
        pick(main, R.id.spLable, 1)
        waitUntil { !has(main, "社区健步走") }
        pick(main, R.id.spLable, 3)
        waitUntil { has(main, "社区健步走") }
        pick(main, R.id.spCity, 1)
        waitUntil { !has(main, "社区健步走") }
    }
}
