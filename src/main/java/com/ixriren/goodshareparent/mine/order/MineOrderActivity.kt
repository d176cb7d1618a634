/*
 * Shows the user's orders as five tabs of OrderManageFragment in a ViewPager2 linked to the tab
 * bar, then opens on the tab the caller asked for. The index travels as ARG_DATA from start and is
 * read back through an argument delegate in initView, after the pager and tabs are configured.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.view.TitleView

class MineOrderActivity : BaseActivity() {
    override val layoutId = R.layout.activity_title_tab

    private val tabTitles = listOf("全部", "待支付", "进行中", "已完成", "退款/售后")

    companion object Launcher {
        fun start(context: Context?, tabIndex: Int?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, MineOrderActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to tabIndex))
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).setTitle("我的订单")

        // Tab position and fragment argument differ by three: position 0 gets 3 and position 4
        // gets 7. A tabIndex passed to start is therefore a position, not a fragment argument.
        val fms = arrayListOf<Fragment>(
                OrderManageFragment.newInstance(3),
                OrderManageFragment.newInstance(4),
                OrderManageFragment.newInstance(5),
                OrderManageFragment.newInstance(6),
                OrderManageFragment.newInstance(7))
        findViewById<ViewPager2>(R.id.viewPager).configViewPager(this, tabTitles, fms, findViewById(R.id.tabLayout))
        findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_AUTO
        // Selection comes after the tabs are configured, and a null index falls back to the first
        // tab.
        findViewById<TabLayout>(R.id.tabLayout).selectTab(findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabIndexArg ?: 0))
    }

    private val tabIndexArg: Int? by activityArgLazy("ARG_DATA", 0)
}
