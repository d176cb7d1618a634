/*
 * Shows image paths in a grid and opens PhotoShowActivity on a tapped photo, passing all non-null
 * paths.
 */
package com.ixriren.goodshareparent.common.adapter

import android.view.View
import android.widget.ImageView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ui.PhotoShowActivity

/**
 * 图片九宫格adapter
 */
class ImageGridAdapter(list: List<String>?) :
    BaseListAdapter<String?>(R.layout.adapter_image_grid, list) {

    override fun convert(holder: BaseViewHolder2, item: String?) {
        super.convert(holder, item)
        // The listener reads adapterPosition at click time rather than bind time, so the index
        // still matches after items move.
        holder.getView<ImageView>(R.id.imgPhoto).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PhotoShowActivity.start(context, data.filterNotNull(), holder.adapterPosition)
            }
        })
    }

}
