/*
 * Lists services either for one store or, with no store, for the current user, and routes taps to
 * the matching screen. The store comes from setStoreBean if it is called before initView,
 * otherwise from the fragment argument. Its id goes to ServiceListVM, whose reload runs off the
 * refreshing trigger that onRefresh and load-more set. Each result clears the refresh indicator
 * and is pushed into the adapter.
 */
package com.ixriren.goodshareparent.mine.service

import androidx.fragment.app.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.RefreshLayoutBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.ServiceBean
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.home.ServiceDetailActivity
import kotlinx.android.synthetic.main.layout_recycler_view_refresh.rvList

class ServiceFragment : BaseDBFragment<RefreshLayoutBinding, ServiceListVM>() {

    private val listAdapter: BaseListAdapter<ServiceBean> by lazy { BaseListAdapter(R.layout.adapter_service_item) }
    private val argStore by fragmentArgLazy<StoreBean>(ARG_DATA)

    override val layoutId: Int = R.layout.layout_recycler_view_refresh
    override val viewModel by viewModels<ServiceListVM>()
    private var store: StoreBean? = null

    fun setStoreBean(store: StoreBean?) {
        this.store = store
    }

    override fun initView() {
        super.initView()
        if (store == null) {
            store = argStore
        }
        // storeId is read each time the list trigger fires, so it has to be set before loadData2
        // runs.
        viewModel.storeId = store?.id
        rvList.apply {
            adapter = listAdapter
            addItemDecoration(context.getItemDecoration())
        }
    }

    override fun initEvent() {
        super.initEvent()
        listAdapter.initLoadMore { loadData2() }
        viewModel.list.observe(viewLifecycleOwner) {
            showDataList(it)
        }
        listAdapter.setOnItemClickListener { _, _, pos ->
            val item = listAdapter.getItem(pos)
            // With a store, the tap opens the service's detail for that store; without one the
            // list is the user's own, so the tap opens the add/edit screen with the item.
            if (store != null) {
                ServiceDetailActivity.start(context, store, item)
            } else {
                ServiceAddActivity.launch(context, item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets the list pick up changes made on the screens this
        // fragment launches.
        onRefresh()
    }

    private fun showDataList(list: List<ServiceBean>?) {
        setRefreshing(false)
        listAdapter.setDataList(list) { onRefresh() }
        listAdapter.setLoadMore(true, 0)
    }

    override fun onRefresh() {
        listAdapter.setLoadMore(true)
        setRefreshing(true)
        loadData2()
    }

    override fun loadData2() {
        // Both refresh and load-more end here; setting the trigger makes ServiceListVM.list re-run
        // its request with the current storeId.
        viewModel.getRefreshing().value = true
    }

    companion object {
        private const val ARG_DATA = "ARG_DATA"

        /**
         * A null bean leaves the store unset, so the list falls back to the current user's
         * services unless setStoreBean supplies one.
         */
        fun newInstance(bean: StoreBean? = null): ServiceFragment {
            val fragment = ServiceFragment()
            fragment.withArguments(ARG_DATA to bean)
            return fragment
        }
    }
}
