/*
 * Shows the basic-info tab of a store detail page: the store is bound to the layout, and its tags
 * are listed as top-level groups in a RecyclerView. The store comes from the arguments set by
 * newInstance, unless updateStore supplied one before the view was built. Later updateStore calls
 * rebind the store and rebuild the list.
 */
package com.ixriren.goodshareparent.home.detailtabs

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.StoreItemBaseBinding2
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.StoreBean
import com.ixriren.goodshareparent.common.bean.StoreTagBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.common.ext.setDataList
import kotlinx.android.synthetic.main.fragment_biz_basic_info.*

class BizBasicInfoFragment : BaseDBFragment<StoreItemBaseBinding2, DetailTabViewModel>() {
    companion object {
        fun newInstance(store: StoreBean?): BizBasicInfoFragment =
            BizBasicInfoFragment().apply { withArguments("ARG_DATA" to store) }
    }

    override val viewModel: DetailTabViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_biz_basic_info
    private val argData by fragmentArgLazy<StoreBean?>("ARG_DATA")
    private var store: StoreBean? = null
    private val infoAdapter by lazy {
        BaseListAdapter<StoreTagBean>(R.layout.adapter_biz_basic_info)
    }

    private fun refreshTags() {
        binding.storeBean = store
        binding.executePendingBindings()
        // 顶级标签（pid 为 0）挂上各自的子标签
        val tops = store?.storeTagBases?.filter { it?.pid == 0L }
        tops?.forEach { t ->
            t?.selectedTags = store?.storeTagBases?.filter { it?.pid == t?.id }
        }
        infoAdapter.setDataList(tops?.filterNotNull())
    }

    fun updateStore(store: StoreBean?) {
        this.store = store
        if (isInitialized()) {
            refreshTags()
        }
    }

    override fun initView() {
        super.initView()
        store = store ?: argData
        refreshTags()

        rvList.adapter = infoAdapter
        rvList.layoutManager = LinearLayoutManager(rvList.context)
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
