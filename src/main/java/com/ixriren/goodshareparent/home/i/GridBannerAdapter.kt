/*
 * Drives a banner whose pages each hold a list of grid items, shown in a RecyclerView inside the
 * page. Every bind builds a new GridItemAdapter for that page and attaches a GridItemClickListener
 * for navigation.
 */
package com.ixriren.goodshareparent.home.i

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.GridItemAdapter
import com.ixriren.goodshareparent.common.bean.GridItemBean
import com.ixriren.goodshareparent.common.ext.getItemDecoration

class GridBannerAdapter(datas: List<List<GridItemBean>>? = null) :
    BannerAdapter<List<GridItemBean>, GridBannerAdapter.GridViewHolder>(datas) {
    class GridViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rvGrid)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val view = BannerUtils.getView(parent, R.layout.adapter_home_item)
        return GridViewHolder(view)
    }

    override fun onBindView(holder: GridViewHolder, data: List<GridItemBean>?, position: Int, size: Int) {
        with(holder.recyclerView) {
            val rv = this
            val context = rv.context
            // A new adapter is made on every bind, so a recycled holder never shows the previous
            // page's items.
            val gridAdapter = GridItemAdapter(data)
            gridAdapter.setOnItemClickListener(GridItemClickListener(gridAdapter, context))
            // A null adapter means this holder is being bound for the first time. The spacing
            // decoration is added only then, so a recycled holder does not stack spacing.
            if (rv.adapter == null) {
                addItemDecoration(context.getItemDecoration(R.dimen.dp_10))
            }
            adapter = gridAdapter
        }
    }
}
