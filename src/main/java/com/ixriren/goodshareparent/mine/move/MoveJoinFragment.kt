package com.ixriren.goodshareparent.mine.move

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.RefreshListBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.MoveJoinBean
import com.ixriren.goodshareparent.common.ext.argument
import com.ixriren.goodshareparent.common.ext.putArgs
import com.ixriren.goodshareparent.common.ext.resetLoadMore
import com.ixriren.goodshareparent.common.ext.setListData
import com.ixriren.goodshareparent.common.ext.setListState
import com.ixriren.goodshareparent.common.ext.setLoadMoreListener
import com.ixriren.goodshareparent.common.ext.startChat
import com.ixriren.goodshareparent.mine.move.d.MoveJoinAdapter
import kotlinx.android.synthetic.main.fragment_move_join.*

class MoveJoinFragment : BaseDBFragment<RefreshListBaseBinding, MoveJoinViewModel>() {

    companion object {
        fun newInstance(moveId: Long?) = MoveJoinFragment().apply {
            // The key must match the one read by the argument delegate below.
            val params = "ARG_MOVEID" to moveId
            putArgs(params)
        }
    }

    private val moveId: Long? by argument("ARG_MOVEID")

    override val viewModel: MoveJoinViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_move_join

    private val adapter = MoveJoinAdapter()

    override fun initView() {
        super.initView()

        rvList.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
    }

    override fun initEvent() {
        super.initEvent()

        // joinId is set before the first refresh in onResume, so every query carries it.
        viewModel.joinId = moveId
        viewModel.joinList.observe(this) {
            showDataList(it)
        }
        adapter.setLoadMoreListener {
            loadData2()
        }
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // The item's name is passed as both chat arguments.
            context?.startChat(item.name, item.name)
        }
    }

    private fun showDataList(list: List<MoveJoinBean>?) {
        hideLoading()
        adapter.setListData(list) {
            onRefresh()
        }
        adapter.setListState(true, 0)
        tvJoin.text = "参加人数:".plus(list?.size).plus("人")
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from the first page on every resume, not just the first one.
        onRefresh()
    }

    override fun loadData2() {
        viewModel.clearCache().value = true
    }

    override fun onRefresh() {
        // Load-more state is reset before the spinner and request, so paging starts over with the
        // new data.
        adapter.resetLoadMore()
        showLoading(true)
        loadData2()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
