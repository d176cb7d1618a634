/*
 * Shows the replies to the current user as a pull-to-refresh list. Loading goes through the view
 * model: onRefresh clears the list, shows the spinner and sets the view model's refreshing flag,
 * which makes ReplyViewModel fetch again. The replies it emits are observed and passed to
 * showDataList, which hides the spinner. Because onResume calls onRefresh, the list reloads every
 * time the screen comes back.
 */
package com.ixriren.goodshareparent.message

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.RefreshLayoutBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.home.ServiceDetailActivity
import com.ixriren.goodshareparent.message.reply.ReplyMeBean
import com.ixriren.goodshareparent.mine.person.PersonActivity

/**
 * 回复我的
 */
class ReplyFragment : BaseDBFragment<RefreshLayoutBinding, ReplyViewModel>() {
    override val layoutId: Int
        get() = R.layout.layout_recycler_view_refresh
    override val viewModel: ReplyViewModel by viewModels()

    private val listAdapter: BaseListAdapter<ReplyMeBean> by lazy {
        BaseListAdapter<ReplyMeBean>(R.layout.adapter_comment_reply)
    }

    private fun showDataList(list: List<ReplyMeBean>?) {
        setRefreshing(false)
        // The callback given to setDataList refreshes the whole list.
        listAdapter.setDataList(list) {
            onRefresh()
        }
        listAdapter.setLoadMore(true, 0)
    }

    override fun initView() {
        super.initView()
        listAdapter.run {
            // Only views with these ids report taps to the child click listener set in initEvent.
            addChildClickViewIds(R.id.ivUserImage, R.id.layService)
        }
        view!!.run {
            findViewById<RecyclerView>(ViewIds.rvList).apply {
                adapter = listAdapter
                addItemDecoration(context.getItemDecoration())
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        viewModel.replies.observe(viewLifecycleOwner) {
            showDataList(it)
        }
        // Load more runs the same fetch as a refresh, so the whole list is requested again.
        listAdapter.initLoadMore {
            loadData2()
        }
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.getItem(position)
            when (view.id) {
                R.id.ivUserImage -> {
                    PersonActivity.start(context, item.userInfo)
                }
                R.id.layService -> {
                    ServiceDetailActivity.start(context, null, item.service)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun loadData2() {
        // Each assignment, even of an unchanged true, reaches the switchMap in ReplyViewModel,
        // which calls the API again.
        viewModel.getRefreshing().value = true
    }

    override fun onRefresh() {
        // Clearing before the spinner starts keeps old replies from showing while the new request
        // runs.
        listAdapter.setDataList(null)
        setRefreshing(true)
        loadData2()
    }
}
