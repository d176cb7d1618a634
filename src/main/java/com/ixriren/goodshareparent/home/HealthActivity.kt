/*
 * Shows a titled screen with three tabs for the GridItemBean passed to start, each tab a
 * WebFragment loading one of the ShareUrlUtil URLs. The title comes from the bean's name, and
 * configViewPager links the pager to the tab strip. Back presses first go to the WebFragment in
 * the selected tab, and the activity closes only if that fragment does not handle them.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.util.ShareUrlUtil
import com.ixriren.goodshareparent.common.view.TitleView
import com.ixriren.goodshareparent.common.web.WebFragment

class HealthActivity : BaseActivity() {
    /**
     * Read under "ARG_DATA", the same key that start writes the bean into.
     */
    private val itemBean by activityArgLazy<GridItemBean?>("ARG_DATA")

    private val tabTitles = listOf("问诊", "预约挂号", "义诊")

    private val fragments = mutableListOf<Fragment>()

    override val layoutId: Int = R.layout.activity_title_tab

    override fun initView() {
        super.initView()
        findViewById<TitleView>(ViewIds.titleView).setTitle(itemBean?.name?.toString())
        findViewById<TitleView>(ViewIds.titleView).onBack = { onBackPressed() }
        // Fragments are added in the same order as tabTitles, because onBackPressed indexes this
        // list by the selected tab position.
        fragments.add(WebFragment.newInstance(ShareUrlUtil.getAuthUrl()))
        fragments.add(WebFragment.newInstance(ShareUrlUtil.getJumpAuthUrl()))
        fragments.add(WebFragment.newInstance(ShareUrlUtil.getActivityUrl()))
        findViewById<ViewPager2>(ViewIds.viewPager).configViewPager(
            this,
            tabTitles,
            fragments,
            findViewById<TabLayout>(ViewIds.tabLayout),
        )
    }

    override fun onBackPressed() {
        // The title bar's back button also calls this method, so both routes give the visible
        // tab's WebFragment the first chance to handle back. The activity closes only when
        // handleBackPress returns false.
        val fragment = fragments[findViewById<TabLayout>(ViewIds.tabLayout).selectedTabPosition]
        if (fragment is WebFragment && fragment.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        fun start(context: Context?, bean: GridItemBean?) {
            // Does nothing without a context or bean, so callers need not check either one.
            if (context == null || bean == null) return
            context.startActivity(
                Intent().apply {
                    setClass(context, HealthActivity::class.java)
                    putExtras(bundleOf("ARG_DATA" to bean))
                },
            )
        }
    }
}
