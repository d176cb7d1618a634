/*
 * Lists the people who joined a move, given its id through fragment arguments. The id is passed to
 * the view model's joinId. Every load, whether refresh, resume or load-more, only sets the view
 * model's refreshing flag. The observed joinList then fills the adapter and the participant count.
 * Tapping a row opens a chat with that participant.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.RefreshListBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.MoveJoinBean
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.startChatActivity
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.mine.move.d.MoveJoinAdapter
import kotlinx.android.synthetic.main.fragment_move_join.*

class MoveJoinFragment : BaseDBFragment<RefreshListBaseBinding, MoveJoinViewModel>() {

    companion object {
        /**
         * Stores the id under "ARG_MOVEID", the same key the moveId delegate reads, so the two
         * must stay in sync.
         */
        fun newInstance(moveId: Long?) = MoveJoinFragment().apply {
            val params = "ARG_MOVEID" to moveId
            withArguments(params)
        }
    }

    private val moveId: Long? by fragmentArgLazy("ARG_MOVEID")

    override val viewModel: MoveJoinViewModel by viewModels()

    override val layoutId = R.layout.fragment_move_join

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

        // Set before observing and loading, so every load triggered through refreshing uses this
        // move's id.
        viewModel.joinId = moveId
        viewModel.joinList.observe(this) {
            showDataList(it)
        }
        adapter.initLoadMore {
            loadData2()
        }
        adapter.setOnItemClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // The item's name titles the chat; the target is the participant's IM user, the phone.
            context?.let { startChatActivity(it, item.name, item.phone) }
        }
    }

    private fun showDataList(list: List<MoveJoinBean>?) {
        setRefreshing(false)
        adapter.setDataList(list) {
            onRefresh()
        }
        adapter.setLoadMore(true, 0)
        // The count is the size of the delivered list. Five rows show 5, and a null list shows 0.
        tvJoin.text = "参加人数:".plus(list?.size ?: 0).plus("人")
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so returning to it shows the current
        // participants.
        onRefresh()
    }

    override fun loadData2() {
        viewModel.getRefreshing().value = true
    }

    override fun onRefresh() {
        // Resets load-more, shows the spinner, then triggers the same load path that load-more
        // uses.
        adapter.setLoadMore(true)
        setRefreshing(true)
        loadData2()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
