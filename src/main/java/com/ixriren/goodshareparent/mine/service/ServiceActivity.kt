/*
 * Shows the service management screen: it sets the title, places a ServiceFragment in the layout
 * and opens ServiceAddActivity when the add handler runs. The companion launcher starts this
 * screen with an empty extras bundle.
 */
package com.ixriren.goodshareparent.mine.service

import android.content.Context
import android.content.Intent
import android.view.View
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds as vid
import com.ixriren.goodshareparent.common.base.BaseActivity
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.view.TitleView

class ServiceActivity : BaseActivity() {

    override val layoutId: Int = R.layout.activity_service

    override fun initView() {
        super.initView()

        findViewById<TitleView>(vid.titleView).setTitle(R.string.mine_service)

        showFragment(ServiceFragment.newInstance())

    }

    fun addService(v: View) {
        ServiceAddActivity.launch(this)
    }

    companion object Launcher {
        /**
         * A null context makes this a no-op, so callers need not check it first.
         */
        fun launch(context: Context?) {
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, ServiceActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }
}
