/*
 * Shows the stores of the category passed in through start, and reloads them whenever the search
 * keyword, sort spinner, city spinner or tag filter dialog changes. Each change lands in refresh
 * or loadMore, and these record a load mode and call requestStores. requestStores builds a
 * StoreFilterBean from the current keyword, category type, selected tag ids, page, sort label,
 * city and location, and hands it to the view model. The view model's storeList results come back
 * through handleStores. That method replaces or appends adapter data according to the recorded
 * mode, keeps the returned tags for the filter dialog, and advances the page counter.
 */
package com.ixriren.goodshareparent.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.FilterBaseBinding
import com.ixriren.goodshareparent.common.CommonVM
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.bean.PersonLocationBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreFilterBean
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getColorCompat
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setDrawableColor
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.view.MySpinner
import com.ixriren.goodshareparent.common.view.SearchView
import com.ixriren.goodshareparent.home.i.HomeStoreAdapter
import com.ixriren.goodshareparent.home.dialog.FilterDialog

/**
 * Lists the stores of one home category, with sorting, city and tag filters.
 */
class BizItemActivity : BaseDBActivity<FilterBaseBinding, StoreListViewModel>() {

    companion object {
        /**
         * Tells handleStores whether a response replaces the list (refresh) or is appended to it
         * (load more).
         */
        private const val LOAD_MODE_REFRESH = 1
        private const val LOAD_MODE_LOAD = 2

        /**
         * Does nothing when data or context is null, so the activity is never opened without an
         * item under "ARG_DATA", the key mArgData reads.
         */
        fun start(context: Context?, data: GridItemBean?) {
            if (data == null) {
                return
            }
            context?.apply {
                val intent = Intent().apply {
                    setClass(context, BizItemActivity::class.java)
                    putExtras(bundleOf("ARG_DATA" to data))
                }
                startActivity(intent)
            }
        }
    }

    private val mViewModel: StoreListViewModel by viewModels()

    override val layoutId: Int get() {
        return R.layout.activity_home_biz
    }

    override val viewModel: StoreListViewModel get() {
        return mViewModel
    }

    private var keyword: String? = null

    /**
     * Tags from the latest response; the filter dialog is built from these, so it is null until
     * the first result arrives.
     */
    private var storeTags: List<StoreTagBean>? = null

    private val mArgData: GridItemBean? by activityArgLazy("ARG_DATA")

    private var sortIndex: Int = 0

    /**
     * Starts at 0, which matches neither load mode, so a result arriving before any request only
     * updates tags and paging.
     */
    private var loadMode: Int = 0

    private var primaryColor: Int = 0
    private var normalColor: Int = 0

    /**
     * Tag ids confirmed in the filter dialog; sent with every request until the dialog is
     * confirmed again.
     */
    private var selectedIds: List<Long> = emptyList()

    private var storeList: List<StoreBean> = emptyList()

    private var storeAdapter: HomeStoreAdapter = HomeStoreAdapter()

    private val commonVM: CommonVM = CommonVM()

    private val sortOptions: List<String> = listOf("智能排序","离我最近", "好评优先","销量最高" )
    /**
     * Index 0 holds the whole-city entry added in initView, so spinner positions line up with this
     * list.
     */
    private val cityOptions: MutableList<String> = mutableListOf()
    /**
     * Null or an area name; position 0 of the city spinner resets it to the app's current city.
     */
    private var cityName: String? = MyApp.instance.city

    fun onBack(v: View) {
        close()
    }

    /**
     * Highlights the filter tab and dims both spinners, the reverse of the spinners' own click
     * handlers.
     */
    fun onFilter(v: View) {
        (findViewById<MySpinner>(R.id.spSort)).apply {
            setTextColor(normalColor)
        }
        (findViewById<MySpinner>(R.id.spCity)).apply {
            setTextColor(normalColor)
        }
        val tvFilter = findViewById<TextView>(R.id.tvFilter)
        tvFilter.apply {
            setTextColor(primaryColor)
            tvFilter.setDrawableColor(primaryColor)
        }

        //展示筛选
        FilterDialog.newInstance(this.storeTags).apply {
            // A confirmed selection replaces the previous tag ids and restarts from the first
            // page.
            onConfirm = {
                selectedIds = it
                onRefresh()
            }
            showInActivity(this@BizItemActivity)
        }
    }

    /**
     * Reloads from page 1 on every resume, including the return from a store's detail screen.
     */
    override fun onResume() {
        super.onResume()
        this.onRefresh()
    }

