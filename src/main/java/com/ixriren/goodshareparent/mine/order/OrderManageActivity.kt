/*
 * Hosts the order list screen: three OrderManageFragment pages, indexed 0 to 2, sit in a
 * ViewPager2 tied to a TabLayout. The first two tab labels are updated with counts whenever a
 * TabCountEvent is posted on the event bus.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.setTabText
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView
import com.ixriren.goodshareparent.mine.order.bean.TabCountEvent

class OrderManageActivity : BaseActivity() {
    companion object Launcher {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, OrderManageActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    /**
     * Order matters here: index i labels the fragment created with newInstance(i).
     */
    private val tabTitles = listOf("进行中", "已完成", "申请退款")

    override val layoutId = R.layout.activity_title_tab

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).setTitle(R.string.mine_order)
        val fragments = ArrayList<OrderManageFragment>()
        fragments.add(OrderManageFragment.newInstance(0))
        fragments.add(OrderManageFragment.newInstance(1))
        fragments.add(OrderManageFragment.newInstance(2))
        findViewById<ViewPager2>(R.id.viewPager).configViewPager(
                this,
                tabTitles,
                fragments,
                findViewById(R.id.tabLayout))
        // num1 and num2 are appended to the first two titles in parentheses. The third tab keeps
        // its plain title.
        LiveEventBus.get(TabCountEvent::class.java).observe(this) { event ->
            findViewById<TabLayout>(R.id.tabLayout).setTabText(0, tabTitles[0] + "(${event.num1})")
            findViewById<TabLayout>(R.id.tabLayout).setTabText(1, tabTitles[1] + "(${event.num2})")
        }
    }
}
