/*
 * Lists comments and lets the user reply to one or open its author's profile. The integer passed
 * to start becomes argData, which selects the adapter mode, the title and the view model's type.
 * Each onResume reloads the list with that type. A reply starts in ReplyDialog, whose callback
 * fills viewModel.reply and fires replyTrigger. A true replyResult then triggers a reload through
 * getRefreshing(). Loaded comments update both the count header and the adapter.
 */
package com.ixriren.goodshareparent.mine.comment

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.binding.UserBaseBinding
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseDBActivity
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.bean.CommentReplyBean
import com.ixriren.goodshareparent.common.ext.activityArgLazy
import com.ixriren.goodshareparent.common.ext.bundleOf
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.showToast
import com.ixriren.goodshareparent.common.view.TitleView
import com.ixriren.goodshareparent.mine.comment.adapter.CommentAdapter
import com.ixriren.goodshareparent.mine.comment.reply.ReplyDialog
import com.ixriren.goodshareparent.mine.person.PersonActivity

class CommentActivity : BaseDBActivity<UserBaseBinding, CommentVM>() {
    override val viewModel: CommentVM by viewModels()
    override val layoutId = R.layout.activity_mine_comment
    private val argData by activityArgLazy("ARG_DATA", 0)
    private val listAdapter by lazy { CommentAdapter(argData) }

    override fun initView() {
        super.initView()
        // Type 15 shows the title for the user's own comments
        if (argData == 15) {
            findViewById<TitleView>(R.id.titleView).setTitle(R.string.mine_my_comment)
        }
        binding.setUser(MyApp.instance.user)
        binding.executePendingBindings()
        with(findViewById<RecyclerView>(R.id.rvList)) {
            adapter = listAdapter
            // The count check keeps repeated initView calls from adding a second decoration to the
            // list.
            if (itemDecorationCount == 0) {
                addItemDecoration(context.getItemDecoration())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The type is set before refresh() so the load uses it. Loading in onResume refreshes the
        // list whenever the screen returns, for example from PersonActivity.
        viewModel.type = argData
        viewModel.refresh()
    }

    override fun initData() {
        super.initData()
        // Each emission of comments replaces the shown list and the count together.
        viewModel.comments.observe(this) {
            showComments(it)
        }
        viewModel.replyResult.observe(this) {
            // On success the list is reloaded by emitting on the refresh trigger, so the new reply
            // appears.
            if (it) {
                showToast("回复成功")
                viewModel.getRefreshing().value = true
            } else {
                showToast("回复失败")
            }
        }
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val item = listAdapter.getItem(position)
            when (view.id) {
                R.id.btnReply -> {
                    val dialog = ReplyDialog.newInstance()
                    // viewModel.reply must be set before replyTrigger fires. It has a null id, the
                    // current user as uid and the comment author's uid as toUid.
                    dialog.callback = {
                        viewModel.reply = CommentReplyBean(
                            id = null,
                            cid = item.id,
                            uid = MyApp.instance.userId,
                            toUid = item.uid,
                            content = it,
                        )
                        viewModel.replyTrigger.value = true
                    }
                    dialog.showInActivity(this)
                }
                R.id.ivUserImage -> {
                    // Opens the profile of the comment's author. Returning here runs onResume,
                    // which reloads the comments.
                    PersonActivity.start(this, item.userInfo)
                }
            }
        }
    }

    private fun showComments(comments: List<CommentBean>?) {
        // A null list shows a count of 0, and the same list is then handed to the adapter.
        findViewById<TextView>(R.id.tvCommentCount).text = "评论 ${comments?.size ?: 0}"
        listAdapter.setDataList(comments)
    }

    companion object {
        fun start(
            context: Context?,
            integer: Int?
        ) {
            // A null context makes start do nothing. Otherwise the integer is passed as the
            // ARG_DATA extra that argData reads back.
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, CommentActivity::class.java)
                intent.putExtras(bundleOf("ARG_DATA" to integer))
                context.startActivity(intent)
            }
        }
    }
}
