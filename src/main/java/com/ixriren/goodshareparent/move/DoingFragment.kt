/*
 * Lists moves for one tab, whose index comes from the "ARG_DATA" argument. Region names stored by
 * setRegion are copied into the view model's query fields by loadData2, which then sets the view
 * model's refreshing value to true. Results come back through moveList. showDataList filters them
 * locally according to the tab before they reach the adapter. onResume and setRegion both go
 * through onRefresh, which clears the list and shows the spinner before loading.
 */
package com.ixriren.goodshareparent.move

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.RefreshLayoutBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.logError
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.move.adapter.MoveAdapter

class DoingFragment : BaseDBFragment<RefreshLayoutBinding, MoveSearchViewModel>() {

    private val adapter = MoveAdapter()

    /**
     * These four stay null until setRegion is called; loadData2 copies them as they are, null
     * included.
     */
    private var regionName: String? = null
    private var cityName: String? = null
    private var provinceName: String? = null
    private var districtName: String? = null

    override val layoutId: Int
        get() = R.layout.layout_recycler_view_refresh

    /**
     * A missing argument or a value outside 0 to 3 falls to the else branch, so the list shows
     * empty.
     */
    private val tabType: Int? by fragmentArgLazy<Int>("ARG_DATA")

    override val viewModel: MoveSearchViewModel by viewModels()

    override fun initView() {
        super.initView()
        view!!.findViewById<RecyclerView>(ViewIds.rvList).let {
            it.adapter = adapter

            it.addItemDecoration(it.context.getItemDecoration())
        }
    }

    private fun showDataList(list: List<MoveBean>?) {
        // The spinner stops as soon as any result arrives, even a null list.
        setRefreshing(false)

        // 按当前标签筛选列表
        val dataList = when (tabType) {
            0 -> list?.filter {
                it.activityState == 0 && it.reviewState == 1
            }
            1 -> list?.filter {
                it.activityState == 1 && it.reviewState == 1
            }
            2 -> list?.filter {
                it.marked == 1 && it.reviewState == 1
            }
            // Unlike the other tabs, tab 3 ignores reviewState and keeps only items whose uid
            // equals the signed-in user's id.
            3 -> list?.filter {
                it.uid == MyApp.instance.user?.id
            }
            else -> emptyList()
        }
        // The lambda passed here calls onRefresh, which clears the list and starts a new load.
        adapter.setDataList(dataList) {
            onRefresh()
        }
        adapter.setLoadMore(true, 0)
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.moveList.observe(this, Observer { t: List<MoveBean>? -> showDataList(t) })
        adapter.initLoadMore {
            loadData2()
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position).run {
                // Opens the clock-in screen for the tapped move in non-manage mode, passing its
                // join count and limit along.
                ClockInActivity.Launcher.launch(context, id, marked, manage = false,
                        joinNum = joinCount, joinNumLimit = joinNumLimit)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        onRefresh()
    }

    override fun loadData2() {
        // The names are not mapped to like-named fields: regionName goes to keyword, cityName to
        // area, provinceName to sort and districtName to type.
        viewModel.keyword = regionName
        viewModel.area = cityName
        viewModel.sort = provinceName
        viewModel.type = districtName

        // No other request is made here. The filtered result arrives later through the moveList
        // observer.
        viewModel.getRefreshing().value = true
        logError("当前选择地区 : $regionName")
    }

    override fun onRefresh() {
        // Clearing first means the old list is not shown while the new load is in progress.
        adapter.setDataList(null)
        setRefreshing(true)
        loadData2()
    }

    fun setRegion(provinceName: String?, cityName: String?, regionName: String?, districtName: String?) {
        this.regionName = regionName
        this.cityName = cityName
        this.provinceName = provinceName
        this.districtName = districtName

        // Before the fragment is set up, only the values are stored. The onResume refresh then
        // uses them.
        if (isInitialized()) {
            onRefresh()
        }
    }

    companion object {
        fun newInstance(type: Int) =
                DoingFragment().withArguments("ARG_DATA" to type)
    }
}
