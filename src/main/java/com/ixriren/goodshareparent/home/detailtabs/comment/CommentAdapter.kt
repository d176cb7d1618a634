/*
 * Binds comment rows, each holding a three-column grid of images built from the comment's urls.
 * Registering ivUserImage as a child click view lets the hosting fragment react to avatar taps.
 */
package com.ixriren.goodshareparent.home.detailtabs.comment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.ImageGridAdapter
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.CommentBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.view.itemdecoration.CrossDividerDecoration
import com.ixriren.goodshareparent.common.view.itemdecoration.DividerItemDecoration

class CommentAdapter : BaseListAdapter<CommentBean>(R.layout.adapter_biz_comment) {

    init {
        addChildClickViewIds(R.id.ivUserImage)
    }

    override fun convert(holder: BaseViewHolder2, bean: CommentBean) {
        super.convert(holder, bean)
        holder.getView<RecyclerView>(R.id.rvGrid).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = ImageGridAdapter(bean?.urls)
            // Rows are recycled and convert runs on every bind, while the layout manager and
            // adapter are replaced each time. Decorations are therefore added only when none
            // exist, so spacing does not stack up on reused rows.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration.DividerBuilder(context).color(R.color.color_white).size(R.dimen.dp_5).build()!!)
                addItemDecoration(
                    CrossDividerDecoration.Builder(context).color(R.color.color_white).size(R.dimen.dp_5).build()
                )
            }
        }
    }
}
