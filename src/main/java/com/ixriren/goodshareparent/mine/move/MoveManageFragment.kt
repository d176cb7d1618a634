/*
 * Shows one tab of the current user's activities, filtering a loaded list by the tab number passed
 * as ARG_DATA. Each resume clears the list and asks the view model to load by setting its
 * refreshing value. Results come in through moveList into showList, which keeps only the current
 * user's items in the tab's state. A cancel goes through a confirm dialog and then the view
 * model's cancel trigger; its outcome is toasted when it succeeds, and the list reloads.
 */
package com.ixriren.goodshareparent.mine.move

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.ViewIds
import com.ixriren.goodshareparent.binding.RefreshLayoutBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.MoveBean
import com.ixriren.goodshareparent.common.dialog.ConfirmDialog
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.mine.move.d.MoveManageAdapter
import com.ixriren.goodshareparent.move.ClockInActivity

class MoveManageFragment : BaseDBFragment<RefreshLayoutBinding, MoveListViewModel>() {

    companion object Creator {
        fun create(type: Int): MoveManageFragment {
            return MoveManageFragment().withArguments("ARG_DATA" to type)
        }
    }

    /**
     * Null if the argument is missing; showList then falls to the else branch and the tab stays
     * empty.
     */
    private val tabType: Int? by fragmentArgLazy("ARG_DATA")

    override val layoutId: Int = R.layout.layout_recycler_view_refresh
    override val viewModel: MoveListViewModel by viewModels()

    val adapter = MoveManageAdapter(false)

    override fun initView() {
        super.initView()
        // Tab 3 is the one listing items still under review, and only its rows use the adapter's
        // manage mode.
        if (tabType == 3) {
            adapter.setManageMode(true)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvList).apply {
            adapter = this@MoveManageFragment.adapter
            addItemDecoration(context.getItemDecoration())
        }
    }

    override fun initData() {
        super.initData()
        viewModel.moveList.observe(this, ::showList)
        viewModel.actionResult.observe(this, ::showCancelResult)
        adapter.initLoadMore { loadData2() }
        adapter.setOnItemClickListener { _, _, position ->
            val moveBean = adapter.getItem(position)
            // Only items with reviewState 1 open the clock-in screen; taps on other rows do
            // nothing.
            if (moveBean.reviewState == 1) {
                ClockInActivity.launch(
                    context,
                    moveBean?.id,
                    moveBean?.marked,
                    manage = true,
                    joinNum = moveBean.joinCount,
                    joinNumLimit = moveBean.joinNumLimit
                )
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnCancle -> requestCancel(adapter.getItem(position).id)
                R.id.tvEdit -> {
                    val moveBean = adapter.getItem(position)
                    EditMoveActivity.start(context, moveBean)
                }
            }
        }
    }

    /**
     * Reloading on each resume refreshes the list after returning from EditMoveActivity or
     * ClockInActivity.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Loading is requested by setting the view model's refreshing value to true rather than by
     * calling a load method directly.
     */
    override fun loadData2() {
        viewModel.getRefreshing().value = true
    }

    override fun onRefresh() {
        // Clearing first keeps stale rows off screen while the reload runs.
        adapter.setDataList(null)
        setRefreshing(true)
        loadData2()
    }

    private fun requestCancel(id: Long?) {
        val alertDialog = ConfirmDialog.newInstance("是否确认取消该活动？", "取消活动")
        alertDialog.confirmAction = {
            // moveId must be set before cancelTrigger fires so the view model cancels the
            // confirmed item. Nothing is sent unless the user confirms.
            viewModel.moveId = id
            viewModel.cancelTrigger.value = true
            alertDialog.dismiss()
        }
        alertDialog.showInFragment(getInstance())
    }

    private fun showList(list: List<MoveBean>?) {
        setRefreshing(false)

        // Each tab keeps only the current user's activities in the matching state
        val filteredList = when (tabType) {
            0 -> list?.filter {
                it.activityState == 0 &&
                        it.reviewState == 1 &&
                        it.uid == MyApp.instance.user?.id
            }

            1 -> list?.filter {
                it.activityState == 1 &&
                        it.reviewState == 1 &&
                        it.uid == MyApp.instance.user?.id
            }

            2 -> list?.filter {
                it.activityState == 2 &&
                        it.reviewState == 1 &&
                        it.uid == MyApp.instance.user?.id
            }

            // Keeps items whose reviewState is set and is neither 1 nor 3, so an item with
            // reviewState 3 appears in no tab.
            3 -> list?.filter {
                it.reviewState != null &&
                        it.reviewState != 1 &&
                        it.reviewState != 3 &&
                        it.uid == MyApp.instance.user?.id
            }

            else -> emptyList()
        }

        adapter.setDataList(filteredList) { onRefresh() }
        adapter.setLoadMore(true, 0)

    }

    /**
     * Reloads whether or not the cancel succeeded, so the list is fetched again either way.
     */
    fun showCancelResult(success: Boolean) {
        if (success) {
            showToast("活动已取消")
        }
        onRefresh()
    }
}