    override fun initData() {
        super.initData()
        mViewModel.apply {
            storeList.observe(this@BizItemActivity, Observer { data ->
                handleStores(data)
            })
        }
        // The adapter's load-more trigger fetches the next page, using the page number that
        // handleStores advanced.
        storeAdapter.initLoadMore {
            loadMore()
        }
        findViewById<SearchView>(R.id.searchView).apply {
            setSearchButtonTextColor(this@BizItemActivity.getColorCompat(R.color.color_white))
            onSearch = { keyword ->
                this@BizItemActivity.keyword = keyword
                //重新请求
                refresh()
            }
        }
        storeAdapter.apply {
            // Opens the detail screen for the tapped store, read from the adapter at that
            // position.
            setOnItemClickListener { _, _, position ->
                BizDetailActivity.start(this@BizItemActivity, storeAdapter.getItem(position))
            }
        }

        (findViewById<MySpinner>(R.id.spSort)).apply {
            //添加监听器
            setOnItemSelectedListener { view, position, id, item ->
                sortIndex = position
                this@BizItemActivity.refresh()
            }
        }
        (findViewById<MySpinner>(R.id.spCity)).apply {
            //添加监听器
            setOnItemSelectedListener { view, position, id, item ->
                this@BizItemActivity.cityName = if (position == 0) MyApp.instance.city else cityOptions.get(position)
                // The city spinner sets cityName before this call, so the reload uses the new
                // city.
                this@BizItemActivity.refresh()
            }
        }
        (findViewById<MySpinner>(R.id.spSort)).apply {
            //添加监听器
            setOnClickListener {
                (this@BizItemActivity.findViewById<MySpinner>(R.id.spSort)).apply {
                    // Clicking the sort spinner only recolours the tabs; the data reloads through
                    // the selection listener.
                    setTextColor(primaryColor)
                }
                (this@BizItemActivity.findViewById<MySpinner>(R.id.spCity)).apply {
                    setTextColor(normalColor)
                }
                this@BizItemActivity.findViewById<TextView>(R.id.tvFilter).apply {
                    setTextColor(normalColor)
                    setDrawableColor(normalColor)
                }
            }
        }
        (findViewById<MySpinner>(R.id.spCity)).apply {
            //添加监听器
            setOnClickListener {
                (this@BizItemActivity.findViewById<MySpinner>(R.id.spCity)).apply {
                    setTextColor(primaryColor)
                }
                (this@BizItemActivity.findViewById<MySpinner>(R.id.spSort)).apply {
                    setTextColor(normalColor)
                }
                this@BizItemActivity.findViewById<TextView>(R.id.tvFilter).apply {
                    setTextColor(normalColor)
                    setDrawableColor(normalColor)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        setStatusBarColorRes(R.color.colorPrimary)

        primaryColor = getColorCompat(R.color.colorPrimary)
        normalColor = getColorCompat(R.color.color_333333)

        // The category type is also the page index given to the view model.
        val pageIndex = getArgItem()?.type

        // Types 7 and 5 hide the sort row; any other type keeps it.
        when(getArgItem()?.type){
            7 -> {
                findViewById<RelativeLayout>(R.id.rlSort).apply {
                    this.visibility = View.GONE
                }
            }
            5 -> {
                findViewById<RelativeLayout>(R.id.rlSort).apply {
                    this.visibility = View.GONE
                }
            }
        }
        mViewModel.pageIndex = pageIndex

        findViewById<TextView>(R.id.tvTitleName).apply {
            text = getArgItem()?.name?.toString()
        }
        //初始化
        (findViewById<MySpinner>(R.id.spSort)).apply {
            setDataList(sortOptions)
        }
        // Appended each time initView runs, so running it again would duplicate entries.
        cityOptions.add("全城")
        cityOptions.addAll(commonVM.getCityAreas())
        (findViewById<MySpinner>(R.id.spCity)).apply {
            setDataList(cityOptions)
        }
        findViewById<RecyclerView>(R.id.rvList).apply {
            adapter = storeAdapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_1, R.color.color_line))
        }
    }

    /**
     * This filter carries only keyword, type and tags, with no page, sort, city or location; it is
     * assigned before the refreshing flag is set.
     */
    override fun onRefreshData() {
        val data = getArgItem()
        val filter = StoreFilterBean(keyWord = keyword, type = data?.type, tagIds = selectedIds)
        mViewModel.filter = filter
        mViewModel.getRefreshing().value = true
    }

    override fun onRefresh() {
        setRefreshing(true)
        this.refresh()
    }

    fun refresh() {
        // page belongs to the base class; resetting it makes the next result replace the list.
        page = 1
        this.loadMode = LOAD_MODE_REFRESH
        this.requestStores()
    }

    fun loadMore() {
        this.loadMode = LOAD_MODE_LOAD
        this.requestStores()
    }

    /**
     * Maps sortIndex to the same label text that sortOptions shows; an index outside 0 to 3 sends
     * an empty sort.
     */
    fun requestStores() {
        val sort = when(sortIndex){
            0 -> "智能排序"
            1 -> "离我最近"
            2 -> "好评优先"
            3 -> "销量最高"
            else -> ""
        }
        // With no known location, both coordinates are sent as null.
        val nowLocation = MyApp.instance.location
        val filter = StoreFilterBean(keyword, getArgItem()?.type, tagIds = selectedIds, pageNum = page, pageSize = pageSize, sort = sort, citySereen = cityName, location = PersonLocationBean(nowLocation?.latitude,nowLocation?.longitude))
        mViewModel.filter = filter
        mViewModel.getRefreshing().value = true
    }

    fun handleStores(data: Pair<List<StoreBean>?, List<StoreTagBean>?>) {
        // Stored on every response so the next filter dialog shows the latest tags.
        this.storeTags = data.second
        when(this.loadMode){
            LOAD_MODE_REFRESH -> {
                // Stops the refresh indicator before replacing the adapter's items; null data goes
                // straight to setDataList.
                setRefreshing()
                storeAdapter.setDataList(data.first)
            }
            // A null page appends nothing, but load more is still reset.
            LOAD_MODE_LOAD ->{
                data.first?.apply {
                    storeAdapter.addData(this)
                }
                storeAdapter.setLoadMore(true, 1)
            }
        }
        // A full page means more may follow. With a page size of 20, a page of 20 moves page from
        // 1 to 2, while 7 items or a null list leave page unchanged and call setLoadMore with 0.
        if (data.first?.size == pageSize) {
            page = page + 1
        } else {
            storeAdapter.setLoadMore(true, 0)
        }
    }

    private fun getArgItem(): GridItemBean? {
        return mArgData
    }
}
