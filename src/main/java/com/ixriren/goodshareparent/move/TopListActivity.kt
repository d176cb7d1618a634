/*
 * Shows a two-tab ranking screen for one move id, with each tab a TopListFragment inside a
 * ViewPager2 linked to a TabLayout.
 */
package com.ixriren.goodshareparent.move

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.view.TitleView

class TopListActivity : BaseActivity() {
    companion object {
        private val tabTitles = listOf("闯关", "点赞")

        fun start(context: Context?, moveId: Long?) {
            // A null id opens nothing; inside the activity, a missing extra falls back to 0L.
            if (moveId == null) return

            val intent = Intent(context, TopListActivity::class.java)
            intent.putExtra("ARG_MOVE", moveId)
            context?.startActivity(intent)
        }
    }

    private val moveId by activityArgLazy("ARG_MOVE", 0L)

    override val layoutId: Int = R.layout.activity_title_tab

    override fun initView() {
        super.initView()
        findViewById<TitleView>(ViewIds.titleView).setTitle("排行榜")
        //TabVp适配器
        val fragments = mutableListOf<Fragment>()
        // Fragment order must match tabTitles, since configViewPager pairs them by position. The
        // second tab's fragment gets the extra true flag.
        fragments.add(TopListFragment.newInstance(moveId))
        fragments.add(TopListFragment.newInstance(moveId, true))
        //配置ViewPager
        val viewPager = findViewById<ViewPager2>(ViewIds.viewPager)
        val tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)
        viewPager.configViewPager(this, tabTitles, fragments, tabLayout)
    }
}
