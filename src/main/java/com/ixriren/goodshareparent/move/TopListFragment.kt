/*
 * Shows an activity's ranking: each resume refreshes the statistics request, and its count and
 * rank items are bound, sorted by progress or, in like mode, by likes; tapping an avatar opens the
 * person screen.
 */
package com.ixriren.goodshareparent.move

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.AbstractMoveBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.mine.person.PersonActivity
import com.ixriren.goodshareparent.move.adapter.PassThroughAdapter
import com.ixriren.goodshareparent.move.model.MoveRankItem
import kotlinx.android.synthetic.main.fragment_move_top_list.*

class TopListFragment : BaseDBFragment<AbstractMoveBinding, MoveStatisticsViewModel>() {

    companion object {
        fun newInstance(moveId: Long?, like: Boolean = false) = TopListFragment().apply {
            arguments = Bundle().apply {
                // A null id is stored as 0L, because a Bundle long cannot hold null.
                putLong("ARG_MOVE", moveId ?: 0L)
                putBoolean("ARG_LIKE", like)
            }
        }
    }

    private val moveId: Long? by fragmentArgLazy("ARG_MOVE")
    private val like: Boolean? by fragmentArgLazy("ARG_LIKE")

    private val adapter = PassThroughAdapter()

    override val layoutId = R.layout.fragment_move_top_list

    override val viewModel: MoveStatisticsViewModel by viewModels()

    private fun showTopList(result: Pair<Int, List<MoveRankItem>>) {
        binding.setCount(result.first)

        // Sorted by parsed progress, largest first, so "3", "7", "5" become 7, 5, 3; this order is
        // shown unless like is true.
        val topList = result.second
            .sortedWith(DescendingIdComparator())
        binding.setVisible(like == true)
        // In "like" mode the original list is re-sorted by rank instead of by id
        val items = if (like == true) result.second.sortedWith(DescendingRankComparator()) else topList
        items.let { moves ->
            if (moves.isNotEmpty()) {
                // The first item becomes the headline; with an empty list, the previous headline
                // stays bound.
                binding.moveItem = moves[0]
            }
            binding.setSortType(moves.size)
            // Applies the binding now, so the headline updates together with the list.
            binding.executePendingBindings()
            adapter.setDataList(moves)
        }
    }

    override fun initView() {
        // This must be set before onResume calls refresh(), because the request reads moveId when
        // it runs.
        viewModel.moveId = moveId
        rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@TopListFragment.adapter
            addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
    }

    override fun initData() {
        super.initData()
        // This is tied to the view's lifecycle, so updates stop when the view is destroyed and
        // resume for a new view.
        viewModel.statistics.observe(viewLifecycleOwner, Observer { showTopList(it) })
        ivUserImage.setOnClickListener {
            val moveItem = binding.moveItem
            // moveItem is null until a non-empty list arrives, so a tap before then passes a null
            // user.
            PersonActivity.Launcher.start(context, moveItem?.user)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val moveItem = adapter.getItem(position)
            when (view.id) {
                R.id.ivUserImage -> {
                    PersonActivity.Launcher.start(context, moveItem.user)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so returning to the screen reloads the ranking.
        viewModel.refresh()
    }
}
