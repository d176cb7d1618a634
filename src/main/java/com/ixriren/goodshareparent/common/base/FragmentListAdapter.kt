/*
 * Feeds a ViewPager2 with a fixed list of fragments, hosted by either an activity or a parent
 * fragment. A null list gives zero pages, and createFragment returns the list's own instance at
 * each position.
 */
package com.ixriren.goodshareparent.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter : FragmentStateAdapter {

    private var fragments: List<Fragment>?

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>?)
            : super(fragmentActivity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>? )
            : super(fragment) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]

    }
}
