/*
 * Binds each moment row and shows its pictures in a grid with three columns. A new grid layout and
 * ImageGridAdapter are set on every bind. The avatar and like button are reported through child
 * clicks.
 */
package com.ixriren.goodshareparent.move.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixriren.goodshareparent.R
import com.ixriren.goodshareparent.common.adapter.ImageGridAdapter
import com.ixriren.goodshareparent.common.base.BaseListAdapter
import com.ixriren.goodshareparent.common.bean.MoveRecordBean
import com.ixriren.goodshareparent.common.ext.BaseViewHolder2
import com.ixriren.goodshareparent.common.ext.getItemDecoration

/**
 *朋友圈
 */
class MomentAdapter : BaseListAdapter<MoveRecordBean?>(R.layout.adapter_move_moment) {
    init {
        addChildClickViewIds(R.id.tvAddLike, R.id.ivUserImage)
    }

    override fun convert(holder: BaseViewHolder2, item: MoveRecordBean?) {
        super.convert(holder, item)
        val rvImgList = holder.getView<RecyclerView>(R.id.rvImgList)
        // The layout manager and adapter are replaced on each bind, so a recycled row never shows
        // the previous item's pictures; a null item passes null URLs.
        rvImgList.layoutManager = GridLayoutManager(rvImgList.context, 3)
        val imgAdapter = ImageGridAdapter(item?.picUrls)
        rvImgList.adapter = imgAdapter
        // recycled holders keep their decoration, so add it only once
        if (rvImgList.itemDecorationCount == 0) {
            rvImgList.addItemDecoration(rvImgList.context.getItemDecoration(R.dimen.dp_10))
        }
    }

}
