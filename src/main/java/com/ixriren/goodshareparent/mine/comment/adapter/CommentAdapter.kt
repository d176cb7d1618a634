/*
 * Binds comment rows whose reply button is hidden, locked or enabled depending on the adapter-wide
 * replyType, and shows each comment's image URLs in a nested horizontal list. Every bind replaces
 * the nested LineImageAdapter with a fresh one for the current item. That matters because row
 * views are recycled, so state from a previous item would otherwise carry over. Tapping a nested
 * image opens PhotoShowActivity with the full URL list and the tapped index.
 */
package com.ixriren.goodshareparent.mine.comment.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.common.ext.setDataList
import com.ixriren.goodshareparent.common.ext.setVisible
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity
import com.ixriren.goodshareparent.move.adapter.LineImageAdapter

/**
 * replyType is fixed for the adapter's lifetime; a null value, or any value other than 15 or 14,
 * leaves the reply button as the layout defines it.
 */
class CommentAdapter(private val replyType: Int?) :
    BaseListAdapter<CommentBean>(R.layout.adapter_comment) {

    init {
        // Taps on the reply button and the avatar are reported through the adapter's child click
        // listener, which the owner of the adapter sets.
        addChildClickViewIds(R.id.btnReply, R.id.ivUserImage)
    }

    override fun convert(holder: BaseViewHolder2, item: CommentBean) {
        super.convert(holder, item)
        when (replyType) {
            15 -> holder.setGone(R.id.btnReply, true)
            14 -> {     // 已有回复则不能再回复
                // Both branches set the enabled state and the text, so a recycled row that was
                // locked for a replied comment is unlocked again for an unreplied one.
                if (!item.reply.isNullOrEmpty()) {
                    holder.setEnabled(R.id.btnReply, false)
                    holder.setText(R.id.btnReply, "已回复")
                } else {
                    holder.setEnabled(R.id.btnReply, true)
                    holder.setText(R.id.btnReply, "回复")
                }
            }
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.photoRec)
        if (item.urls.isNullOrEmpty()) {
            setVisible(recyclerView, false)
        } else {
            setVisible(recyclerView, true)
            val adapter = LineImageAdapter(item.urls!!.size)
            // After the adapter is cleared here, the check below always passes, so each bind
            // installs the new adapter and layout manager.
            if (recyclerView.adapter != null) {
                recyclerView.adapter = null
            }
            if (recyclerView.adapter == null) {
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                // Decorations accumulate on a recycled RecyclerView, so the spacing is added only
                // on the first bind of this view.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        context.getItemDecoration(R.dimen.dp_10)
                    )
                }
                adapter.setDataList(item.urls)
                adapter.setOnItemChildClickListener { _, _, position ->
                    PhotoShowActivity.start(context, item.urls, position)
                }
            }
        }
    }

}
