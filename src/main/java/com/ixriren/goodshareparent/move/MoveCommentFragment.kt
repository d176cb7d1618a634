/*
 * Shows the comments of one activity, identified by the move id passed in through `newInstance`,
 * and lets the user change their sort order and like a comment. `initData` hands the id and sort
 * field to `CommentViewModel` and observes its `comments` and `praiseResult` LiveData. Sorting,
 * resuming and refreshing all end in `onRefresh`, which sets page 1 and raises the view model's
 * refreshing flag. A like click stores the row in `pendingLikePosition` and raises
 * `loadingTrigger`. A successful `praiseResult` then bumps that row's count in place.
 */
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
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.logDebug
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setLoadMore
import com.ixriren.goodshareparent.common.ext.initLoadMore
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.move.adapter.CommentAdapter
import kotlinx.android.synthetic.main.fragment_move_comment.*

class MoveCommentFragment : BaseDBFragment<MoveListBaseBinding, CommentViewModel>() {

    override val viewModel by viewModels<CommentViewModel>()
    override val layoutId: Int = R.layout.fragment_move_comment

    companion object {
        /**
         * The "MOVE_ID" key has to match the key read back by fragmentArgLazy below. A mismatch would
         * leave moveId null.
         */
        fun newInstance(moveId: Long?) = MoveCommentFragment().withArguments("MOVE_ID" to moveId)
    }

    // The adapter instance is created once, attached in `initView` and refilled by `showComments`.
    private val commentAdapter = CommentAdapter()

    // The id is read from the fragment arguments on first access and is null when no id was
    // passed.
    private val moveId by fragmentArgLazy<Long?>("MOVE_ID")

    // Registered in `initData` as the adapter's load-more callback; it only raises the refreshing
    // flag.
    fun loadMore() {
        viewModel.getRefreshing().value = true
    }

    fun showLoading() {
        viewModel.getRefreshing().value = true
    }

    // The page is set to 1 before the flag goes up, so whatever the flag starts sees the first
    // page.
    override fun onRefresh() {
        setPage(1)
        showLoading()
    }

    // The count label is the size of the list received, and 0 for null. For example, 12 beans give
    // "全部评价 (12)".
    fun showComments(result: List<MoveCommentBean>?) {
        setRefreshing(false)
        commentAdapter.setDataList(result)
        tvCommentNum.text =
                "全部评价 (${result?.size ?: 0})"
        commentAdapter.setLoadMore(true, 0)
    }

    override fun initData() {
        super.initData()
        // A null `content` means the default order, the same value the `normalRb` branch sets.
        viewModel.moveId = moveId
        viewModel.content = null
        // Both observers use the fragment itself as lifecycle owner.
        viewModel.comments.observe(this, Observer { showComments(it) })
        viewModel.praiseResult.observe(this, Observer {
            updateLikeState(it)
        })

        commentAdapter.initLoadMore { loadMore() }
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvAddLike -> {
                    pendingLikePosition = position
                    // `getItem` may return null. The praise bean then carries null comment and
                    // move ids.
                    val bean = commentAdapter.getItem(position)?.activityComment
                    viewModel.praiseBean = CommentPraiseBean(
                            bean?.id?.toLong(),
                            bean?.moveId,
                            MyApp.instance.userId?.toLong()
                    )
                    // praiseBean is assigned first so it is already in place when loadingTrigger is
                    // raised.
                    viewModel.loadingTrigger.value = true
                }
            }
        }
        // Each handler acts only when its button becomes checked. The button losing the check
        // fires with false and is ignored, so one switch gives one refresh.
        normalRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.content = null
                logDebug("选择默认排序")
                refreshData()
            }
        }
        timeRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // `content` carries the column name used for sorting: `create_date` here and
                // `like_count` for `zanRb`.
                viewModel.content = "create_date"
                logDebug("选择时间排序")
                refreshData()
            }
        }
        zanRb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.content = "like_count"
                logDebug("选择点赞排序")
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
        viewModel.getRefreshing().value = true
    }

    fun refreshData() {
        onRefresh()
    }

    // The list is reloaded from page 1 every time the fragment resumes.
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    // position of the comment waiting for the like result, -1 when none
    private var pendingLikePosition = -1

    // A false result does nothing. On success the pending row's count goes up locally, for example
    // 4 to 5 or null to 1. Only that row is redrawn, and the position is reset so a later result
    // cannot add to it again.
    fun updateLikeState(b: Boolean) {
        if (b) {
            showToast("点赞成功")
        if (pendingLikePosition != -1) {
                val itemData = commentAdapter.getItem(pendingLikePosition)?.activityComment
                itemData?.like_count = itemData?.like_count?.let { it + 1 } ?: 1
            commentAdapter.notifyItemChanged(pendingLikePosition)
            pendingLikePosition = -1
        }
        }
    }
}
