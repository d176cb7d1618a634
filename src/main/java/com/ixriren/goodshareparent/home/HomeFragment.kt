/*
 * Builds the home screen from two banners fed by BannerViewModel, three HomeTabFragment tabs, a
 * city label and a search label. The city can come from the picker, the stored location or a
 * location event, and the search dialog supplies a keyword. Each change to either value is pushed
 * to all tabs through applyFilter. initView sets up the banners and tabs and chooses a starting
 * city, and initData attaches observers and click handlers. Each onResume asks the view model to
 * refresh, and the result comes back through bannerGrid to renderBanners.
 */
package com.ixriren.goodshareparent.home

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.Banner
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.BannerHomeBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.BannerBean
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.bean.LocationBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.configBanner
import com.ixriren.goodshareparent.common.ext.configViewPager
import com.ixriren.goodshareparent.common.ext.getTrimmedText
import com.ixriren.goodshareparent.common.ext.setBannerDatas
import com.ixriren.goodshareparent.common.view.RoundIndicator
import com.ixriren.goodshareparent.home.i.GridBannerAdapter
import com.ixriren.goodshareparent.home.i.HomeBannerAdapter
import com.ixriren.goodshareparent.home.dialog.SearchDialog
import com.zaaach.citypicker.CityPicker
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.db.DBManager
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.LocatedCity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseDBFragment<BannerHomeBinding, BannerViewModel>() {
    /**
     * Built on the first tap of the city label. A picked city goes through setCity like every
     * other source, and cancelling leaves the current city unchanged.
     */
    private val cityPicker by lazy {
        CityPicker.from(getBaseActivity()).apply {
            setOnPickListener(
                object : OnPickListener {
                    override fun onCancel() {
                    }

                    override fun onPick(position: Int, data: City) {
                        setCity(data.name)
                    }

                    override fun onLocate() {
                        lifecycleScope.launch {
                            // Match the stored location's city against the picker's city list
                            val city =
                                withContext(Dispatchers.IO) {
                                    // Runs on the IO dispatcher because the first access to
                                    // allCities reads the picker's city database. A missing
                                    // location or city gives null, and then nothing is reported to
                                    // the picker.
                                    MyApp.instance.location
                                        ?.city
                                        ?.let {
                                            // Takes the first picker entry whose name occurs
                                            // in the stored city. For example, "北京市" matches "北京".
                                            allCities.firstOrNull { c ->
                                                it.contains(c.name)
                                            }
                                        }
                                }
                            if (city != null) {
                                // Reports the matched entry to the picker as its located city,
                                // with name, province and code copied from that entry.
                                CityPicker.from(activity).locateComplete(
                                    LocatedCity(city.name, city.province, city.code),
                                    132,
                                )
                            }
                        }
                    }
                },
            )
        }
    }

    /**
     * Loaded once through DBManager and reused by every later locate.
     */
    private val allCities by lazy {
        DBManager(context).allCities
    }

    override val layoutId: Int = R.layout.fragment_home

    private val tabTitles = listOf("热门推荐", "猜你喜欢", "上门服务")

    private val tabFragments = mutableListOf<HomeTabFragment>()

    override val viewModel: BannerViewModel by viewModels()
    /**
     * Current filter state, written by setCity and the search dialog. Both values are passed
     * together to every tab on each change.
     */
    private var city: String? = null

    private var keyword: String? = null

    private fun refreshTabs() {
        tabFragments.forEach { it.applyFilter(city, keyword) }
    }

    /**
     * Falls back to "北京" when no name is given, so setCity(null) stores and shows "北京". The value
     * is also saved on MyApp.instance, where code outside this fragment can read it.
     */
    private fun setCity(s: String?) {
        city = s ?: "北京"
        MyApp.instance.city = city
        requireView().findViewById<TextView>(ViewIds.tvLoc).text = city
        refreshTabs()
    }

    private fun showSearchDialog() {
        SearchDialog.newInstance().apply {
            setOnSearch2 { text ->
                this@HomeFragment.requireView().findViewById<TextView>(ViewIds.tvSearch).text = text ?: ""
                keyword = text
                refreshTabs()
            }
        }.showInFragment(this)
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<Banner<BannerBean, HomeBannerAdapter>>(ViewIds.banner).apply {
            configBanner(context, viewLifecycleOwner)
            setAdapter(HomeBannerAdapter())
        }
        requireView().findViewById<Banner<List<GridItemBean>, GridBannerAdapter>>(ViewIds.bannerBizItem).apply {
            configBanner(context, viewLifecycleOwner)
            setIndicator(RoundIndicator(context))
            setAdapter(GridBannerAdapter())
        }
        // Cleared first so that building the view again does not leave earlier tab instances in
        // the list. Indices 0, 1 and 2 line up with tabTitles.
        tabFragments.clear()
        tabFragments.add(HomeTabFragment.newInstance(0))
        tabFragments.add(HomeTabFragment.newInstance(1))
        tabFragments.add(HomeTabFragment.newInstance(2))
        requireView().findViewById<ViewPager2>(ViewIds.viewPager).configViewPager(
            this,
            tabTitles,
            tabFragments,
            requireView().findViewById<TabLayout>(ViewIds.tabLayout),
        )
        // Called after the tabs exist, so the starting city reaches them through refreshTabs. With
        // no stored location, this gives the default city.
        setCity(MyApp.instance.location?.city)
    }

    private fun renderBanners(pair: Pair<List<BannerBean>?, List<List<GridItemBean>>>) {
        // The first banner takes the optional list of BannerBean. The second takes pages of grid
        // items, together with its own current position.
        requireView().findViewById<Banner<*, *>>(ViewIds.banner).setBannerDatas(pair.first)
        requireView().findViewById<Banner<*, *>>(ViewIds.bannerBizItem).setBannerDatas(
            pair.second,
            requireView()
                .findViewById<Banner<*, *>>(ViewIds.bannerBizItem)
                .currentItem,
        )
    }

    override fun initData() {
        super.initData()
        // The banner data and the location event below are both observed with the view
        // lifecycle.
        viewModel.bannerGrid.observe(viewLifecycleOwner) { renderBanners(it) }
        LiveEventBus
            .get(LocationBean::class.java)
            .observe(viewLifecycleOwner) { bean ->
                if (this.isInitialized()) {
                    val current = requireView().findViewById<TextView>(ViewIds.tvLoc).getTrimmedText()
                    // Fills the label only while it is blank, so a later location event does not
                    // replace a city that is already shown.
                    if (current.isNullOrBlank()) {
                        setCity(bean.city)
                    }
                }
            }
        requireView().findViewById<TextView>(ViewIds.tvLoc).setOnClickListener { cityPicker.show() }
        requireView().findViewById<TextView>(ViewIds.tvSearch).setOnClickListener { showSearchDialog() }
        // Each banner item is cast to BannerBean and opens BizDetailActivity for a StoreBean that
        // carries only its storeId.
        requireView()
            .findViewById<Banner<BannerBean, HomeBannerAdapter>>(ViewIds.banner)
            .setOnBannerListener { data, _ ->
                BizDetailActivity.start(
                    context,
                    StoreBean(
                        id = (data as BannerBean).storeId,
                    ),
                )
            }
        // Clicks on the coupon icon are consumed without any action
        requireView().findViewById<ImageView>(ViewIds.ivCoupon).setOnClickListener { }
    }

    override fun onResume() {
        super.onResume()
        // Requests fresh data each time the screen comes back. The result arrives through the
        // bannerGrid observer and redraws both banners.
        viewModel.refresh()
    }
}
