/*
 * Shows one store's detail screen, launched through Launcher.start with the store under the
 * "ARG_DATA" extra. initView builds the tab pages from that argument, and initData wires observers
 * and click handlers. Each onResume and each favorite result calls viewModel.refresh, whose detail
 * triple flows into refreshDetail. refreshDetail updates the shared store field, the data binding,
 * the banner and the child fragments. The titles list and the fragment list must stay in the same
 * order, because onChat and the page callback both treat the last index as the comment tab.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.youth.banner.Banner
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.adapter.ImageBannerAdapter
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.FavoriteBean
import com.ixriren.goodshareparent.common.bean.OrderBean
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.ext.callPhone
import com.ixriren.goodshareparent.common.ext.configBanner
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.startChatActivity
import com.ixriren.goodshareparent.common.ext.setBannerDatas
import com.ixriren.goodshareparent.common.ext.oneKeyShare
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity
import com.ixriren.goodshareparent.common.web.WebFragment
import com.ixriren.goodshareparent.home.detailtabs.BizBasicInfoFragment
import com.ixriren.goodshareparent.home.detailtabs.CommentFragment
import com.ixriren.goodshareparent.home.dialog.ReserveDialog
import com.ixriren.goodshareparent.mine.comment.CommentAddActivity
import com.ixriren.goodshareparent.mine.order.CouponActivity
import com.ixriren.goodshareparent.mine.service.ServiceFragment
import kotlinx.android.synthetic.main.activity_biz_detail.*

class BizDetailActivity : BaseDBActivity<StoreBinding, StoreDetailViewModel>() {
    override val layoutId: Int = R.layout.activity_biz_detail
    override val viewModel: StoreDetailViewModel by viewModels()

    // Read lazily from the intent extras under the same key that Launcher.start writes, so it
    // holds the store passed in at launch.
    private val argStore by activityArgLazy<StoreBean?>("ARG_DATA")


    // Only assigned through setStore, which keeps the field and the data binding in step.
    private var store: StoreBean? = null

    // A non-null value means the store is already starred; onStar and the star icon both depend on
    // this.
    private var favorite: FavoriteBean? = null
    private var basicInfoFragment: BizBasicInfoFragment? = null
    private var serviceFragment: ServiceFragment? = null
    // Must match the fragments built in initView index for index; removing an entry here shifts
    // every later tab.
    private val titles: MutableList<String> =
        mutableListOf("服务项目", "基本信息", "机构详细", "评论")

    override fun initView() {
        super.initView()
        viewModel.storeId = argStore?.id
        setStore(argStore)
        titleView.setTitle(store?.name)
        banner?.let {
            it.configBanner(it.context, this)
            (it as Banner<String, ImageBannerAdapter>).setAdapter(ImageBannerAdapter())
        }
        // Pages are built in this order: services, optional basic info, web detail, comments. With
        // showDetail false there are three titles and three fragments, and lastIndex 2 is the
        // comment page.
        val fragments = mutableListOf<Fragment>()
        serviceFragment = ServiceFragment.newInstance(store)
        fragments.add(serviceFragment!!)
        if (store?.showDetail() == true) {
            basicInfoFragment = BizBasicInfoFragment.newInstance(store)
            fragments.add(basicInfoFragment!!)
            // Only this branch has four tabs, so only it switches the tab bar to scrolling.
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            // Drops the basic-info title at index 1, so the remaining titles line up with the
            // three fragments.
            titles.removeAt(1)
        }
        fragments.add(WebFragment.newInstance(data = store?.storeDetail))
        fragments.add(CommentFragment.newInstance(store?.id?.toString()))
        viewPager.configViewPager(this, titles, fragments, tabLayout)
    }

    fun onChat(v: View) {
        // the comment tab is always the last one
        if (viewPager.currentItem == titles.lastIndex) {
            showCommentDialog()//评论弹窗
        } else {//立即咨询
            startChatActivity(this, store?.name, store?.userInfo?.phone)
        }
    }


    fun onCoupon(v: View) {
        CouponActivity.start(this, 6, store)
    }

    fun onPhone(v: View) {
        callPhone(this, store?.phone)
    }

    fun onReserve(v: View) {
        ReserveDialog.newInstance().showInActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the detail is reloaded after the user comes back
        // from any screen this activity opens.
        viewModel.refresh()
    }


    override fun initData() {
        super.initData()
        // The triple carries the store, its favorite record and the coupon count.
        viewModel.detail.observe(this) {
            refreshDetail(it)
        }
        // Any result, true or false, triggers a full refresh, which also re-reads the favorite
        // state.
        viewModel.favoriteResult.observe(this) {
            reloadData(it)
        }

        titleView.onShare = {
            oneKeyShare(
                argStore?.name,
                argStore?.subName,
                argStore?.mainImg,
                argStore?.mainImg
            )
        }
        // With no favorite, a new FavoriteBean is built from the store id and the current user id,
        // and loading2 is set to true. With a favorite, that favorite is passed on and loading2 is
        // set to false.
        titleView.onStar = {
            val postFavor = favorite == null
            viewModel.favorite = favorite
            if (postFavor) {
                viewModel.favorite = FavoriteBean(null, store?.id?.toString(),
                    MyApp.instance.userId,
                    0)
            }
            viewModel.loading2.value = postFavor
        }
        // Opens the photo viewer with all of the adapter's images, starting at the tapped
        // position.
        banner.setOnBannerListener { _, position ->
            (banner.adapter as ImageBannerAdapter).let {
                PhotoShowActivity.start(this, it.getDatas(), position)
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                logDebug(" 当前选中页：$position ")
                // Uses the same last-index test as onChat, so the button label always matches the
                // action it triggers.
                if (position == titles.lastIndex) {
                    btnConnect.text = "发表评论"

                } else {
                    btnConnect.text = "立即咨询"
                }
            }
        })
    }

    private fun refreshDetail(triple: Triple<StoreBean?, FavoriteBean?, Int?>) {
        if (triple.first != null) {
            // Keeps the score from the launch argument and overrides whatever score the detail
            // response carries.
            triple.first?.storeScore = argStore?.storeScore
        }
        setStore(triple.first)
        favorite = triple.second
        titleView.setStared(favorite != null)
        var bannerList: List<String?>? = store?.banners
        // If the store has no banners, its main image is used instead. If mainImg is also null,
        // the list holds one null entry.
        if (bannerList.isNullOrEmpty()) {
            bannerList = listOf(store?.mainImg)
        }
        banner.setBannerDatas(bannerList)

        // These fragments exist only if initView created them; the basic-info fragment stays null
        // when showDetail is false.
        basicInfoFragment?.updateStore(store)
        serviceFragment?.setStoreBean(store)
        tvCouponCount.text = "${triple.third}张"
    }

    private fun showCommentDialog() {
        val alertDialog = ConfirmDialog.newInstance(data = "评论未有关联订单，审核预计1-2天，审核通过后展示!",
            title = "发表评论提示")
        alertDialog.confirmAction = {
            CommentAddActivity.start(this,
                OrderBean(service = ServiceBean(storeId = store!!.id.toString())))
            alertDialog.dismiss()
        }
        alertDialog.showInActivity(this)
    }


    private fun reloadData(data: Boolean) {
        viewModel.refresh()
    }

    private fun setStore(n: StoreBean?) {
        store = n
        binding.setStore(n)
        // Runs the pending bindings at once, so the views show the new store before any later code
        // reads them.
        binding.executePendingBindings()
    }

    companion object Launcher {
        fun start(context: Context?, bean: StoreBean?) {
            // A null context does nothing, and no activity is started.
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, BizDetailActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to bean))
                context.startActivity(intent)
            }
        }
    }
}
