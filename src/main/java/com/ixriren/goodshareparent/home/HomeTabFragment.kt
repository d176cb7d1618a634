/*
 * Shows one tab of stores, with the tab kind passed as the Int argument "ARG_DATA" and read as
 * dataType. loadData2 builds a StoreFilterBean from the current page, the page size, the app's
 * location and filterType, then calls viewModel.refresh. The result LiveData observed in initEvent
 * is sent to the paged path, or to the unpaged path when dataType is 3. Both paths filter on the
 * client: type 2 keeps only doorToDoor == 1, then the address keyword applies.
 */
package com.ixriren.goodshareparent.home

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.RecyclerViewBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.PagingBean
import com.ixriren.goodshareparent.common.bean.PersonLocationBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreFilterBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.home.i.HomeStoreAdapter
import kotlinx.android.synthetic.main.fragment_home_tab.*

class HomeTabFragment : BaseDBFragment<RecyclerViewBinding, StoreListViewModel2>() {
    // Read lazily from the fragment arguments; it is null when the argument is absent.
    private val argData = fragmentArgLazy<Int?>("ARG_DATA")
    private var addressKeyword: String? = null
    private var filterType: String? = null

    private fun showDataList(list: List<StoreBean>?) {
        // dataType == 2 时只展示 doorToDoor == 1 的门店
        val filtered = if (dataType == 2) {
            list?.filter { it.doorToDoor == 1 }
        } else {
            list
        }
        // 再按地址关键字过滤
        val byAddress = addressKeyword?.takeIf { it.isNotBlank() }?.let { kw ->
            filtered?.filter { bean -> bean.address?.contains(kw) == true }
        } ?: filtered
        adapter.setDataList(byAddress) {
            loadData2()
        }
    }

    private fun showPagingDataList(bean: PagingBean<List<StoreBean>>?) {
        val rawList = bean?.list

        // dataType == 2 时只展示 doorToDoor == 1 的门店
        val filtered = if (dataType == 2) {
            rawList?.filter { it.doorToDoor == 1 }
        } else {
            rawList
        }

        // 再按地址关键字过滤
        val byAddress = addressKeyword?.takeIf { it.isNotBlank() }?.let { kw ->
            filtered?.filter { bean -> bean.address?.contains(kw) == true }
        } ?: filtered

        val data = adapter.data
        // An empty adapter is replaced outright; otherwise page 1 clears the old rows and later
        // pages append.
        if(data == null || data.isEmpty()){
            adapter.setDataList(byAddress){loadData2()}
        } else{
            if(getPage() == 1){
                adapter.data.clear()
            }
            byAddress?.let {
                adapter.addData(it)
                adapter.setLoadMore(true, 1)
            }
        }
        // Paging is judged on the server's raw list, before local filtering. With pageSize 10, 10
        // rows move the page to 2, while 7 rows call setLoadMore(true, 0). An empty or null list
        // changes neither.
        if(!rawList.isNullOrEmpty()){
            if(bean != null && bean.list?.size == getPageSize()){
                setPage(getPage() + 1)
            } else{
                adapter.setLoadMore(true,0)
            }
        }

    }

    // filterType goes to the server as keyWord, but addressKeyword only filters locally. The page
    // resets, and the reload is skipped until the fragment is initialized.
    fun applyFilter(addressKeyword: String?, filterType: String?) {
        this.addressKeyword = addressKeyword
        this.filterType = filterType
        setPage(1)
        if (isInitialized()) loadData2()
    }

    override val layoutId = R.layout.fragment_home_tab


    override fun initView() {

        super.initView()
        // Set before any load so the view model knows which tab kind it serves.
        viewModel.mode = dataType
        val rv: RecyclerView = rvList
        rv.adapter = adapter
        rv.addItemDecoration(rv.context.getItemDecoration(R.dimen.dp_1, R.color.color_line))

    }

    private val adapter = HomeStoreAdapter()

    override fun initEvent() {
        super.initEvent()
        // The casts are unchecked, so a result of the other shape arrives as null.
        viewModel.result.observe(this.viewLifecycleOwner) {
                // dataType == 3 时返回的是不分页的列表
                if (dataType != 3) {
                    showPagingDataList(it as? PagingBean<List<StoreBean>>)
                } else {
                    showDataList(it as? List<StoreBean>)
                }
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                logDebug("收藏 ${this@HomeTabFragment.adapter.getItem(position)}")
                BizDetailActivity.start(activity, this@HomeTabFragment.adapter.getItem(position))
            }
        })
        // Load-more is wired only for paged tab kinds.
        if(dataType != 3){
            adapter.initLoadMore {
                loadData2()
            }
        }
    }


    // Each resume restarts from page 1 and reloads.
    override fun onResume() {
        super.onResume()
        setPage(1)
        loadData2()
    }

    override fun loadData2() {

        // If no location is known, both coordinates are sent as null.
        val location = MyApp.instance.location
        viewModel.filter = (
            StoreFilterBean(
                keyWord = filterType,
                pageNum = getPage(),
                pageSize = getPageSize(),
                location = PersonLocationBean(location?.latitude,location?.longitude)
            )
        )

        viewModel.refresh()
    }

    // A missing argument gives null, which is neither 2 nor 3 and so takes the paged path
    // unfiltered.
    private val dataType: Int? get() = argData.value

    override val viewModel: StoreListViewModel2 by viewModels()

    companion object {
        fun newInstance(dataType: Int): HomeTabFragment {
            return HomeTabFragment().withArguments("ARG_DATA" to dataType)
        }
    }
}
