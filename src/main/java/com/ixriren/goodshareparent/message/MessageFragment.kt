/*
 * Hosts a two-tab pager holding the chat conversation list and the replies-to-me list. Both pages
 * are built in initView once the view exists, then handed with the titles and the TabLayout to
 * configViewPager.
 */
package com.ixriren.goodshareparent.message

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.common.base.BaseFragment
import com.ixriren.goodshareparent.common.ext.configViewPager
import jiguang.chat.activity.fragment.ConversationListFragment

class MessageFragment : BaseFragment() {
    override val layoutId = R.layout.tab_pager
    //tab标题
    private val tabTitles = listOf("聊天", "回复我的")

    override fun initView() {
        super.initView()
        //tab的fragment
        val fragments = ArrayList<Fragment>()
        // Added in the same order as tabTitles, so the chat page is first and the replies page
        // second.
        fragments.add(ConversationListFragment())
        fragments.add(ReplyFragment())

        //view绑定
        val pagerView = view!!.findViewById<ViewPager2>(ViewIds.viewPager)
        val tabView = view!!.findViewById<TabLayout>(ViewIds.tabLayout)
        //配置ViewPager
        pagerView.configViewPager(this, tabTitles, fragments, tabView)
    }

}
