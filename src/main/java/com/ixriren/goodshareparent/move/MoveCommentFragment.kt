package com.ixriren.goodshareparent.move

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.MoveListBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.CommentPraiseBean
import com.ixriren.goodshareparent.common.bean.MoveCommentBean
import com.ixriren.goodshareparent.common.ext.lazyArgument
import com.ixriren.goodshareparent.common.ext.log
import com.ixriren.goodshareparent.common.ext.putArgs
import com.ixriren.goodshareparent.common.ext.setData
import com.ixriren.goodshareparent.common.ext.setLoadMoreEnabled
import com.ixriren.goodshareparent.common.ext.setOnLoadMore
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.move.adapter.CommentAdapter
import kotlinx.android.synthetic.main.fragment_move_comment.*

class MoveCommentFragment : BaseDBFragment<MoveListBaseBinding, CommentViewModel>() {

    override val vm by viewModels<CommentViewModel>()
    override val layoutId: Int = R.layout.fragment_move_comment

    companion object {
        /**
         * The "MOVE_ID" key has to match the key read back by lazyArgument below. A mismatch would
         * leave moveId null.
         */
        fun newInstance(moveId: Long?) = MoveCommentFragment().putArgs("MOVE_ID" to moveId)
    }

    private val commentAdapter = CommentAdapter()

    private val moveId by lazyArgument<Long?>("MOVE_ID")

    fun loadMore() {
        vm.loadingTrigger.value = true
    }

    fun showLoading() {
        vm.loadingTrigger.value = true
    }

    fun onRefresh() {
        // Reset to the first page before raising the trigger so the reload starts from the top.
        page = 1
        isRefresh = true
        showLoading()
    }

    fun showComments(result: List<MoveCommentBean>?) {
        finishRefresh()
        commentAdapter.setData(result)
        // The count is the size of the list just delivered, e.g. 12 items gives "全部评价 (12)".
        tvCommentNum.text =
                "全部评价 (${result?.size})"
        commentAdapter.setLoadMoreEnabled(true, 0)
    }

    override fun initData() {
        super.initData()
        vm.moveId = moveId
        // A null content means the default order. The radio buttons below switch it to
        // "create_date" or "like_count".
        vm.content = null
        vm.comments.observe(this, Observer { showComments(it) })
        vm.praiseResult.observe(this, Observer {
            updateLikeState(it)
        })

        commentAdapter.setOnLoadMore { loadMore() }
        commentAdapter.U { adapter, view, position ->
            when (view.id) {
                R.id.tvAddLike -> {
                    // Remembered so updateLikeState can find the row once the praise result
                    // arrives.
                    pendingLikePosition = position
                    val bean = commentAdapter.B(position)?.activityComment
                    vm.praiseBean = CommentPraiseBean(
                            bean?.id?.toLong(),
                            bean?.moveId,
                            MyApp.instance.userId?.toLong()
                    )
                    // praiseBean is assigned first so it is already in place when loadingState is
                    // raised.
                    vm.loadingState.value = true
                }
            }
        }
        normalRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                vm.content = null
                log("选择默认排序")
                refreshData()
            }
        }
        timeRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The sort key is set before refreshData so the reload uses the new order.
                vm.content = "create_date"
                log("选择时间排序")
                refreshData()
            }
        }
        zanRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                vm.content = "like_count"
                log("选择点赞排序")
                refreshData()
            }
        }
    }

    override fun initView() {
        super.initView()
        moverList.layoutManager = LinearLayoutManager(moverList.context)
        moverList.adapter = commentAdapter
    }

    override fun loadData2() {
        vm.loadingTrigger.value = true
    }

    override fun refreshData() {
        onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment resumes, so returning to it always reloads from page 1.
        refreshData()
    }

    // position of the comment waiting for the like result, -1 when none
    private var pendingLikePosition = -1

    fun updateLikeState(b: Boolean) {
        if (b) {
            showToast("点赞成功")
        if (pendingLikePosition != -1) {
                val itemData = commentAdapter.B(pendingLikePosition)?.activityComment
                // A null count becomes 1. Otherwise it goes up by one, e.g. 4 becomes 5.
                itemData?.like_count = itemData?.like_count?.let { it + 1 } ?: 1
            commentAdapter.notifyItemChanged(pendingLikePosition)
            // Cleared so a later result cannot bump the same row a second time.
            pendingLikePosition = -1
        }
        }
    }
}
