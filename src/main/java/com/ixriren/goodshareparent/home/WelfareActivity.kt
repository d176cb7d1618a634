/*
 * Shows a welfare screen titled with the name of the GridItemBean passed in its launch intent,
 * using the shared title binding and a StoreFilterViewModel. The companion start method is the
 * entry point, and it packs the bean under ARG_DATA so that activityArgLazy can read it back.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.TitleBaseBinding2
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.view.TitleView

class WelfareActivity : BaseDBActivity<TitleBaseBinding2, StoreFilterViewModel>() {

    private val bean: GridItemBean? by activityArgLazy(ARG_DATA)

    override val layoutId: Int
        get() = R.layout.activity_home_welfare

    override val viewModel: StoreFilterViewModel by viewModels()

    override fun initView() {
        super.initView()
        findViewById<TitleView>(ViewIds.titleView).setTitle(bean?.name?.toString())
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        private const val ARG_DATA = "ARG_DATA"

        fun start(context: Context?, bean: GridItemBean?) {
            // A null bean or a null context makes start return without launching anything, so
            // callers get no error when either one is missing.
            if (bean == null) return
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, WelfareActivity::class.java)
                intent.putExtras(bundleOf(ARG_DATA to bean))
                context.startActivity(intent)
            }
        }
    }


}
