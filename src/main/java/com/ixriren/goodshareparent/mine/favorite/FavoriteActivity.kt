/*
 * Opens the favorites screen, titled "收藏". Its pager has one tab, "店铺", which hosts
 * HomeTabFragment.newInstance(3). The start helper returns without doing anything when it gets a
 * null context.
 */
package com.ixriren.goodshareparent.mine.favorite

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.home.HomeTabFragment
import kotlinx.android.synthetic.main.activity_mine_collection.*

class FavoriteActivity : BaseActivity() {

    // There is one title here and one fragment added in initView, and both are passed together to
    // configViewPager; adding a tab means extending both lists in the same order.
    private val tabTitles = listOf("店铺")

    companion object {
        fun start(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, FavoriteActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_mine_collection
    }

    override fun initView() {
        super.initView()
        // titleView comes from BaseActivity and is available only after super.initView has run.
        titleView.setTitle("收藏")

        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(HomeTabFragment.newInstance(3))
        viewPager.configViewPager(this, tabTitles, fragmentList,tabLayout)
    }

}
