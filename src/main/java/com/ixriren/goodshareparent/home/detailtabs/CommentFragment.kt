/*
 * Shows a store's or service's comments with their average score and counts. Arguments from
 * newInstance are copied into CommentViewModel on every resume, before refresh(). The comments
 * LiveData it exposes feeds showComments, which fills the header views and CommentAdapter. Tapping
 * a comment's avatar opens PersonActivity for that comment's user.
 */
package com.ixriren.goodshareparent.home.detailtabs

import androidx.fragment.app.viewModels
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.CommentBaseBinding
import com.ixriren.goodshareparent.common.base.BaseDBFragment
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.toOneDecimals
import com.ixriren.goodshareparent.common.ext.fragmentArgLazy
import com.ixriren.goodshareparent.common.ext.withArguments
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.home.detailtabs.comment.CommentAdapter
import com.ixriren.goodshareparent.mine.person.PersonActivity
import kotlinx.android.synthetic.main.fragment_biz_comment.*

class CommentFragment : BaseDBFragment<CommentBaseBinding, CommentViewModel>() {

    // These keys must match the ones newInstance writes. A non-null serviceIdArg makes the view
    // model load by service instead of by data.
    private val dataArg by fragmentArgLazy<String?>("ARG_DATA")

    private val serviceIdArg by fragmentArgLazy<String?>("ARG_SERVICE_ID")

    companion object {
        fun newInstance(
            data: String?,
            serviceId: String? = null,
        ) = CommentFragment().withArguments(
            "ARG_DATA" to data,
            "ARG_SERVICE_ID" to serviceId
        )
    }

    private val commentAdapter = CommentAdapter()

    override val layoutId: Int
        get() = R.layout.fragment_biz_comment

    override val viewModel: CommentViewModel by viewModels()


    override fun initView() {
        super.initView()
        rvList.adapter = commentAdapter
        rvList.addItemDecoration(rvList.context.getItemDecoration(R.dimen.dp_10, R.color.color_line))
    }

    override fun initData() {
        super.initData()
        viewModel.comments.observe(viewLifecycleOwner) { list ->
            list.apply {
                showComments(this)
            }
        }
        // CommentAdapter registers ivUserImage for child clicks, which routes avatar taps here. A
        // null item passes a null userInfo on.
        commentAdapter.setOnItemChildClickListener { _, view, position ->
            val item = commentAdapter.getItem(position)
            when (view.id) {
                R.id.ivUserImage -> {
                    PersonActivity.start(context, item?.userInfo)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both fields must be set before refresh(), because the view model's switchMap reads them
        // when it runs. This also reloads the comments each time the fragment resumes.
        viewModel.data = dataArg
        viewModel.serviceId = serviceIdArg
        viewModel.refresh()
    }

    private fun showComments(list: List<CommentBean>) {
        val size = list.size
        // Average score; a missing score counts as 0
        val totalScore = if (size <= 0) 0F else {
            // For example, scores 4, 5 and null give (4 + 5 + 0) / 3 = 3.0, used for both the text
            // and the rating bar. An empty list skips the division and yields 0.
            list.sumBy { item -> item.score ?: 0 }.toFloat() * 1f / size.toFloat()
        }
        tvScore.text = totalScore.toOneDecimals()
        rbScore.rating = totalScore
        tvCommentCount.text = "用户评价($size)"
        commentAdapter.setDataList(list)
        val text = "全部评价 (${list.size})"
        tvAllComment.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
