/*
 * Renders menu sections as cards, each holding its own grid of items. Row 0 gets extra title
 * padding, a rounded white background and the all-orders link, which is registered for child
 * clicks. The other rows are flat and transparent. A click on any inner grid cell is passed to
 * onItemClick with the tapped item.
 */
package com.ixriren.goodshareparent.mine.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.getDimension
import com.ixriren.goodshareparent.common.ext.getItemDecoration
import com.ixriren.goodshareparent.mine.bean.MenuSection

class SectionAdapter : BaseListAdapter<MenuSection>(R.layout.adapter_mine_list) {
    init {
        addChildClickViewIds(R.id.tvAllOrder)
    }

    override fun convert(holder: BaseViewHolder2, item: MenuSection) {
        super.convert(holder, item)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        if (holder.adapterPosition == 0) {
            tvTitle.setPadding(getDimension(R.dimen.page_padding).toInt(), getDimension(R.dimen.dp_17).toInt(), 0, 0)
            holder.setGone(R.id.tvAllOrder, false)
            holder.setBackgroundResource(R.id.layItem, R.drawable.bg_white_round)
        } else {
            tvTitle.setPadding(0, 0, 0, 0)
            holder.setGone(R.id.tvAllOrder, true)
            holder.setBackgroundResource(R.id.layItem, R.color.color_transparent)
        }
        val rvContent = holder.getView<RecyclerView>(R.id.rvGrid)
        // A new GridAdapter is built on every bind, so a recycled row always shows the current
        // section's items.
        val mAdapter = GridAdapter(item?.gridItems)
        // A null adapter means this RecyclerView has not been bound yet, so the spacing decoration
        // is added once instead of piling up on each rebind.
        if (rvContent.adapter == null) {
            rvContent.addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
        }
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(mAdapter.getItem(position))
        }
    }

    var onItemClick: ((GridItemBean) -> Unit)? = null
}
