/*
 * Shows the user's profile header, a tag row and a sectioned grid menu, and opens a screen for
 * each tapped entry. When the view is created it renders with the cached user and empty counts.
 * Every onResume asks MineVM to refresh, and each Tuple4 it emits through result replaces the user
 * and store, rebinds the header and rebuilds both lists. The menu grid depends on ctype: 0 adds
 * the store-apply item and 1 adds a merchant section. Click handlers dispatch on each GridItemBean
 * type, so a new menu item needs its type both in buildMenus and in onItemClick.
 */
package com.ixriren.goodshareparent.mine

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractUserItemBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.bean.MineStatBean
import com.ixriren.goodshareparent.common.bean.OrderStatBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.UserBean
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.mine.adapter.SectionAdapter
import com.ixriren.goodshareparent.mine.bean.MenuSection
import com.ixriren.goodshareparent.mine.comment.CommentActivity
import com.ixriren.goodshareparent.mine.favorite.FavoriteActivity
import com.ixriren.goodshareparent.mine.feedback.FeedbackActivity
import com.ixriren.goodshareparent.mine.finance.FinanceActivity
import com.ixriren.goodshareparent.mine.move.MoveManageActivity
import com.ixriren.goodshareparent.mine.order.CouponActivity
import com.ixriren.goodshareparent.mine.order.MineCouponActivity
import com.ixriren.goodshareparent.mine.order.MineOrderActivity
import com.ixriren.goodshareparent.mine.order.OrderManageActivity
import com.ixriren.goodshareparent.mine.person.PersonActivity
import com.ixriren.goodshareparent.mine.service.ServiceActivity
import com.ixriren.goodshareparent.mine.setting.SettingActivity
import com.ixriren.goodshareparent.mine.setting.UserInfoActivity
import com.ixriren.goodshareparent.mine.store.StoreAddActivity
import com.ixriren.goodshareparent.mine.store.StoreManageActivity
import com.zhuinden.tupleskt.Tuple4
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseDBFragment<AbstractUserItemBinding, MineVM>() {

    // Starts from the app-wide cached user so the header can show before MineVM emits; bindTuple
    // replaces it with the tuple's first element.
    private var userInfo: UserBean? = MyApp.instance.user
    // Null until the first tuple arrives; the type 8 item reads it for its badge and passes it to
    // StoreAddActivity.
    private var store: StoreBean? = null

    private val tagAdapter = BaseListAdapter<GridItemBean>(R.layout.adapter_mine_tag)
    private val menuAdapter = SectionAdapter()

    override val viewModel: MineVM by viewModels()
    override val layoutId: Int = R.layout.fragment_mine

    // Order matters: userInfo and store must be set before buildMenus, because it reads both to
    // choose the ctype sections and the store badge.
    private fun bindTuple(tuple: Tuple4<UserBean?, MineStatBean?, OrderStatBean?, StoreBean?>) {
        userInfo = tuple.first
        store = tuple.fourth
        refreshUserInfo()

        bindTags(tuple.second)
        buildMenus(tuple.third)
    }

    // Rebuilds the whole menu list on each call. With a null bean every count is null, which is
    // how initView draws it before data arrives.
    private fun buildMenus(bean: OrderStatBean? = null) {
        val menus: MutableList<MenuSection> = mutableListOf()
        // Order items use types 1 to 4, which onItemClick forwards unchanged to MineOrderActivity
        // as the tab to open; the tvAllOrder child click passes 0 instead.
        menus.add(MenuSection("我的订单", listOf(
                GridItemBean(1, "待付款", R.mipmap.icon_me_daifukuan, bean?.notPay),
                GridItemBean(2, "待使用", R.mipmap.icon_me_jinhangzhong, bean?.goingOn),
                GridItemBean(3, "待评价", R.mipmap.icon_me_daipingjia, bean?.notComment),
                GridItemBean(4, "退款/售后", R.mipmap.icon_me_tuikuan, bean?.afterSale)
        )))

        val editGridList: MutableList<GridItemBean> = mutableListOf(
                GridItemBean(5, R.string.mine_set, R.mipmap.icon_me_set),
                GridItemBean(15, R.string.mine_my_comment, R.mipmap.icon_me_pingjia),
                GridItemBean(12, "优惠券", R.mipmap.icon_me_youhui),
                GridItemBean(9, R.string.mine_feedback, R.mipmap.icon_me_fankui),
                GridItemBean(17, R.string.mine_collection, R.drawable.ic_mine_star)
        )
        // A null user or any ctype other than 0 skips the store-apply item. For example, ctype 0
        // with storeState 1 gives a tools section of six items, the last with badge 1.
        if (userInfo?.ctype == 0) {
            // badge count is 1 while the store application is in state 1
            editGridList += GridItemBean(8, R.string.mine_store_add, R.drawable.ic_mine_store_add, if (store?.storeState == 1) 1 else 0)
        }
        menus += MenuSection("常用工具", editGridList)

        // This section appears only for ctype 1, so it never appears together with the store-apply
        // item. Its order and comment items carry the store counts as badges.
        if (userInfo?.ctype == 1) {
            val gridList: MutableList<GridItemBean> = ArrayList()
            gridList.add(GridItemBean(7, R.string.mine_store, R.mipmap.icon_me_mendian))
            gridList.add(GridItemBean(10, R.string.mine_service, R.mipmap.icon_me_fuwuguanli))
            gridList.add(GridItemBean(11, R.string.mine_order, R.mipmap.icon_me_dingdanguanli, bean?.storeOrderCount))
            gridList.add(GridItemBean(14, R.string.mine_comment, R.mipmap.icon_me_pingjiaguanli, bean?.storeCommentCount))
            gridList.add(GridItemBean(13, "财务结算", R.mipmap.icon_me_caiwu))
            gridList.add(GridItemBean(6, R.string.mine_move, R.mipmap.icon_me_huodong))
            gridList.add(GridItemBean(16, R.string.mine_coupon_set, R.mipmap.icon_me_youhuiguanli))
            menus += MenuSection("商户管理", gridList)
        }

        menuAdapter.setDataList(menus)
    }

    // A single tag of type 2 whose count is the stat's serviceCount; the tag click handler matches
    // on that same type.
    private fun bindTags(bean: MineStatBean? = null) {
        tagAdapter.setDataList(listOf(
                GridItemBean(2, "收藏", null, bean?.serviceCount)
        ))
    }

    // executePendingBindings applies the new user at once rather than waiting for the next frame.
    private fun refreshUserInfo() {
        binding.setUser(userInfo)
        binding.executePendingBindings()
    }

    override fun initView() {
        super.initView()
        refreshUserInfo()

        rvTagList.adapter = tagAdapter

        rvList.apply {
            adapter = menuAdapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_20))
        }

        // Draws both lists with null counts so they are not empty while MineVM loads.
        bindTags()
        buildMenus()
    }

    override fun initData() {
        super.initData()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // bindTuple does not run against a destroyed view's binding.
        viewModel.result.observe(viewLifecycleOwner, Observer {
            bindTuple(it)
        })
        btnMyPage.setOnClickListener {
            // Passes the current app-wide user rather than the userInfo field.
            PersonActivity.start(context, MyApp.instance.user)
        }
        tagAdapter.setOnItemClickListener { _, _, position ->
            when (tagAdapter.getItem(position).type) {
                //我的收藏
                2 -> FavoriteActivity.start(activity)
            }
        }
        // Handles clicks on child views inside a section; only tvAllOrder is matched, and it opens
        // the orders screen at tab 0.
        menuAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.tvAllOrder -> //全部订单
                    MineOrderActivity.start(activity, 0)
            }
        }
        // Types must match those set in buildMenus; an item that matches no branch, or a null
        // item, does nothing. Types 14 and 15 both open CommentActivity, which receives the type
        // to tell them apart.
        menuAdapter.onItemClick = {
            when (it?.type) {
                //我的订单
                //待付款
                //待使用
                //待评价
                //退款/售后
                0,
                1,
                2,
                3,
                4 -> MineOrderActivity.start(activity, it.type)
                //设置
                5 -> SettingActivity.start(activity)
                //活动
                6 -> MoveManageActivity.start(activity)
                //店铺管理
                8 -> StoreAddActivity.start(activity, store)
                //我的店铺
                7 -> StoreManageActivity.start(activity)
                //意见反馈
                9 -> FeedbackActivity.start(activity)
                //服务管理
                10 -> ServiceActivity.launch(activity)
                //订单管理
                11 -> OrderManageActivity.start(activity)
                //优惠券
                12 -> MineCouponActivity.start(activity)
                //优惠券管理
                16 -> CouponActivity.start(activity)
                //财务结算
                13 -> FinanceActivity.start(activity)
                //收藏
                17 -> FavoriteActivity.start(activity)
                //评论管理
                14,
                //我的评论
                15 -> CommentActivity.start(activity, it.type)
            }
        }
        ivHeadIcon.setOnClickListener {
            UserInfoActivity.launch(context)
        }
    }

    // Refreshing on each resume lets counts and store state update after returning from any screen
    // opened here; the result reaches bindTuple through the observer.
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
