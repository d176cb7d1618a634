/*
 * Hosts the activity-management screen with four tabs, each backed by a MoveManageFragment created
 * with that tab's index. A ViewPager2 tied to a TabLayout pages between them, and an add handler
 * opens MoveAddActivity.
 */
package com.ixriren.goodshareparent.mine.move

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView

class MoveManageActivity : BaseActivity() {

    companion object Launcher {
        fun start(context: Context?) {
            context?.startActivity(
                Intent().setClass(context, MoveManageActivity::class.java).putExtras(bundleOf())
            )
        }
    }

    /**
     * Order matters here: each title's index becomes its fragment's tab type, and
     * MoveManageFragment filters by that number, so reordering the titles changes which list each
     * tab shows.
     */
    private val tabTitles = listOf("待开始", "进行中", "已结束", "审核中")
    private val fragments = mutableListOf<Fragment>()

    override val layoutId: Int = R.layout.activity_manage_tab

    override fun initView() {
        super.initView()
        findViewById<TitleView>(ViewIds.titleView).setTitle(R.string.mine_move)
        for (index in tabTitles.indices) {
            fragments.add(MoveManageFragment.create(index))
        }
        val viewPager = findViewById<ViewPager2>(ViewIds.viewPager)
        val tableLayout = findViewById<TabLayout>(ViewIds.tabLayout)
        viewPager.configViewPager(this, tabTitles, fragments, tableLayout)
    }

    /**
     * The View parameter matches the signature used by click handlers bound from layout XML.
     */
    fun onAdd(v: View) {
        MoveAddActivity.start(this)
    }
}
