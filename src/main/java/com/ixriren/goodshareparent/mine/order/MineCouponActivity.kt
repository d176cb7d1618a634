/*
 * Shows the user's coupons as four tabs in a ViewPager2, linked to the layout's tab bar through
 * configViewPager. Each tab holds its own CouponFragment, and the activity reads no extras.
 */
package com.ixriren.goodshareparent.mine.order

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView

class MineCouponActivity : BaseActivity() {
    override val layoutId = R.layout.activity_title_tab

    private val tabTitles = listOf("未使用", "已使用", "已失效", "领券中心")

    companion object Launcher {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, MineCouponActivity::class.java)
                // An empty bundle is attached, and nothing in this activity reads it.
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.titleView).setTitle("我的优惠券")

        // Fragment order must match tabTitles: the tab at position i gets CouponFragment mode i,
        // so the fourth title gets mode 3.
        val fms = arrayListOf<Fragment>(
                CouponFragment.newInstance(0),
                CouponFragment.newInstance(1),
                CouponFragment.newInstance(2),
                CouponFragment.newInstance(3))
        findViewById<ViewPager2>(R.id.viewPager).configViewPager(this, tabTitles, fms, findViewById(R.id.tabLayout))
    }
}
