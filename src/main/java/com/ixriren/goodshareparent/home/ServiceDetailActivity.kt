/*
 * Detail screen for one service of a store. start packs the store and service into extras, which
 * are read back lazily by key. initView binds both to the layout, titles the screen with the
 * service name and shows chat only when the store allows it. It also fills a three-tab pager with
 * web pages for the detail and purchase notes and a comment list.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreTabsBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.startChatActivity
import com.ixriren.goodshareparent.common.web.WebFragment
import com.ixriren.goodshareparent.home.detailtabs.CommentFragment
import com.ixriren.goodshareparent.mine.order.OrderActivity
import kotlinx.android.synthetic.main.activity_service_item_detail.*

/**
 * One service of a store: picture, prices and sales, tabs for its detail, purchase notes and
 * comments; chat with the store owner or buy it.
 */
class ServiceDetailActivity : BaseDBActivity<StoreTabsBaseBinding, HomeViewModel>() {
    override val layoutId: Int = R.layout.activity_service_item_detail
    override val viewModel: HomeViewModel by viewModels()

    private val store by activityArgLazy<StoreBean?>("ARG_STORE")
    private val service by activityArgLazy<ServiceBean?>("ARG_DATA")

    override fun initView() {
        super.initView()
        binding.setStore(store)
        binding.setService(service)
        // The bindings run at once so the bound views hold the data before the title and pager are
        // set up, instead of waiting for the next frame.
        binding.executePendingBindings()
        titleView.setTitle(service?.name)
        // A null store also hides chat, since null does not equal true.
        tvChat.isVisible = store?.showChat() == true
        // Tab titles and fragments are matched by index, so their order must agree.
        viewPager.configViewPager(
            this,
            listOf("服务详情", "购买须知", "评价"),
            listOf(
                WebFragment.newInstance(data = service?.detail),
                WebFragment.newInstance(data = service?.purchaseNotes),
                CommentFragment.newInstance(service?.storeId, service?.id),
            ),
            tabLayout,
        )
    }

    fun onChat(v: View) {
        // The chat target is the owner's phone, which is null when the store or its user info is
        // missing.
        startChatActivity(this, store?.name, store?.userInfo?.phone)
    }

    fun onBuy(v: View) {
        OrderActivity.start(this, service)
    }

    companion object {
        fun start(context: Context?, store: StoreBean?, service: ServiceBean?) {
            // A null context or service does nothing; a null store is still passed on.
            if (context == null || service == null) return
            context.startActivity(Intent(context, ServiceDetailActivity::class.java).apply {
                putExtras(bundleOf("ARG_STORE" to store, "ARG_DATA" to service))
            })
        }
    }
}
